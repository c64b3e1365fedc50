/*
 * Binds DeviceActivity's views to its fields by id and routes clicks on the refresh view to
 * onViewClick; unbind undoes this. The one-argument constructor searches the activity's decor
 * view, and a missing id or wrong view type makes the find calls throw. unbind may run only once;
 * a second call throws IllegalStateException.
 */
package com.lanrozo.ui.learn.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;

public class DeviceActivity_ViewBinding implements Unbinder {
    private DeviceActivity target;

    /**
     * Kept so unbind can detach the click listener from the refresh view.
     */
    private View tvRightView;

    @UiThread
    public DeviceActivity_ViewBinding(DeviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceActivity_ViewBinding(final DeviceActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar,
                "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
                "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_right,
                "field 'tvRight' and method 'onViewClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right,
                "field 'tvRight'", TextView.class);
        tvRightView = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a rapid double
        // tap starts only one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi,
                "field 'tvWifi'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv,
                "field 'rv'", RecyclerView.class);
        target.tipBackground = Utils.findRequiredViewAsType(source,
                R.id.tip_background, "field 'tipBackground'", LinearLayout.class);
        target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub,
                "field 'viewStub'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a repeat call fails at the check above.
        this.target = null;

        target.toolbar = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvWifi = null;
        target.rv = null;
        target.tipBackground = null;
        target.viewStub = null;

        // Detaching the listener stops later taps from calling onViewClick on the released
        // activity.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
