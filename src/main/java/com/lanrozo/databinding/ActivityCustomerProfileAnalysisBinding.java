/*
 * Binds the customer profile analysis layout into one holder, so callers reach each chart, the
 * title bar and the two dormant description texts through typed final fields instead of repeated
 * lookups. The inflate overloads turn the layout resource into a view tree and hand its root to
 * bind. bind finds each required child by id, and if one is absent it throws a
 * NullPointerException naming the first id it cannot find. Once built, the holder never changes:
 * every field is final and set only by the private constructor, which only bind calls.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.view.ColumnarChartView;
import com.lanrozo.view.PieChartView;
import com.lanrozo.view.TitleBar;

/**
 * Holds the root LinearLayout plus nine child views, and instances come only from bind or the
 * inflate overloads that call it.
 */
public final class ActivityCustomerProfileAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChartView pie1;

  /**
   * Typed as ColumnarChartView, as are pie3 through pie6; only pie1 is a PieChartView.
   */
  @NonNull
  public final ColumnarChartView pie2;

  @NonNull
  public final ColumnarChartView pie3;

  @NonNull
  public final ColumnarChartView pie4;

  @NonNull
  public final ColumnarChartView pie5;

  @NonNull
  public final ColumnarChartView pie6;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDormantDesc;

  @NonNull
  public final TextView tvDormantDesc2;

  /**
   * Private, so no instance can exist with a field left unset: bind passes in only views it has
   * already checked for null.
   */
  private ActivityCustomerProfileAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull PieChartView pie1, @NonNull ColumnarChartView pie2, @NonNull ColumnarChartView pie3,
      @NonNull ColumnarChartView pie4, @NonNull ColumnarChartView pie5,
      @NonNull ColumnarChartView pie6, @NonNull TitleBar titleBar,
      @NonNull TextView tvDormantDesc, @NonNull TextView tvDormantDesc2) {
    this.rootView = rootView;
    this.pie1 = pie1;
    this.pie2 = pie2;
    this.pie3 = pie3;
    this.pie4 = pie4;
    this.pie5 = pie5;
    this.pie6 = pie6;
    this.titleBar = titleBar;
    this.tvDormantDesc = tvDormantDesc;
    this.tvDormantDesc2 = tvDormantDesc2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerProfileAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerProfileAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params that suit
    // the parent while leaving the attach to the next step; a true attachToParent needs a non-null
    // parent or addView fails.
    View root = inflater.inflate(R.layout.activity_customer_profile_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a child is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerProfileAnalysisBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.pie1;
      PieChartView pie1 = ViewBindings.findChildViewById(rootView, id);
      if (pie1 == null) {
        break missingId;
      }

      id = R.id.pie2;
      ColumnarChartView pie2 = ViewBindings.findChildViewById(rootView, id);
      if (pie2 == null) {
        break missingId;
      }

      id = R.id.pie3;
      ColumnarChartView pie3 = ViewBindings.findChildViewById(rootView, id);
      if (pie3 == null) {
        break missingId;
      }

      id = R.id.pie4;
      ColumnarChartView pie4 = ViewBindings.findChildViewById(rootView, id);
      if (pie4 == null) {
        break missingId;
      }

      id = R.id.pie5;
      ColumnarChartView pie5 = ViewBindings.findChildViewById(rootView, id);
      if (pie5 == null) {
        break missingId;
      }

      id = R.id.pie6;
      ColumnarChartView pie6 = ViewBindings.findChildViewById(rootView, id);
      if (pie6 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_dormant_desc;
      TextView tvDormantDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDormantDesc == null) {
        break missingId;
      }

      id = R.id.tv_dormant_desc2;
      TextView tvDormantDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDormantDesc2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type ends
      // here with a ClassCastException, after all nine lookups have passed.
      return new ActivityCustomerProfileAnalysisBinding((LinearLayout) rootView, pie1, pie2, pie3,
          pie4, pie5, pie6, titleBar, tvDormantDesc, tvDormantDesc2);
    }
    // Reached only through a break, so id holds the resource id of the first child that came back
    // null; with pie1 through pie5 found and pie6 absent, id is R.id.pie6 and its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
