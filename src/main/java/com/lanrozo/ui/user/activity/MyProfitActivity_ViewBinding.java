/*
 * Connects MyProfitActivity's annotated fields and click handlers to the views of its layout. The
 * constructor looks up each id under the source view, assigns typed references into the activity's
 * fields, and attaches a click listener that calls the matching activity method. Each clicked view
 * is also kept in a field of its own. unbind then nulls the activity's fields and detaches those
 * listeners, and it may run only once per binding.
 */
package com.lanrozo.ui.user.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public class MyProfitActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private MyProfitActivity target;

  /**
   * Views that carry click listeners, held so unbind can remove those listeners; bn_detail is held
   * only here, because the activity has no field for it.
   */
  private View modifyNameView;
  private View modifyAlipayView;
  private View nameView;
  private View alipayView;
  private View withdrawButtonView;
  private View detailView;

  @UiThread
  public MyProfitActivity_ViewBinding(MyProfitActivity target) {
    // Binding against the activity's decor view reaches every view in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfitActivity_ViewBinding(final MyProfitActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    target.tvTotalAccount = Utils.findRequiredViewAsType(source, R.id.tv_total_account, "field 'tvTotalAccount'", TextView.class);
    target.tvAccounted = Utils.findRequiredViewAsType(source, R.id.tv_accounted, "field 'tvAccounted'", TextView.class);
    target.tvRealNameDesc = Utils.findRequiredViewAsType(source, R.id.tv_real_name_desc, "field 'tvRealNameDesc'", TextView.class);
    target.tvAlipayNumberDesc = Utils.findRequiredViewAsType(source, R.id.tv_alipay_number_desc, "field 'tvAlipayNumberDesc'", TextView.class);
    // One lookup serves both the field and the click: the view is found once, cast to TextView for
    // the field, and reused for the listener. A missing id or a wrong type makes these helpers
    // throw, with the quoted text naming the field and method.
    view = Utils.findRequiredView(source, R.id.tv_name_modify, "field 'tvNameModify' and method 'modify'");
    target.tvNameModify = Utils.castView(view, R.id.tv_name_modify, "field 'tvNameModify'", TextView.class);
    modifyNameView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modify();
      }
    });
    // Both modify links call the same method, just as both info fields call inputInfo below.
    view = Utils.findRequiredView(source, R.id.tv_alipay_modify, "field 'tvAlipayModify' and method 'modify'");
    target.tvAlipayModify = Utils.castView(view, R.id.tv_alipay_modify, "field 'tvAlipayModify'", TextView.class);
    modifyAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modify();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'inputInfo'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alipay, "field 'tvAlipay' and method 'inputInfo'");
    target.tvAlipay = Utils.castView(view, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_withdraw, "field 'bnWithdraw' and method 'withdraw'");
    target.bnWithdraw = Utils.castView(view, R.id.bn_withdraw, "field 'bnWithdraw'", Button.class);
    withdrawButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw();
      }
    });
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bn_detail, "method 'detail'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfitActivity target = this.target;
    // A second unbind fails here instead of dereferencing listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvWithdraw = null;
    target.tvTotalAccount = null;
    target.tvAccounted = null;
    target.tvRealNameDesc = null;
    target.tvAlipayNumberDesc = null;
    target.tvNameModify = null;
    target.tvAlipayModify = null;
    target.tvName = null;
    target.tvAlipay = null;
    target.bnWithdraw = null;
    target.etAccount = null;

    // Detaching the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    modifyNameView.setOnClickListener(null);
    modifyNameView = null;
    modifyAlipayView.setOnClickListener(null);
    modifyAlipayView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    withdrawButtonView.setOnClickListener(null);
    withdrawButtonView = null;
    detailView.setOnClickListener(null);
    detailView = null;
  }
}
