/*
 * Assigns UserHistoryActivity's top bar, list and refresh layout from the view tree by id. unbind
 * sets them back to null, so afterwards the activity holds none of these views.
 */
package com.lanrozo.ui.user.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public class UserHistoryActivity_ViewBinding implements Unbinder {
    public UserHistoryActivity target;

    @UiThread
    public UserHistoryActivity_ViewBinding(UserHistoryActivity target) {
        // Searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserHistoryActivity_ViewBinding(UserHistoryActivity target, View source) {
        this.target = target;

        // Throws, quoting the field name, if the view is absent or of the wrong type.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserHistoryActivity target = this.target;
        // A second unbind throws, since target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.rv = null;
        target.swipe = null;
    }
}
