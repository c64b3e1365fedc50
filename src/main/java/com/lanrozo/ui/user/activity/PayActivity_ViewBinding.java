/*
 * Binds PayActivity's toolbar and five text fields, and wires the recharge and confirm views to
 * recharge and sure with debounced clicks. Only this binding holds those two views, since the
 * activity has no fields for them, and unbind uses them to remove the listeners.
 */
package com.lanrozo.ui.user.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View rechargeView;

  private View sureView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so layout mismatches
    // show up as soon as the activity binds.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvInsufficient = Utils.findRequiredViewAsType(source, R.id.tv_insufficient, "field 'tvInsufficient'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'recharge'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'sure'");
    sureView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap on confirm calls sure once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tvBalance = null;
    target.tvPrice = null;
    target.tvInsufficient = null;
    target.tvTotal = null;

    // Listeners are removed before the references are dropped, so neither view keeps calling into
    // the activity after unbind.
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
