/*
 * Binds the activity_commission_order layout to a background view, a list, a TopBar and four text
 * views under a ConstraintLayout root. inflate passes the inflated root to bind. bind resolves the
 * seven ids in order and builds the binding only when all are found, and otherwise throws, naming
 * the missing id.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public final class ActivityCommissionOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgTop;

  @NonNull
  public final RecyclerView rv;

  /**
   * Typed as TopBar from the widget package, not the TitleBar used by other bindings in this
   * package, so the layout must use that class at top_bar.
   */
  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvScreen;

  /**
   * R.id.tv_time is also used by the check-code layout; lookups are scoped to rootView, so the two
   * layouts do not clash.
   */
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Only bind calls this, in the same argument order as its lookups.
   */
  private ActivityCommissionOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View bgTop,
      @NonNull RecyclerView rv, @NonNull TopBar topBar, @NonNull TextView tvScreen,
      @NonNull TextView tvTime, @NonNull TextView tvTotalNum, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.bgTop = bgTop;
    this.rv = rv;
    this.topBar = topBar;
    this.tvScreen = tvScreen;
    this.tvTime = tvTime;
    this.tvTotalNum = tvTotalNum;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommissionOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommissionOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is manual, below.
    View root = inflater.inflate(R.layout.activity_commission_order, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommissionOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before every lookup, so if tv_total_num is absent it holds R.id.tv_total_num
    // when the block is left.
    missingId: {
      id = R.id.bg_top;
      View bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityCommissionOrderBinding((ConstraintLayout) rootView, bgTop, rv, topBar,
          tvScreen, tvTime, tvTotalNum, tvTotalPrice);
    }
    // Turns the failing id into its package:type/entry name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
