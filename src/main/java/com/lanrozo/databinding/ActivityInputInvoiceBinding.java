/*
 * Inflates or wraps the activity_input_invoice layout and returns typed references to two
 * EditTexts, two TextViews and the app's TopBar under a ConstraintLayout root. Either inflate
 * overload passes the new tree to bind. bind resolves the five ids in order and stops at the first
 * miss with a NullPointerException naming it.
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

public final class ActivityInputInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etDuty;

  @NonNull
  public final EditText etRise;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvDuty;

  @NonNull
  public final TextView tvRise;

  /**
   * The arguments arrive already checked as non-null by bind, and the constructor only stores
   * them.
   */
  private ActivityInputInvoiceBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etDuty,
      @NonNull EditText etRise, @NonNull TopBar topBar, @NonNull TextView tvDuty,
      @NonNull TextView tvRise) {
    this.rootView = rootView;
    this.etDuty = etDuty;
    this.etRise = etRise;
    this.topBar = topBar;
    this.tvDuty = tvDuty;
    this.tvRise = tvRise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes yield no LayoutParams, so the container
    // that later receives getRoot() supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_input_invoice, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputInvoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // Lookups run et_duty, et_rise, top_bar, tv_duty, tv_rise. The id variable is overwritten just
    // before each lookup, so at a break it names the view that was just tried.
    missingId: {
      id = R.id.et_duty;
      EditText etDuty = ViewBindings.findChildViewById(rootView, id);
      if (etDuty == null) {
        break missingId;
      }

      id = R.id.et_rise;
      EditText etRise = ViewBindings.findChildViewById(rootView, id);
      if (etRise == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // TopBar is an app view type. A view with this id but another class fails at the
      // assignment's cast, not at the null check.
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_duty;
      TextView tvDuty = ViewBindings.findChildViewById(rootView, id);
      if (tvDuty == null) {
        break missingId;
      }

      id = R.id.tv_rise;
      TextView tvRise = ViewBindings.findChildViewById(rootView, id);
      if (tvRise == null) {
        break missingId;
      }

      // This is reached only when all five lookups returned views. A root that is not a
      // ConstraintLayout throws a ClassCastException here.
      return new ActivityInputInvoiceBinding((ConstraintLayout) rootView, etDuty, etRise, topBar,
          tvDuty, tvRise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
