/*
 * Binds the invoice form's views to the activity's fields and sends clicks on the confirm button
 * to the activity's onClick through a debouncing listener. The confirm view is kept in sureView so
 * unbind can detach its listener. unbind clears every bound field and throws if called twice.
 */
package com.lanrozo.ui.shop.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;

public class FillInvoiceActivity_ViewBinding implements Unbinder {
  private FillInvoiceActivity target;

  private View sureView;

  @UiThread
  public FillInvoiceActivity_ViewBinding(FillInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillInvoiceActivity_ViewBinding(final FillInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    // dividerInvoice is fetched as a plain View with no type check, matching its View field type.
    target.dividerInvoice = Utils.findRequiredView(source, R.id.divider_invoice, "field 'dividerInvoice'");
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.etHead = Utils.findRequiredViewAsType(source, R.id.et_head, "field 'etHead'", EditText.class);
    target.etDuty = Utils.findRequiredViewAsType(source, R.id.et_duty, "field 'etDuty'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The description names the method, so a missing view reports which click handler could not be
    // bound.
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
    sureView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable callback has run on the
    // main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FillInvoiceActivity target = this.target;
    // Throwing here keeps a second unbind from acting on an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.llInvoice = null;
    target.dividerInvoice = null;
    target.rg = null;
    target.etHead = null;
    target.etDuty = null;
    target.etPhone = null;

    // Removing the listener drops the button's reference to the listener that captured the
    // activity.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
