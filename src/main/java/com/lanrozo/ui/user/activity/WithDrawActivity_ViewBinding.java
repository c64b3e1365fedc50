/*
 * Finds the cash-out screen's views in a source view, assigns them to the activity's fields, and
 * attaches the click handlers. unbind reverses all of this. The one-argument constructor uses the
 * window's decor view as the source. Every lookup is required, so a missing id or a wrong view
 * type fails at bind time with the field name in the message. The two clickable views are kept in
 * fields only so unbind can detach their listeners. unbind may run only once.
 */
package com.lanrozo.ui.user.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

/**
 * Binds the cash-out screen's views. The activity names its two click views by raw ids; here the
 * confirm button (tv_confirm) goes to withdraw and the withdraw-all text (tv_withdraw_total) to
 * otherClick.
 */
public class WithDrawActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private WithDrawActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View tvConfirmView;
  private View tvWithdrawTotalView;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // The decor view contains the whole window, so setContentView must have run before this is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.tv_can_withdraw is missing or is not a TextView; the quoted text names the
    // field in the error.
    target.tvCanWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw, "field 'tvCanWithdraw'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    // Found as a plain View first, because the same view supplies both a field and a click method.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'withdraw'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener ignores clicks that arrive right after one it has handled, so a
    // double tap calls withdraw once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_total, "field 'tvWithdrawTotal' and method 'otherClick'");
    target.tvWithdrawTotal = Utils.castView(view, R.id.tv_withdraw_total, "field 'tvWithdrawTotal'", TextView.class);
    tvWithdrawTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherClick(p0);
      }
    });
    target.tvDescUnit = Utils.findRequiredViewAsType(source, R.id.tv_desc_unit, "field 'tvDescUnit'", TextView.class);
    target.tvDescAccount = Utils.findRequiredViewAsType(source, R.id.tv_desc_account, "field 'tvDescAccount'", TextView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    // Bound as a plain View with no cast.
    target.bgTop = Utils.findRequiredView(source, R.id.bg_top, "field 'bgTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All view fields are nulled so the activity holds no views after unbind.
    target.tvCanWithdraw = null;
    target.et = null;
    target.tvConfirm = null;
    target.tvWithdrawTotal = null;
    target.tvDescUnit = null;
    target.tvDescAccount = null;
    target.tvAlipay = null;
    target.topBar = null;
    target.bgTop = null;

    // Detaching the listeners removes the views' references to the activity through the click
    // handlers.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvWithdrawTotalView.setOnClickListener(null);
    tvWithdrawTotalView = null;
  }
}
