/*
 * Binds the device screen layout to typed final fields: its RelativeLayout root holds a button,
 * error and loading containers, a RecyclerView, a top bar and four text views. Either inflate
 * overload turns the layout resource into a view tree and passes its root to bind. bind checks
 * nine children in a fixed order and returns a holder only when all are present; otherwise it
 * throws a NullPointerException with the resource name of the first one missing. Callers then
 * reach each view through the fields and the root through getRoot.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

/**
 * The root is a RelativeLayout, and getRoot returns it with that type so callers need no cast.
 */
public final class ActivityDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bn;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvCon;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTit;

  /**
   * Private, and bind is its only caller, so each view reaching it has already been checked
   * against null.
   */
  private ActivityDeviceBinding(@NonNull RelativeLayout rootView, @NonNull Button bn,
      @NonNull LinearLayout llError, @NonNull LinearLayout llLoading, @NonNull RecyclerView rv,
      @NonNull TopBar topBar, @NonNull TextView tvCon, @NonNull TextView tvHeader,
      @NonNull TextView tvTip, @NonNull TextView tvTit) {
    this.rootView = rootView;
    this.bn = bn;
    this.llError = llError;
    this.llLoading = llLoading;
    this.rv = rv;
    this.topBar = topBar;
    this.tvCon = tvCon;
    this.tvHeader = tvHeader;
    this.tvTip = tvTip;
    this.tvTit = tvTit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes the layout params; attaching happens in
    // the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Checks run in this order: bn, ll_error, ll_loading, rv, top_bar, tv_con, tv_header, tv_tip,
    // tv_tit, and the first null skips all later ones.
    missingId: {
      id = R.id.bn;
      Button bn = ViewBindings.findChildViewById(rootView, id);
      if (bn == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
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

      id = R.id.tv_con;
      TextView tvCon = ViewBindings.findChildViewById(rootView, id);
      if (tvCon == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tit;
      TextView tvTit = ViewBindings.findChildViewById(rootView, id);
      if (tvTit == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, and only after every
      // child lookup has succeeded.
      return new ActivityDeviceBinding((RelativeLayout) rootView, bn, llError, llLoading, rv,
          topBar, tvCon, tvHeader, tvTip, tvTit);
    }
    // id still holds the value assigned just before the failing lookup; if rv were missing, the
    // message would carry the resource name for R.id.rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
