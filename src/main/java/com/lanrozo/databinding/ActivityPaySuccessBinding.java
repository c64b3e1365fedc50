/*
 * Binds the activity_pay_success layout to six typed views: two Buttons, two TextViews, an
 * ImageView and a TopBar, all under a ConstraintLayout root. Both inflate overloads route through
 * bind. bind checks the views one by one in a fixed order and builds the binding only when none is
 * missing; otherwise it throws for the first absent id.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public final class ActivityPaySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bn;

  @NonNull
  public final Button bn2;

  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TopBar topBar;

  /**
   * Private constructor taking the six views in the same order bind finds them; bind is the only
   * caller, so no field is ever null.
   */
  private ActivityPaySuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Button bn,
      @NonNull Button bn2, @NonNull TextView des, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.bn = bn;
    this.bn2 = bn2;
    this.des = des;
    this.icon = icon;
    this.title = title;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that attaching happens only in the branch below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookup order is bn, bn2, des, icon, title, top_bar, and the block is left at the first null;
    // later views are not searched once one is missing.
    missingId: {
      id = R.id.bn;
      Button bn = ViewBindings.findChildViewById(rootView, id);
      if (bn == null) {
        break missingId;
      }

      id = R.id.bn2;
      Button bn2 = ViewBindings.findChildViewById(rootView, id);
      if (bn2 == null) {
        break missingId;
      }

      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      // A title view of a type other than TextView fails with ClassCastException here, not through
      // the missing-view path.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Requires the layout's outermost view to be a ConstraintLayout, otherwise the cast throws
      // after all six lookups passed.
      return new ActivityPaySuccessBinding((ConstraintLayout) rootView, bn, bn2, des, icon, title,
          topBar);
    }
    // For example, with des and title both absent, the break happens at des, so the message names
    // des alone and title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
