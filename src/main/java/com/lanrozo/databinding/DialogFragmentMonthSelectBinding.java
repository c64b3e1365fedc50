/*
 * Binds dialog_fragment_month_select, a ConstraintLayout holding two WheelViews, rvMonth and
 * rvYear, and three TextViews, tvCancel, tvChoose and tvSure. inflate inflates the layout
 * detached, attaches it to parent only on request, and passes the root to bind. bind checks each
 * of the five ids in turn and throws naming the first it cannot find. Otherwise it returns a
 * binding whose final fields hold those views.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.widget.WheelView;

public final class DialogFragmentMonthSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WheelView rvMonth;

  @NonNull
  public final WheelView rvYear;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvSure;

  /**
   * Argument order mirrors bind's lookup order: month before year, then the three TextViews.
   */
  private DialogFragmentMonthSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull WheelView rvMonth, @NonNull WheelView rvYear, @NonNull TextView tvCancel,
      @NonNull TextView tvChoose, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.rvMonth = rvMonth;
    this.rvYear = rvYear;
    this.tvCancel = tvCancel;
    this.tvChoose = tvChoose;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMonthSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMonthSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false keeps parent-derived layout params, while
    // leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_fragment_month_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMonthSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // rv_month is tried before rv_year, so the month wheel is reported when both are missing.
      id = R.id.rv_month;
      WheelView rvMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvMonth == null) {
        break missingId;
      }

      id = R.id.rv_year;
      WheelView rvYear = ViewBindings.findChildViewById(rootView, id);
      if (rvYear == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogFragmentMonthSelectBinding((ConstraintLayout) rootView, rvMonth, rvYear,
          tvCancel, tvChoose, tvSure);
    }
    // Only reached by break. id names the single view that failed, and any views already found are
    // discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
