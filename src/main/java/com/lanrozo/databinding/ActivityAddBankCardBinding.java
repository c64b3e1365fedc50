/*
 * Holds typed references to the views of the activity_add_bank_card layout under a
 * ConstraintLayout root: five dividers typed as plain View, four EditTexts, three TextViews and a
 * TopBar. Every instance is built through bind, either directly on an existing tree or by way of
 * the inflate overloads, so all thirteen fields are non-null. A missing view stops bind with an
 * exception naming its id.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public final class ActivityAddBankCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget with this id passes the lookup, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final EditText etBankNum;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCardNum;

  @NonNull
  public final TextView tvCode;

  /**
   * Private. bind passes views it has already checked, in this parameter order.
   */
  private ActivityAddBankCardBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull View divider5, @NonNull EditText etBankNum, @NonNull EditText etCode,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull TopBar topBar,
      @NonNull TextView tvAdd, @NonNull TextView tvCardNum, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.etBankNum = etBankNum;
    this.etCode = etCode;
    this.etName = etName;
    this.etPhone = etPhone;
    this.topBar = topBar;
    this.tvAdd = tvAdd;
    this.tvCardNum = tvCardNum;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only affects layout params during inflation. Attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_add_bank_card, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBankCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Control can leave this labeled block only through a break, because its last statement
    // returns. Each break therefore lands on the error path with id set.
    missingId: {
      // Lookups run in declaration order starting at divider1. A layout missing both divider3 and
      // tv_code reports divider3.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.et_bank_num;
      EditText etBankNum = ViewBindings.findChildViewById(rootView, id);
      if (etBankNum == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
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

      id = R.id.top_bar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_card_num;
      TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type fails with
      // ClassCastException.
      return new ActivityAddBankCardBinding((ConstraintLayout) rootView, divider1, divider2,
          divider3, divider4, divider5, etBankNum, etCode, etName, etPhone, topBar, tvAdd,
          tvCardNum, tvCode);
    }
    // At this point id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
