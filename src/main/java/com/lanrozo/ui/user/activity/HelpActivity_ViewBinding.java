/*
 * Binds HelpActivity's title, toolbar, row container and right-hand text views, and routes clicks
 * on tv_right to onViewClicked(). unbind() nulls those fields, removes the one listener, and
 * throws if it is called a second time.
 */
package com.lanrozo.ui.user.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;

public class HelpActivity_ViewBinding implements Unbinder {
    private HelpActivity target;

    private View tvRightView;

    @UiThread
    public HelpActivity_ViewBinding(HelpActivity target) {
        // Looks views up from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        // tv_right is kept both as the tvRight field and, in this class, as tvRightView so
        // unbind() can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onViewClicked() takes no arguments, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HelpActivity target = this.target;
        // Null target means unbind already ran, and it is rejected rather than repeated.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.toolBar = null;
        target.llRoot = null;
        target.tvRight = null;

        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
