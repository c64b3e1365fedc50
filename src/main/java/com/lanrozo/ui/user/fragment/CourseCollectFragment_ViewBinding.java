/*
 * Assigns the RecyclerView and the swipe-refresh layout from source to CourseCollectFragment's
 * fields. Both lookups are required, so a missing id or wrong type throws while binding. unbind
 * nulls target first, so only the first unbind clears the fields and a second one throws.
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
 * Binds the CourseCollectFragment views found in source and clears them again on unbind.
 */
public class CourseCollectFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind sets this to null.
     */
    public CourseCollectFragment target;

    @UiThread
    public CourseCollectFragment_ViewBinding(CourseCollectFragment target, View source) {
        this.target = target;

        // Throws with "field 'rv'" in the message if R.id.rv is missing or is not a RecyclerView.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseCollectFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.swipe = null;
    }
}
