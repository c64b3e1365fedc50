/*
 * Holds typed references to the eleven child views of the activity_with_draw layout so callers
 * need no repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each required child by id and passes them all to the private constructor, and
 * it can also be called directly on a view inflated elsewhere. The returned object keeps the root
 * and its children in final fields, and getRoot exposes the root.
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

public final class ActivityWithDrawBinding implements ViewBinding {
  /**
   * The layout's root, typed as ConstraintLayout because bind casts the root it receives to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgTop;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText et;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvCanWithdraw;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDescAccount;

  @NonNull
  public final TextView tvDescUnit;

  @NonNull
  public final TextView tvWithdrawTotal;

  @NonNull
  public final TextView tvWithdrawWay;

  /**
   * Private, so an instance only comes from bind, which has already found every argument non-null.
   */
  private ActivityWithDrawBinding(@NonNull ConstraintLayout rootView, @NonNull View bgTop,
      @NonNull View divider, @NonNull EditText et, @NonNull TopBar topBar,
      @NonNull TextView tvAlipay, @NonNull TextView tvCanWithdraw, @NonNull TextView tvConfirm,
      @NonNull TextView tvDescAccount, @NonNull TextView tvDescUnit,
      @NonNull TextView tvWithdrawTotal, @NonNull TextView tvWithdrawWay) {
    this.rootView = rootView;
    this.bgTop = bgTop;
    this.divider = divider;
    this.et = et;
    this.topBar = topBar;
    this.tvAlipay = tvAlipay;
    this.tvCanWithdraw = tvCanWithdraw;
    this.tvConfirm = tvConfirm;
    this.tvDescAccount = tvDescAccount;
    this.tvDescUnit = tvDescUnit;
    this.tvWithdrawTotal = tvWithdrawTotal;
    this.tvWithdrawWay = tvWithdrawWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, when given, only supplies layout params
    // and attaching happens in addView below. Passing attachToParent true with a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_with_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithDrawBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block exits early on the first lookup that returns null. id still holds that
    // lookup's resource id, so the constructor is skipped and control reaches the throw after the
    // block.
    missingId: {
      id = R.id.bg_top;
      // Lookups run in field order and stop at the first miss, so only one absent view is reported
      // even when several are absent. findChildViewById searches beneath rootView, not rootView
      // itself.
      View bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_can_withdraw;
      TextView tvCanWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvCanWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_desc_account;
      TextView tvDescAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDescAccount == null) {
        break missingId;
      }

      id = R.id.tv_desc_unit;
      TextView tvDescUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDescUnit == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_total;
      TextView tvWithdrawTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTotal == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_way;
      TextView tvWithdrawWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawWay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ActivityWithDrawBinding((ConstraintLayout) rootView, bgTop, divider, et, topBar,
          tvAlipay, tvCanWithdraw, tvConfirm, tvDescAccount, tvDescUnit, tvWithdrawTotal,
          tvWithdrawWay);
    }
    // getResourceName turns the failed id into its full resource name. For example, if tv_confirm
    // were absent, bg_top through tv_can_withdraw would be found, the break would leave id at
    // tv_confirm, and the message would end with that entry name after its package and type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
