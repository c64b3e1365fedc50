/*
 * Binds OrderBackFragment's seven @BindView fields to the views found under a source view, and
 * clears them again on unbind. The constructor looks up each id and casts it to the field's type.
 * ButterKnife's findRequiredViewAsType fails if a view is missing. unbind nulls the fields and the
 * target, so a second call throws.
 */
package com.lanrozo.ui.user.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrozo.R;

public class OrderBackFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    public OrderBackFragment target;

    @UiThread
    public OrderBackFragment_ViewBinding(OrderBackFragment target, View source) {
        this.target = target;

        // The quoted field name goes into the error raised when an id is absent or has the wrong
        // view type.
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
        target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", TextView.class);
        target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", TextView.class);
        target.tab3 = Utils.findRequiredViewAsType(source, R.id.tab3, "field 'tab3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderBackFragment target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is set to null so the fragment holds no views after unbinding.
        target.count = null;
        target.rv = null;
        target.swipe = null;
        target.llTab = null;
        target.tab1 = null;
        target.tab2 = null;
        target.tab3 = null;
    }
}
