/*
 * Wires NoticeDialogActivity to its layout by finding ivNotice and tvRecharge. It attaches a
 * debouncing click listener to iv_notice, tv_recharge and iv_close, and each listener forwards the
 * clicked view to onViewClicked. Each clicked view is kept in a field so that unbind can remove
 * its listener. unbind clears both view fields and all three listeners, and it may run only once.
 */
package com.lanrozo.ui.learn.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;

public class NoticeDialogActivity_ViewBinding implements Unbinder {
    private NoticeDialogActivity target;

    /**
     * view2131689829 holds the iv_close view, view2131689824 holds tv_recharge and view2131689828
     * holds iv_notice; unbind needs them to detach listeners.
     */
    private View view2131689829;
    private View view2131689824;
    private View view2131689828;

    @UiThread
    public NoticeDialogActivity_ViewBinding(NoticeDialogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeDialogActivity_ViewBinding(final NoticeDialogActivity target, View source) {
        this.target = target;

        View view;
        // The view is looked up once, then cast for the field and reused as the click target.
        view = Utils.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'onViewClicked'");
        target.ivNotice = Utils.castView(view, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
        view2131689828 = view;
        // A debouncing listener suppresses rapid repeated clicks, so a quick double tap does not
        // open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 lets onViewClicked tell the three views apart by getId().
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
        target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
        view2131689824 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_close has no field in the activity; it is looked up only to attach the listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view2131689829 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeDialogActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivNotice = null;
        target.tvRecharge = null;

        // Removing each listener drops the anonymous class's reference to the activity.
        view2131689828.setOnClickListener(null);
        view2131689828 = null;
        view2131689824.setOnClickListener(null);
        view2131689824 = null;
        view2131689829.setOnClickListener(null);
        view2131689829 = null;
    }
}
