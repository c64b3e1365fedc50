/*
 * Binds the fragment's swipe_view and rv_order views to its refreshLayout and rv fields, and fails
 * with a message naming the field if a view is missing or has another type. unbind sets those
 * fields and the stored target to null, and a second call throws IllegalStateException.
 */
package com.lanrozo.ui.shop.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrozo.R;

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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any repeat call hit the check above.
        this.target = null;

        target.refreshLayout = null;
        target.rv = null;
    }
}
