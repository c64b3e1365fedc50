/*
 * Binds the filter-condition layout, a ConstraintLayout root with a divider, a phone EditText, two
 * description labels, start and end text views, and reset and confirm text views. bind resolves
 * the eight children in field order and constructs the binding only once all are found, so each
 * public field of a returned instance refers to a view inside the same root. A freshly inflated
 * layout and one already in the hierarchy go through that same path.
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

/**
 * 筛选条件视图
 */

public final class ViewScreenConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any widget carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Text typed here is held by the EditText itself, and the binding stores no copy of it.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvDescriptionPhone;

  @NonNull
  public final TextView tvDescriptionTime;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvSure;

  private ViewScreenConditionBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull EditText etPhone, @NonNull TextView tvDescriptionPhone,
      @NonNull TextView tvDescriptionTime, @NonNull TextView tvEnd, @NonNull TextView tvReset,
      @NonNull TextView tvStart, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.divider = divider;
    this.etPhone = etPhone;
    this.tvDescriptionPhone = tvDescriptionPhone;
    this.tvDescriptionTime = tvDescriptionTime;
    this.tvEnd = tvEnd;
    this.tvReset = tvReset;
    this.tvStart = tvStart;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScreenConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScreenConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through, so the inflater returns the layout's own root rather
    // than the parent. bind needs that root to search the right tree and to cast it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.view_screen_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScreenConditionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup: a null result sets id and breaks,
    // skipping the constructor, and the code after the block throws.
    missingId: {
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      EditText etPhone = ViewBindings.findChildViewById(rootView, R.id.et_phone);
      if (etPhone == null) {
        id = R.id.et_phone;
        break missingId;
      }

      TextView tvDescriptionPhone = ViewBindings.findChildViewById(rootView, R.id.tv_description_phone);
      if (tvDescriptionPhone == null) {
        id = R.id.tv_description_phone;
        break missingId;
      }

      TextView tvDescriptionTime = ViewBindings.findChildViewById(rootView, R.id.tv_description_time);
      if (tvDescriptionTime == null) {
        id = R.id.tv_description_time;
        break missingId;
      }

      TextView tvEnd = ViewBindings.findChildViewById(rootView, R.id.tv_end);
      if (tvEnd == null) {
        id = R.id.tv_end;
        break missingId;
      }

      TextView tvReset = ViewBindings.findChildViewById(rootView, R.id.tv_reset);
      if (tvReset == null) {
        id = R.id.tv_reset;
        break missingId;
      }

      TextView tvStart = ViewBindings.findChildViewById(rootView, R.id.tv_start);
      if (tvStart == null) {
        id = R.id.tv_start;
        break missingId;
      }

      TextView tvSure = ViewBindings.findChildViewById(rootView, R.id.tv_sure);
      if (tvSure == null) {
        id = R.id.tv_sure;
        break missingId;
      }

      return new ViewScreenConditionBinding((ConstraintLayout) rootView, divider, etPhone,
          tvDescriptionPhone, tvDescriptionTime, tvEnd, tvReset, tvStart, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
