/*
 * Inflates or wraps the activity_interper_book layout and returns typed references to its
 * RecyclerView, SmartRefreshLayout and TitleBar under a LinearLayout root. Both inflate overloads
 * hand the tree to bind, which resolves the three ids in order and throws naming the first missing
 * one.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrozo.R;
import com.lanrozo.view.TitleBar;

public final class ActivityInterperBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout swipe;

  @NonNull
  public final TitleBar toolBar;

  /**
   * Only bind reaches this constructor, after each of the three lookups has returned a view.
   */
  private ActivityInterperBookBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout swipe, @NonNull TitleBar toolBar) {
    this.rootView = rootView;
    this.rv = rv;
    this.swipe = swipe;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterperBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterperBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The addView below does the attaching, so the view
    // is added at most once.
    View root = inflater.inflate(R.layout.activity_interper_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterperBookBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // The three lookups run rv, swipe, tool_bar. If swipe is missing, rv is found, id holds
    // R.id.swipe at the break, and tool_bar is never searched.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.swipe;
      // SmartRefreshLayout comes from a third-party library, but it is found by id like the
      // others, and the assignment's declared type fixes the cast.
      SmartRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all children are found, so a wrong root
      // type is reported only when nothing is missing.
      return new ActivityInterperBookBinding((LinearLayout) rootView, rv, swipe, toolBar);
    }
    // The id is resolved through the root view's own resources, which are the ones that inflated
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
