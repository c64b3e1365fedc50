/*
 * Assigns the swipe-refresh layout and the RecyclerView from source to
 * ConsultCaseCollectFragment's fields. A missing id or wrong view type throws while binding, with
 * the field named in the message. unbind works only once, because it nulls target and checks it
 * first.
 */
package com.lanrozo.ui.user.fragment;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrozo.R;

/**
 * Binds the ConsultCaseCollectFragment views found in source and clears them again on unbind.
 */
public class ConsultCaseCollectFragment_ViewBinding implements Unbinder {
    /**
     * Public, but only this class sets and clears it.
     */
    public ConsultCaseCollectFragment target;

    @UiThread
    public ConsultCaseCollectFragment_ViewBinding(ConsultCaseCollectFragment target, View source) {
        this.target = target;

        // Required lookup: throws with "field 'swipe'" in the message if the view is absent or of
        // another type.
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsultCaseCollectFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipe = null;
        target.rv = null;
    }
}
