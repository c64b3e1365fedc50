/*
 * Binds the activity_learn_time layout: a LinearLayout root holding a RecyclerView, a
 * SwipeRefreshLayout and a TopBar, each required. It follows the same shape as the invite-record
 * binding. inflate feeds the new tree to bind, and bind throws on the first missing ID.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public final class ActivityLearnTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TopBar topBar;

  /**
   * Only bind creates instances, after all three views have been located.
   */
  private ActivityLearnTimeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout swipe, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.rv = rv;
    this.swipe = swipe;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is left to the explicit addView so the inflater only reads parent's layout params;
   * attachToParent true with a null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivityLearnTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_learn_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnTimeBinding bind(@NonNull View rootView) {
    int id;
    // Searched in the order rv, swipe, top_bar. For example, a layout lacking swipe exits with id
    // equal to R.id.swipe and top_bar is never searched.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityLearnTimeBinding((LinearLayout) rootView, rv, swipe, topBar);
    }
    // Reports the missing ID by resource name instead of the raw integer, then throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
