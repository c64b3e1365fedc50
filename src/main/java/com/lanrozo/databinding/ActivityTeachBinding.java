/*
 * Binds the activity_teach layout to a typed object holding its root, its rvTeach list, and a
 * TitleBar stored in the field topBar. bind looks up rv_teach and then top_bar by id. The private
 * constructor runs only once both are found, so the public fields are never null. A missing id
 * ends in a NullPointerException whose message gives the resource name of the first view not
 * found.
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

public final class ActivityTeachBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTeach;

  @NonNull
  public final TitleBar topBar;

  private ActivityTeachBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvTeach,
      @NonNull TitleBar topBar) {
    this.rootView = rootView;
    this.rvTeach = rvTeach;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_teach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeachBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.rv_teach;
      RecyclerView rvTeach = ViewBindings.findChildViewById(rootView, id);
      if (rvTeach == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed; a root of another
      // type throws ClassCastException here.
      return new ActivityTeachBinding((ConstraintLayout) rootView, rvTeach, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
