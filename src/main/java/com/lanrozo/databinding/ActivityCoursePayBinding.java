/*
 * Inflates or binds the activity_course_pay layout and keeps typed references to its root and
 * twelve required child views: the course cover and texts, the price and total, three payment
 * radio buttons with their group, the top bar and the pay and recharge buttons. Both inflate
 * methods end in bind, which checks every id and fails on the first absent one. Fields are final
 * and set once, so a binding cannot be pointed at other views later.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

/**
 * Holds the views of activity_course_pay, the course payment screen: the course, its price, the
 * payment methods and the pay button. Its root must be a LinearLayout, or the cast in bind fails.
 */
public final class ActivityCoursePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so only TextView's API is available through this field.
   */
  @NonNull
  public final TextView bnPay;

  @NonNull
  public final TextView bnRecharge;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView price;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbBalance;

  @NonNull
  public final RadioButton rbWx;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvTotal;

  /**
   * Takes every view already found by bind; the argument order must match the field list, since
   * several share the type TextView and a swap would still compile.
   */
  private ActivityCoursePayBinding(@NonNull LinearLayout rootView, @NonNull TextView bnPay,
      @NonNull TextView bnRecharge, @NonNull ImageView cover, @NonNull TextView price,
      @NonNull RadioButton rbAlipay, @NonNull RadioButton rbBalance, @NonNull RadioButton rbWx,
      @NonNull RadioGroup rg, @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull TopBar topBar, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.bnPay = bnPay;
    this.bnRecharge = bnRecharge;
    this.cover = cover;
    this.price = price;
    this.rbAlipay = rbAlipay;
    this.rbBalance = rbBalance;
    this.rbWx = rbWx;
    this.rg = rg;
    this.subTitle = subTitle;
    this.title = title;
    this.topBar = topBar;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursePayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent still supplies layout params, then adds the root itself;
    // passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursePayBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every lookup sets id before searching, so a break leaves id naming the absent view; the
    // order is bn_pay, bn_recharge, cover, price, rb_alipay, rb_balance, rb_wx, rg, sub_title,
    // title, top_bar, tv_total, and only the first absent one is reported.
    missingId: {
      id = R.id.bn_pay;
      TextView bnPay = ViewBindings.findChildViewById(rootView, id);
      if (bnPay == null) {
        break missingId;
      }

      id = R.id.bn_recharge;
      TextView bnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (bnRecharge == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rb_alipay;
      RadioButton rbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rb_balance;
      RadioButton rbBalance = ViewBindings.findChildViewById(rootView, id);
      if (rbBalance == null) {
        break missingId;
      }

      id = R.id.rb_wx;
      RadioButton rbWx = ViewBindings.findChildViewById(rootView, id);
      if (rbWx == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new ActivityCoursePayBinding((LinearLayout) rootView, bnPay, bnRecharge, cover, price,
          rbAlipay, rbBalance, rbWx, rg, subTitle, title, topBar, tvTotal);
    }
    // Only reached through a break; getResourceName gives a readable package:type/entry name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
