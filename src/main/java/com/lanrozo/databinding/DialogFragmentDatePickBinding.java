/*
 * Binds the dialog_fragment_date_pick layout. It holds six WheelView fields for the start and end
 * year, month and day, plus eleven TextViews named for the start and end columns and for cancel,
 * choose and sure. inflate builds the tree from that layout, optionally attaches it, then calls
 * bind, which resolves all seventeen ids one by one in a fixed order. The first absent id ends the
 * search and is reported in a NullPointerException, so callers receive either a fully populated
 * binding or none. Apart from these final view references, the binding holds no state.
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

public final class DialogFragmentDatePickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six WheelView fields pair up as start and end columns for year, month and day.
   */
  @NonNull
  public final WheelView rvEndDay;

  @NonNull
  public final WheelView rvEndMonth;

  @NonNull
  public final WheelView rvEndYear;

  @NonNull
  public final WheelView rvStartDay;

  @NonNull
  public final WheelView rvStartMonth;

  @NonNull
  public final WheelView rvStartYear;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvEndDay;

  @NonNull
  public final TextView tvEndMonth;

  @NonNull
  public final TextView tvEndYear;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartDay;

  @NonNull
  public final TextView tvStartMonth;

  @NonNull
  public final TextView tvStartYear;

  @NonNull
  public final TextView tvSure;

  /**
   * Parameters arrive in the same order bind looks them up, WheelViews first and then TextViews.
   * Swapping two arguments of the same type would still compile but would attach a view to the
   * wrong field.
   */
  private DialogFragmentDatePickBinding(@NonNull ConstraintLayout rootView,
      @NonNull WheelView rvEndDay, @NonNull WheelView rvEndMonth, @NonNull WheelView rvEndYear,
      @NonNull WheelView rvStartDay, @NonNull WheelView rvStartMonth, @NonNull WheelView rvStartYear,
      @NonNull TextView tvCancel, @NonNull TextView tvChoose, @NonNull TextView tvEnd,
      @NonNull TextView tvEndDay, @NonNull TextView tvEndMonth, @NonNull TextView tvEndYear,
      @NonNull TextView tvStart, @NonNull TextView tvStartDay, @NonNull TextView tvStartMonth,
      @NonNull TextView tvStartYear, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.rvEndDay = rvEndDay;
    this.rvEndMonth = rvEndMonth;
    this.rvEndYear = rvEndYear;
    this.rvStartDay = rvStartDay;
    this.rvStartMonth = rvStartMonth;
    this.rvStartYear = rvStartYear;
    this.tvCancel = tvCancel;
    this.tvChoose = tvChoose;
    this.tvEnd = tvEnd;
    this.tvEndDay = tvEndDay;
    this.tvEndMonth = tvEndMonth;
    this.tvEndYear = tvEndYear;
    this.tvStart = tvStart;
    this.tvStartDay = tvStartDay;
    this.tvStartMonth = tvStartMonth;
    this.tvStartYear = tvStartYear;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDatePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDatePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The layout is always inflated detached and
    // only added to parent afterwards, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.dialog_fragment_date_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDatePickBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // WheelView lookups come first, so a layout lacking both rv_end_day and tv_sure reports
      // rv_end_day.
      id = R.id.rv_end_day;
      WheelView rvEndDay = ViewBindings.findChildViewById(rootView, id);
      if (rvEndDay == null) {
        break missingId;
      }

      id = R.id.rv_end_month;
      WheelView rvEndMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvEndMonth == null) {
        break missingId;
      }

      id = R.id.rv_end_year;
      WheelView rvEndYear = ViewBindings.findChildViewById(rootView, id);
      if (rvEndYear == null) {
        break missingId;
      }

      id = R.id.rv_start_day;
      WheelView rvStartDay = ViewBindings.findChildViewById(rootView, id);
      if (rvStartDay == null) {
        break missingId;
      }

      id = R.id.rv_start_month;
      WheelView rvStartMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvStartMonth == null) {
        break missingId;
      }

      id = R.id.rv_start_year;
      WheelView rvStartYear = ViewBindings.findChildViewById(rootView, id);
      if (rvStartYear == null) {
        break missingId;
      }

      // From here on the TextViews are resolved. Each step overwrites id before its lookup, so the
      // failure path always sees the id of the view that came back null.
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

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_end_day;
      TextView tvEndDay = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDay == null) {
        break missingId;
      }

      id = R.id.tv_end_month;
      TextView tvEndMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvEndMonth == null) {
        break missingId;
      }

      id = R.id.tv_end_year;
      TextView tvEndYear = ViewBindings.findChildViewById(rootView, id);
      if (tvEndYear == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_start_day;
      TextView tvStartDay = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDay == null) {
        break missingId;
      }

      id = R.id.tv_start_month;
      TextView tvStartMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvStartMonth == null) {
        break missingId;
      }

      id = R.id.tv_start_year;
      TextView tvStartYear = ViewBindings.findChildViewById(rootView, id);
      if (tvStartYear == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // All seventeen lookups succeeded to get here; the cast requires the root to be a
      // ConstraintLayout.
      return new DialogFragmentDatePickBinding((ConstraintLayout) rootView, rvEndDay, rvEndMonth,
          rvEndYear, rvStartDay, rvStartMonth, rvStartYear, tvCancel, tvChoose, tvEnd, tvEndDay,
          tvEndMonth, tvEndYear, tvStart, tvStartDay, tvStartMonth, tvStartYear, tvSure);
    }
    // For example, if the first sixteen views exist but tv_sure does not, id equals R.id.tv_sure
    // and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
