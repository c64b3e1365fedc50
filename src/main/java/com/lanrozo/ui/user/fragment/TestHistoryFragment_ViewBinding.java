/*
 * Assigns the RecyclerView and the swipe-refresh layout from source to TestHistoryFragment's
 * fields. Each lookup is required, so a missing id or wrong type throws while binding. unbind
 * clears both fields, and only the first call succeeds because target is nulled and checked.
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
 * Binds the TestHistoryFragment views found in source and clears them again on unbind.
 */
public class TestHistoryFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind sets this to null.
     */
    public TestHistoryFragment target;

    @UiThread
    public TestHistoryFragment_ViewBinding(TestHistoryFragment target, View source) {
        this.target = target;

        // Throws naming 'rv' if R.id.rv is missing or is not a RecyclerView.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestHistoryFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.swipe = null;
    }
}
