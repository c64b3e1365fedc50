/*
 * Binds the activity_apply_member layout: a LinearLayout root holding a RecyclerView and a TopBar
 * as public final fields. inflate creates the views and defers to bind, which either returns a
 * binding with both fields set or throws, so the fields are never null afterwards.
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

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public final class ActivityApplyMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TopBar topBar;

  private ActivityApplyMemberBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.rv = rv;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; parent is used only for layout parameters, and the optional
    // attach follows by hand.
    View root = inflater.inflate(R.layout.activity_apply_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyMemberBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the block with its id.
    int id;
    missingId: {
      // rv is checked first, so if rv and top_bar are both missing the exception names rv.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityApplyMemberBinding((LinearLayout) rootView, rv, topBar);
    }
    // Reached only through a break, while id still holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
