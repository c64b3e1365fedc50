/*
 * Turns the activity_login_phone view tree into typed fields for its four named child views. The
 * inflate overloads inflate the layout and pass the root to bind, and bind can also take a tree
 * inflated elsewhere. Lookups run in a fixed order and stop at the first id not found, so only
 * that one is named in the NullPointerException.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

/**
 * Holds the views of activity_login_phone, the phone number screen of login: the number field and
 * the get-code button. Its root must be a LinearLayout, or the cast in bind fails.
 */
public final class ActivityLoginPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageButton ibNavigation;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvYzm;

  private ActivityLoginPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText et,
      @NonNull ImageButton ibNavigation, @NonNull TextView tvTip, @NonNull TextView tvYzm) {
    this.rootView = rootView;
    this.et = et;
    this.ibNavigation = ibNavigation;
    this.tvTip = tvTip;
    this.tvYzm = tvYzm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater gives the root no layout params and attaches nothing; the
    // caller places getRoot itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPhoneBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.et;
      // findChildViewById returns a generic type, so this assignment casts: if the view with this
      // id is not an EditText, it throws ClassCastException instead of breaking out.
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.ib_navigation;
      ImageButton ibNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ibNavigation == null) {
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

      return new ActivityLoginPhoneBinding((LinearLayout) rootView, et, ibNavigation, tvTip, tvYzm);
    }
    // id still holds the lookup that failed; getResourceName turns it into a full resource name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
