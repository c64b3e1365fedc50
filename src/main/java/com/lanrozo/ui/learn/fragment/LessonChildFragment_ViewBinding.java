/*
 * Binds the three views of a LessonChildFragment layout into its fields by id and clears them on
 * unbind. Each lookup fails with an exception if the id is missing or the view has the wrong type.
 * unbind nulls target before the fields, so a second call throws IllegalStateException.
 */
package com.lanrozo.ui.learn.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrozo.R;
import com.lanrozo.view.StatusLayout;

public class LessonChildFragment_ViewBinding implements Unbinder {
    private LessonChildFragment target;

    @UiThread
    public LessonChildFragment_ViewBinding(LessonChildFragment target, View source) {
        this.target = target;

        target.rvExpert = Utils.findRequiredViewAsType(source, R.id.rv_expert, "field 'rvExpert'", RecyclerView.class);
        target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", StatusLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LessonChildFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first marks this binding as spent before the fragment's fields are
        // cleared.
        this.target = null;

        target.rvExpert = null;
        target.swipeView = null;
        target.stateView = null;
    }
}
