/*
 * Binds the activity_login_account layout: a LinearLayout root with one navigation ImageButton and
 * four TextViews, all required. inflate produces the tree and passes it to bind. bind checks the
 * five IDs in a fixed order, and the first one missing stops it with a NullPointerException
 * carrying that ID's resource name.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class ActivityLoginAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibNavigation;

  @NonNull
  public final TextView tvCasual;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWx;

  /**
   * Private, so every instance comes from bind with all five views already confirmed non-null.
   */
  private ActivityLoginAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibNavigation, @NonNull TextView tvCasual, @NonNull TextView tvPhone,
      @NonNull TextView tvTip, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.ibNavigation = ibNavigation;
    this.tvCasual = tvCasual;
    this.tvPhone = tvPhone;
    this.tvTip = tvTip;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false here so parent only sets layout params; when attachToParent is true,
   * addView attaches the root, and a null parent throws.
   */
  @NonNull
  public static ActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginAccountBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is ib_navigation, tv_casual, tv_phone, tv_tip, tv_wx. For example, if
    // tv_tip is absent, the block exits with id equal to R.id.tv_tip and tv_wx is never searched.
    missingId: {
      id = R.id.ib_navigation;
      ImageButton ibNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ibNavigation == null) {
        break missingId;
      }

      id = R.id.tv_casual;
      TextView tvCasual = ViewBindings.findChildViewById(rootView, id);
      if (tvCasual == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityLoginAccountBinding((LinearLayout) rootView, ibNavigation, tvCasual,
          tvPhone, tvTip, tvWx);
    }
    // getResourceName gives the package:type/name form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
