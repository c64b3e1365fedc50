/*
 * Binds the activity_address_detail layout to public final fields: a ConstraintLayout root with a
 * Switch, three EditTexts, six TextViews and a TopBar. inflate creates the view tree and delegates
 * to bind, and bind can also take a tree inflated elsewhere. Every view is looked up before the
 * constructor runs. Either all eleven fields are set, or an exception names the first missing id
 * and no binding is returned.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public final class ActivityAddressDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id cb must be a Switch or a subclass of it. Otherwise the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Switch cb;

  @NonNull
  public final EditText etDetail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView labelArea;

  @NonNull
  public final TextView labelDetail;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelPhone;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvArea;

  /**
   * Private. The values come only from bind, after each one was checked against null.
   */
  private ActivityAddressDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Switch cb,
      @NonNull EditText etDetail, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull TextView labelArea, @NonNull TextView labelDetail, @NonNull TextView labelName,
      @NonNull TextView labelPhone, @NonNull TextView sure, @NonNull TopBar topBar,
      @NonNull TextView tvArea) {
    this.rootView = rootView;
    this.cb = cb;
    this.etDetail = etDetail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.labelArea = labelArea;
    this.labelDetail = labelDetail;
    this.labelName = labelName;
    this.labelPhone = labelPhone;
    this.sure = sure;
    this.topBar = topBar;
    this.tvArea = tvArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, which suits a root that becomes an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the layout's root, not the parent, is what gets
    // bound.
    View root = inflater.inflate(R.layout.activity_address_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return to the error path below, with id left pointing at
    // that view.
    missingId: {
      // Checking starts with cb and ends with tv_area. If label_name and sure are both absent,
      // label_name is reported because it comes first.
      id = R.id.cb;
      Switch cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.et_detail;
      EditText etDetail = ViewBindings.findChildViewById(rootView, id);
      if (etDetail == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.label_area;
      TextView labelArea = ViewBindings.findChildViewById(rootView, id);
      if (labelArea == null) {
        break missingId;
      }

      id = R.id.label_detail;
      TextView labelDetail = ViewBindings.findChildViewById(rootView, id);
      if (labelDetail == null) {
        break missingId;
      }

      id = R.id.label_name;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.label_phone;
      TextView labelPhone = ViewBindings.findChildViewById(rootView, id);
      if (labelPhone == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityAddressDetailBinding((ConstraintLayout) rootView, cb, etDetail, etName,
          etPhone, labelArea, labelDetail, labelName, labelPhone, sure, topBar, tvArea);
    }
    // This is the resource name of the first id that was not found, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
