/*
 * Butter Knife binding for FindFragment: it fills the title, right-hand text, toolbar, tab layout
 * and view pager fields from the inflated view. It also sends clicks on the right-hand text to the
 * fragment's onClick. unbind nulls those fields and removes the click listener.
 */
package com.lanrozo.ui.find.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;

public class FindFragment_ViewBinding implements Unbinder {
    private FindFragment target;

    private View tvRightView;

    @UiThread
    public FindFragment_ViewBinding(final FindFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // The description names both the field and the click method, and it is used in the
        // exception thrown when the id is absent.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        // Kept so that unbind can remove the click listener after target's fields are nulled.
        tvRightView = view;
        // DebouncingOnClickListener filters out repeated clicks in quick succession before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.toolBar = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
