/*
 * Looks up GroupMessageActivity's top bar, tab layout and pager by id, assigns them to its fields,
 * and clears all three on unbind.
 */
package com.lanrozo.ui.group.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public class GroupMessageActivity_ViewBinding implements Unbinder {
  public GroupMessageActivity target;

  @UiThread
  public GroupMessageActivity_ViewBinding(GroupMessageActivity target) {
    // The window's decor view is the root for all three lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMessageActivity_ViewBinding(GroupMessageActivity target, View source) {
    this.target = target;

    // Each lookup is required and fails, naming the field in its message, if the view is missing
    // or of another type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMessageActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws at the check
    // above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tab = null;
    target.viewPager = null;
  }
}
