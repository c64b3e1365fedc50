/*
 * Binds the activity_park layout to a RecyclerView and a TitleBar under a ConstraintLayout root.
 * The two inflate overloads create the view tree and pass it to bind. bind searches for both views
 * and either returns a binding holding them or throws naming the first one missing.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.view.TitleBar;

public final class ActivityParkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPark;

  @NonNull
  public final TitleBar topBar;

  /**
   * Private, so each instance is built by bind with both children already checked non-null.
   */
  private ActivityParkBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPark, @NonNull TitleBar topBar) {
    this.rootView = rootView;
    this.rvPark = rvPark;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() and the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView attaches the root exactly once; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_park;
      // A view with id rv_park that is not a RecyclerView throws ClassCastException at this
      // assignment instead of breaking out.
      RecyclerView rvPark = ViewBindings.findChildViewById(rootView, id);
      if (rvPark == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast makes bind valid only for a root that is a ConstraintLayout.
      return new ActivityParkBinding((ConstraintLayout) rootView, rvPark, topBar);
    }
    // If rv_park is missing, top_bar is never looked up and the message names rv_park; if only
    // top_bar is missing, id was overwritten to R.id.top_bar before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
