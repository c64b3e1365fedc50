// Stand-in for a support-library class that the served SmartRefreshLayout 2.1.0 binaries link to
// (they are built against android.support and are meant to be jetified; plain Maven does not):
// the AndroidX class under its support name.
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    /**
     * Only this constructor exists. The support class also takes an AttributeSet, which XML
     * inflation needs.
     */
    public RecyclerView(Context context) {
        super(context);
    }
}
