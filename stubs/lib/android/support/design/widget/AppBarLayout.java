// Stand-in for a support-library class that the served SmartRefreshLayout 2.1.0 binaries link to
// (they are built against android.support and are meant to be jetified; plain Maven does not):
// the AndroidX class under its support name.
package android.support.design.widget;

import android.content.Context;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    /**
     * Only this constructor exists. The support class also takes an AttributeSet, which XML
     * inflation needs.
     */
    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        super.addOnOffsetChangedListener((BaseOnOffsetChangedListener<com.google.android.material.appbar.AppBarLayout>)
                (layout, offset) -> listener.onOffsetChanged(this, offset));
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
