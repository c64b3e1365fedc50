/*
 * Gives typed access to the views of the activity_mind_mapping layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up six ids in turn, wraps the
 * include_buy child in IncludeDetailsBuyBinding, and constructs the object only when every view is
 * found. getRoot returns that same root for the caller to place on screen.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.view.TitleBar;

public final class ActivityMindMappingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeDetailsBuyBinding includeBuy;

  @NonNull
  public final LinearLayout llMapping;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvMappingLecturer;

  @NonNull
  public final View viewMapping;

  /**
   * Private, so every instance comes from bind, which checks each looked-up view for null before
   * building one.
   */
  private ActivityMindMappingBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeDetailsBuyBinding includeBuy, @NonNull LinearLayout llMapping,
      @NonNull RecyclerView rv, @NonNull TitleBar toolBar, @NonNull TextView tvMappingLecturer,
      @NonNull View viewMapping) {
    this.rootView = rootView;
    this.includeBuy = includeBuy;
    this.llMapping = llMapping;
    this.rv = rv;
    this.toolBar = toolBar;
    this.tvMappingLecturer = tvMappingLecturer;
    this.viewMapping = viewMapping;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMindMappingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMindMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent, if given, only supplies layout params, and the
    // add below does the attaching.
    View root = inflater.inflate(R.layout.activity_mind_mapping, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMindMappingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A missing view breaks out to the throw below, skipping the return. Lookups run in field
    // order, so with both rv and tool_bar absent the message names rv, the first one checked.
    missingId: {
      id = R.id.include_buy;
      View includeBuy = ViewBindings.findChildViewById(rootView, id);
      if (includeBuy == null) {
        break missingId;
      }
      // Callers reach the included layout's views through this wrapper, not through the raw
      // include view.
      IncludeDetailsBuyBinding binding_includeBuy = IncludeDetailsBuyBinding.bind(includeBuy);

      id = R.id.ll_mapping;
      LinearLayout llMapping = ViewBindings.findChildViewById(rootView, id);
      if (llMapping == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_mapping_lecturer;
      TextView tvMappingLecturer = ViewBindings.findChildViewById(rootView, id);
      if (tvMappingLecturer == null) {
        break missingId;
      }

      id = R.id.view_mapping;
      View viewMapping = ViewBindings.findChildViewById(rootView, id);
      if (viewMapping == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ActivityMindMappingBinding((ConstraintLayout) rootView, binding_includeBuy,
          llMapping, rv, toolBar, tvMappingLecturer, viewMapping);
    }
    // getResourceName gives the package:type/entry form, so a failed rv lookup yields a name
    // ending in id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
