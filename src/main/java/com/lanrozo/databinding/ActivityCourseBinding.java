/*
 * Inflates or binds the activity_course layout and keeps typed references to its root and four
 * required child views: the indicator, toolbar, ranking text and pager. Both inflate methods end
 * in bind, which checks each id in turn and builds the binding only when all four views exist. The
 * fields are final and set once in the private constructor.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrozo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of activity_course, the course tab: toolbar with the ranking entry, the category
 * indicator and its pages. Its root must be a LinearLayout, or the cast in bind fails.
 */
public final class ActivityCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityCourseBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator indicator,
      @NonNull Toolbar toolBar, @NonNull TextView tvRank, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.toolBar = toolBar;
    this.tvRank = tvRank;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent's layout params still apply, then attaches by hand; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each id is stored before its lookup, so when a view is absent the break leaves id naming it;
    // lookups run indicator, tool_bar, tv_rank, view_pager, and the first absent one is reported.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityCourseBinding((LinearLayout) rootView, indicator, toolBar, tvRank,
          viewPager);
    }
    // Only reached through a break; the message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
