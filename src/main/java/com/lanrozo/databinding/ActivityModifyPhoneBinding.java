/*
 * Gives typed access to the eleven views of the activity_modify_phone layout. Both inflate
 * overloads build the tree from that layout and hand the root to bind. bind resolves each id below
 * the root in a fixed order and builds the object only once all eleven are found; otherwise it
 * throws, naming the first absent id. getRoot returns the root that bind received, for the caller
 * to show.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public final class ActivityModifyPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgCaptcha;

  @NonNull
  public final View bgPhone;

  @NonNull
  public final Button bnModify;

  @NonNull
  public final TextView bnYzm;

  @NonNull
  public final ImageView divider1;

  @NonNull
  public final ImageView divider2;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv86;

  /**
   * Private, so every instance comes from bind, after all eleven lookups have succeeded.
   */
  private ActivityModifyPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull View bgCaptcha,
      @NonNull View bgPhone, @NonNull Button bnModify, @NonNull TextView bnYzm,
      @NonNull ImageView divider1, @NonNull ImageView divider2, @NonNull EditText etCaptcha,
      @NonNull EditText etPhone, @NonNull TopBar topBar, @NonNull TextView tv,
      @NonNull TextView tv86) {
    this.rootView = rootView;
    this.bgCaptcha = bgCaptcha;
    this.bgPhone = bgPhone;
    this.bnModify = bnModify;
    this.bnYzm = bnYzm;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.etCaptcha = etCaptcha;
    this.etPhone = etPhone;
    this.topBar = topBar;
    this.tv = tv;
    this.tv86 = tv86;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only lends layout params, and attachment happens
    // through the explicit add below, after inflation finishes.
    View root = inflater.inflate(R.layout.activity_modify_phone, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPhoneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first null lookup breaks out to the throw, skipping every later check. With et_phone and
    // tv_86 both missing, the message names et_phone because it is checked earlier.
    missingId: {
      id = R.id.bg_captcha;
      View bgCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (bgCaptcha == null) {
        break missingId;
      }

      id = R.id.bg_phone;
      View bgPhone = ViewBindings.findChildViewById(rootView, id);
      if (bgPhone == null) {
        break missingId;
      }

      id = R.id.bn_modify;
      // findChildViewById returns whatever type the variable asks for. A view under bn_modify that
      // is not a Button therefore throws ClassCastException at this assignment rather than
      // reaching the null check.
      Button bnModify = ViewBindings.findChildViewById(rootView, id);
      if (bnModify == null) {
        break missingId;
      }

      id = R.id.bn_yzm;
      // bnYzm is held as a TextView, so any TextView subclass under bn_yzm satisfies it.
      TextView bnYzm = ViewBindings.findChildViewById(rootView, id);
      if (bnYzm == null) {
        break missingId;
      }

      id = R.id.divider1;
      ImageView divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      ImageView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      EditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_86;
      TextView tv86 = ViewBindings.findChildViewById(rootView, id);
      if (tv86 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; this cast runs only after all eleven lookups
      // pass.
      return new ActivityModifyPhoneBinding((ConstraintLayout) rootView, bgCaptcha, bgPhone,
          bnModify, bnYzm, divider1, divider2, etCaptcha, etPhone, topBar, tv, tv86);
    }
    // The method throws NullPointerException rather than returning null, so callers never receive
    // a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
