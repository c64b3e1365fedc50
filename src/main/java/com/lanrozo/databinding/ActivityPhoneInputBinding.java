/*
 * Binds the activity_phone_input layout to six views under a ConstraintLayout root: a plain View,
 * an EditText, an ImageButton and three TextViews. Both inflate overloads hand the new tree to
 * bind. bind looks up each child by id in a fixed order, then either returns a binding with all
 * six or throws naming the first missing view.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class ActivityPhoneInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget with the divider id satisfies the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageButton ibNavigation;

  @NonNull
  public final TextView tv86;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvYzm;

  /**
   * Private; bind supplies all six views after their null checks, so every public field refers to
   * a found view.
   */
  private ActivityPhoneInputBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull EditText et, @NonNull ImageButton ibNavigation, @NonNull TextView tv86,
      @NonNull TextView tvTip, @NonNull TextView tvYzm) {
    this.rootView = rootView;
    this.divider = divider;
    this.et = et;
    this.ibNavigation = ibNavigation;
    this.tv86 = tv86;
    this.tvTip = tvTip;
    this.tvYzm = tvYzm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment and no parent-derived layout params; the caller adds getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attachToParent controls the single addView below; parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_phone_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Checks run divider, et, ib_navigation, tv_86, tv_tip, tv_yzm, stopping at the first null.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.ib_navigation;
      // A view with id ib_navigation that is not an ImageButton throws ClassCastException at this
      // assignment rather than taking the missing-view path.
      ImageButton ibNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ibNavigation == null) {
        break missingId;
      }

      id = R.id.tv_86;
      TextView tv86 = ViewBindings.findChildViewById(rootView, id);
      if (tv86 == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_yzm;
      TextView tvYzm = ViewBindings.findChildViewById(rootView, id);
      if (tvYzm == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout even after all six lookups
      // pass.
      return new ActivityPhoneInputBinding((ConstraintLayout) rootView, divider, et, ibNavigation,
          tv86, tvTip, tvYzm);
    }
    // For example, with tv_tip absent, divider through tv_86 were found, id is R.id.tv_tip and
    // tv_yzm is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
