/*
 * Assigns the RecyclerView and the swipe-refresh layout from source to MyOrderFragment's fields.
 * Each lookup is required and throws on a missing id or wrong type. unbind nulls target before the
 * fields, and a repeated unbind throws.
 */
package com.lanrozo.ui.user.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrozo.R;

/**
 * Binds the MyOrderFragment views found in source and clears them again on unbind.
 */
public class MyOrderFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; that null is what marks the bindings as cleared.
     */
    public MyOrderFragment target;

    @UiThread
    public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
        this.target = target;

        // Throws naming 'rv' if the view is missing or has another type.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.swipe = null;
    }
}
