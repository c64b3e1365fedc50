/*
 * Binds the title text, toolbar, tab layout and view pager of a LessonFragment layout into its
 * fields by id, and clears them on unbind. Each lookup fails with an exception if the id is
 * missing or the view has the wrong type. unbind can run once: it nulls target first and throws
 * IllegalStateException on a second call.
 */
package com.lanrozo.ui.learn.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrozo.R;

public class LessonFragment_ViewBinding implements Unbinder {
  private LessonFragment target;

  @UiThread
  public LessonFragment_ViewBinding(LessonFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the fragment no longer references the bound views.
    target.tvTitle = null;
    target.toolBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
