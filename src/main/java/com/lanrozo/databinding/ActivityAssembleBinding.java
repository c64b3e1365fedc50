/*
 * Binds the activity_assemble layout: a LinearLayout root holding a TabLayout, a TopBar and a
 * ViewPager. The factory methods inflate the layout and check the three views. Any linking of the
 * TabLayout to the ViewPager is left to the code holding the binding.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public final class ActivityAssembleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TopBar topBar;

  /**
   * This is the androidx ViewPager, not ViewPager2, and adapters written for one do not fit the
   * other.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityAssembleBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tab,
      @NonNull TopBar topBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tab = tab;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssembleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssembleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; when attachToParent is true, parent must be
    // non-null for addView to work.
    View root = inflater.inflate(R.layout.activity_assemble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssembleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the block with its id.
    int id;
    missingId: {
      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // This id is camel-case viewPager in the layout, unlike the snake-case tab and top_bar, so
      // renaming it to view_pager in the XML alone would make bind throw here.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; any other root type throws ClassCastException.
      return new ActivityAssembleBinding((LinearLayout) rootView, tab, topBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
