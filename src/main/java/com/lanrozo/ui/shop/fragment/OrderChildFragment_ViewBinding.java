package com.lanrozo.ui.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrozo.R;

/**
 * Binds the refresh layout and list views, and unbind clears them.
 */
public class OrderChildFragment_ViewBinding implements Unbinder {
    private OrderChildFragment target;

    @UiThread
    public OrderChildFragment_ViewBinding(OrderChildFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderChildFragment target = this.target;
        // Unbinding twice is an error, so the target is nulled exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rv = null;
    }
}
