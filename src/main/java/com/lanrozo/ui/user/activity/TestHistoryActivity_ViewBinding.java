/*
 * Connects TestHistoryActivity's annotated fields to views. The constructor looks up each id under
 * the source view and assigns the result, and unbind clears those fields again.
 */
package com.lanrozo.ui.user.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public class TestHistoryActivity_ViewBinding implements Unbinder {
    public TestHistoryActivity target;

    @UiThread
    public TestHistoryActivity_ViewBinding(TestHistoryActivity target) {
        // Uses the window's decor view as the search root for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestHistoryActivity_ViewBinding(TestHistoryActivity target, View source) {
        this.target = target;

        // Throws an exception naming the field if the id is missing or the view has another type.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestHistoryActivity target = this.target;
        // Clearing target before the fields makes a second unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.tab = null;
        target.viewPager = null;
    }
}
