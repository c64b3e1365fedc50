/*
 * Butter Knife binding for FindChildFragment: the constructor finds the list, refresh layout and
 * status layout in the inflated view and writes them into the fragment's fields, and unbind clears
 * them again.
 */
package com.lanrozo.ui.find.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrozo.R;
import com.lanrozo.view.StatusLayout;

public class FindChildFragment_ViewBinding implements Unbinder {
    private FindChildFragment target;

    @UiThread
    public FindChildFragment_ViewBinding(FindChildFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // the quoted field name goes into that message.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'statusLayout'", StatusLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindChildFragment target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.swipeView = null;
        target.statusLayout = null;
    }
}
