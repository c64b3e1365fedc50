/*
 * Wraps the inflated activity_login_in tree in one object whose public fields point at its six
 * named child views. Either inflate overload inflates the layout and hands the root to bind, and
 * bind can also be called on a view tree inflated some other way. bind looks each view up by id in
 * a fixed order, and the constructor runs only once all six are found, so a returned binding never
 * has a null field.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

/**
 * Holds the views of activity_login_in, the login screen: WeChat and phone login, the agreement
 * check box and its text. Its root must be a LinearLayout, or the cast in bind fails.
 */
public final class ActivityLoginInBinding implements ViewBinding {
  /**
   * The same view that was passed to bind; getRoot returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flWx;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final CheckBox rbRules;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWx;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup has succeeded.
   */
  private ActivityLoginInBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flWx,
      @NonNull ProgressBar pb, @NonNull CheckBox rbRules, @NonNull TextView tvPhone,
      @NonNull TextView tvTips, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.flWx = flWx;
    this.pb = pb;
    this.rbRules = rbRules;
    this.tvPhone = tvPhone;
    this.tvTips = tvTips;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params for the root and the addView below does the attaching. Passing true with a null
    // parent makes that addView call throw.
    View root = inflater.inflate(R.layout.activity_login_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginInBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl_wx;
      FrameLayout flWx = ViewBindings.findChildViewById(rootView, id);
      if (flWx == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rb_rules;
      CheckBox rbRules = ViewBindings.findChildViewById(rootView, id);
      if (rbRules == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; a missing one jumps past this return with
      // id still holding that view's id.
      return new ActivityLoginInBinding((LinearLayout) rootView, flWx, pb, rbRules, tvPhone, tvTips,
          tvWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
