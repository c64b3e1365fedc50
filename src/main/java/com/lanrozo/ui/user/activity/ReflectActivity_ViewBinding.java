/*
 * Binds ReflectActivity's views and sends clicks on both tv_btn_reflect and rl_bank to the same
 * onViewClicked(View), which tells them apart by id. Lookups fail at once, with a message naming
 * the field, if a view is missing or of the wrong type. unbind nulls the fields, removes both
 * listeners and throws if run twice.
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
import com.lanrozo.view.MyOneLineView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReflectActivity_ViewBinding implements Unbinder {
  private ReflectActivity target;

  /**
   * Held only so unbind can detach its listener.
   */
  private View btnReflectView;

  /**
   * Held only so unbind can detach its listener; rl_bank has no field in the activity.
   */
  private View bankView;

  @UiThread
  public ReflectActivity_ViewBinding(ReflectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReflectActivity_ViewBinding(final ReflectActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.olvReflectTotal = Utils.findRequiredViewAsType(source, R.id.olv_reflect_total, "field 'olvReflectTotal'", MyOneLineView.class);
    target.olvEditReflect = Utils.findRequiredViewAsType(source, R.id.olv_edit_reflect, "field 'olvEditReflect'", MyOneLineView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_reflect, "field 'tvBtnReflect' and method 'onViewClicked'");
    target.tvBtnReflect = Utils.castView(view, R.id.tv_btn_reflect, "field 'tvBtnReflect'", TextView.class);
    btnReflectView = view;
    // Passes the clicked view so onViewClicked can switch on its id; debouncing keeps a double tap
    // from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBankId = Utils.findRequiredViewAsType(source, R.id.tv_bank_id, "field 'tvBankId'", TextView.class);
    target.ivBankPic = Utils.findRequiredViewAsType(source, R.id.iv_bank_pic, "field 'ivBankPic'", CircleImageView.class);
    // rl_bank is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.rl_bank, "method 'onViewClicked'");
    bankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReflectActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolBar = null;
    target.tvBankName = null;
    target.olvReflectTotal = null;
    target.olvEditReflect = null;
    target.tvBtnReflect = null;
    target.tvBankId = null;
    target.ivBankPic = null;

    btnReflectView.setOnClickListener(null);
    btnReflectView = null;
    // Both stored views lose their listeners so neither keeps the activity reachable.
    bankView.setOnClickListener(null);
    bankView = null;
  }
}
