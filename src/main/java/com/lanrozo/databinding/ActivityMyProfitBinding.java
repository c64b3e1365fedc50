/*
 * Wraps the activity_my_profit layout in an object that holds its root ConstraintLayout and twenty
 * child views: buttons, an EditText, FrameLayouts, a TopBar and many TextViews. The inflate
 * overloads create the view tree and pass it to bind, which is also the entry point for a tree
 * inflated elsewhere. bind looks up every child by id in one fixed order and stops at the first
 * one that is absent. The constructor runs only after all twenty lookups succeed, so every public
 * field of a returned object refers to a real view in that tree.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public final class ActivityMyProfitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bnDetail;

  @NonNull
  public final Button bnWithdraw;

  @NonNull
  public final FrameLayout dividerBot;

  @NonNull
  public final FrameLayout dividerTop;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final FrameLayout flBot;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvAccounted;

  @NonNull
  public final TextView tvAccountedDesc;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvAlipayModify;

  @NonNull
  public final TextView tvAlipayNumberDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameModify;

  @NonNull
  public final TextView tvRealNameDesc;

  @NonNull
  public final TextView tvTotalAccount;

  @NonNull
  public final TextView tvTotalAccountDesc;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final TextView tvWithdrawDesc;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityMyProfitBinding(@NonNull ConstraintLayout rootView, @NonNull Button bnDetail,
      @NonNull Button bnWithdraw, @NonNull FrameLayout dividerBot, @NonNull FrameLayout dividerTop,
      @NonNull EditText etAccount, @NonNull FrameLayout flBot, @NonNull FrameLayout flTop,
      @NonNull TopBar topBar, @NonNull TextView tvAccounted, @NonNull TextView tvAccountedDesc,
      @NonNull TextView tvAlipay, @NonNull TextView tvAlipayModify,
      @NonNull TextView tvAlipayNumberDesc, @NonNull TextView tvName,
      @NonNull TextView tvNameModify, @NonNull TextView tvRealNameDesc,
      @NonNull TextView tvTotalAccount, @NonNull TextView tvTotalAccountDesc,
      @NonNull TextView tvWithdraw, @NonNull TextView tvWithdrawDesc) {
    this.rootView = rootView;
    this.bnDetail = bnDetail;
    this.bnWithdraw = bnWithdraw;
    this.dividerBot = dividerBot;
    this.dividerTop = dividerTop;
    this.etAccount = etAccount;
    this.flBot = flBot;
    this.flTop = flTop;
    this.topBar = topBar;
    this.tvAccounted = tvAccounted;
    this.tvAccountedDesc = tvAccountedDesc;
    this.tvAlipay = tvAlipay;
    this.tvAlipayModify = tvAlipayModify;
    this.tvAlipayNumberDesc = tvAlipayNumberDesc;
    this.tvName = tvName;
    this.tvNameModify = tvNameModify;
    this.tvRealNameDesc = tvRealNameDesc;
    this.tvTotalAccount = tvTotalAccount;
    this.tvTotalAccountDesc = tvTotalAccountDesc;
    this.tvWithdraw = tvWithdraw;
    this.tvWithdrawDesc = tvWithdrawDesc;
  }

  /**
   * Returns the view that was passed to bind, cast to ConstraintLayout, rather than a child found
   * by id.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters for the root, and
   * nothing gets attached.
   */
  @NonNull
  public static ActivityMyProfitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the view is added to it after
   * inflation.
   */
  @NonNull
  public static ActivityMyProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by hand below, so root always stays the
    // inflated view and never becomes parent.
    View root = inflater.inflate(R.layout.activity_my_profit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: a layout that lacks any of the twenty ids produces an exception here instead of a
   * null field later.
   */
  @NonNull
  public static ActivityMyProfitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id set to that lookup, so only the first missing view in
    // this order is reported. For example, if tv_name and tv_withdraw are both absent, the message
    // names tv_name and the later lookups never run.
    missingId: {
      id = R.id.bn_detail;
      // The generic lookup result is cast to Button on assignment. A view that has this id but a
      // different class therefore throws ClassCastException instead of breaking out.
      Button bnDetail = ViewBindings.findChildViewById(rootView, id);
      if (bnDetail == null) {
        break missingId;
      }

      id = R.id.bn_withdraw;
      Button bnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (bnWithdraw == null) {
        break missingId;
      }

      id = R.id.divider_bot;
      FrameLayout dividerBot = ViewBindings.findChildViewById(rootView, id);
      if (dividerBot == null) {
        break missingId;
      }

      id = R.id.divider_top;
      FrameLayout dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.fl_bot;
      FrameLayout flBot = ViewBindings.findChildViewById(rootView, id);
      if (flBot == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_accounted;
      TextView tvAccounted = ViewBindings.findChildViewById(rootView, id);
      if (tvAccounted == null) {
        break missingId;
      }

      id = R.id.tv_accounted_desc;
      TextView tvAccountedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountedDesc == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_alipay_modify;
      TextView tvAlipayModify = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipayModify == null) {
        break missingId;
      }

      id = R.id.tv_alipay_number_desc;
      TextView tvAlipayNumberDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipayNumberDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_modify;
      TextView tvNameModify = ViewBindings.findChildViewById(rootView, id);
      if (tvNameModify == null) {
        break missingId;
      }

      id = R.id.tv_real_name_desc;
      TextView tvRealNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameDesc == null) {
        break missingId;
      }

      id = R.id.tv_total_account;
      TextView tvTotalAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAccount == null) {
        break missingId;
      }

      id = R.id.tv_total_account_desc;
      TextView tvTotalAccountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAccountDesc == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_desc;
      TextView tvWithdrawDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawDesc == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ConstraintLayout. If it is not,
      // ClassCastException is thrown, even though every child was found.
      return new ActivityMyProfitBinding((ConstraintLayout) rootView, bnDetail, bnWithdraw,
          dividerBot, dividerTop, etAccount, flBot, flTop, topBar, tvAccounted, tvAccountedDesc,
          tvAlipay, tvAlipayModify, tvAlipayNumberDesc, tvName, tvNameModify, tvRealNameDesc,
          tvTotalAccount, tvTotalAccountDesc, tvWithdraw, tvWithdrawDesc);
    }
    // Converts the numeric id that failed into its full package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing null was dereferenced, so
    // callers see that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
