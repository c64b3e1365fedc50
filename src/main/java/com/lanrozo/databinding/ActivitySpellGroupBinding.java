/*
 * Wraps the activity_spell_group view tree so callers get its indicator, title bar and ViewPager2
 * as typed fields. inflate builds the tree and calls bind, and bind finds the three views by id in
 * the order indicator, tool_bar, view_pager, throwing on the first one missing.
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
import androidx.viewpager2.widget.ViewPager2;

import com.lanrozo.R;
import com.lanrozo.view.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of activity_spell_group, my group-buying screen: the status indicator and its
 * pages. Its root must be a LinearLayout, or the cast in bind fails.
 */
public final class ActivitySpellGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after all three lookups succeeded, so every field is non-null.
   */
  private ActivitySpellGroupBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull TitleBar toolBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpellGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpellGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens in the addView
    // call, which needs the parent to be non-null.
    View root = inflater.inflate(R.layout.activity_spell_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpellGroupBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The id name view_pager is also used by activity_main, but each binding searches only under
      // its own rootView.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivitySpellGroupBinding((LinearLayout) rootView, indicator, toolBar, viewPager);
    }
    // If view_pager alone is missing, id is R.id.view_pager here and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
