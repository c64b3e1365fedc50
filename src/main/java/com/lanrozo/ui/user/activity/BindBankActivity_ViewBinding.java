/*
 * Wires BindBankActivity's annotated fields and click handlers to views found in a source view,
 * and undoes that on unbind. The constructor looks up each id and casts it to the field's type. It
 * installs debouncing click listeners that forward both the bind button and the agreement text to
 * onViewClicked. unbind nulls every field and removes those two listeners. The two View fields
 * keep the clicked views so unbind can still reach them after the activity's fields are cleared.
 */
package com.lanrozo.ui.user.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;
import com.lanrozo.view.MyOneLineView;

public class BindBankActivity_ViewBinding implements Unbinder {
  private BindBankActivity target;

  private View view2131689727;

  private View view2131689701;

  @UiThread
  public BindBankActivity_ViewBinding(BindBankActivity target) {
    // When only the activity is given, lookups search its window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankActivity_ViewBinding(final BindBankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails at bind time and not later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.olvBandId = Utils.findRequiredViewAsType(source, R.id.olv_band_id, "field 'olvBandId'", MyOneLineView.class);
    target.olvBandName = Utils.findRequiredViewAsType(source, R.id.olv_band_name, "field 'olvBandName'", MyOneLineView.class);
    target.olvUserName = Utils.findRequiredViewAsType(source, R.id.olv_user_name, "field 'olvUserName'", MyOneLineView.class);
    target.olvIdCard = Utils.findRequiredViewAsType(source, R.id.olv_id_card, "field 'olvIdCard'", MyOneLineView.class);
    target.olvPhone = Utils.findRequiredViewAsType(source, R.id.olv_phone, "field 'olvPhone'", MyOneLineView.class);
    target.olvCaptcha = Utils.findRequiredViewAsType(source, R.id.olv_captcha, "field 'olvCaptcha'", MyOneLineView.class);
    // tv_btn_bind is both a field and a click target, which is why the error description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_btn_bind, "field 'tvBtnBind' and method 'onViewClicked'");
    target.tvBtnBind = Utils.castView(view, R.id.tv_btn_bind, "field 'tvBtnBind'", TextView.class);
    view2131689727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    view2131689701 = view;
    // DebouncingOnClickListener drops a click that closely follows another debounced click, so a
    // rapid double tap does not fire onViewClicked twice.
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
    BindBankActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.toolBar = null;
    target.olvBandId = null;
    target.olvBandName = null;
    target.olvUserName = null;
    target.olvIdCard = null;
    target.olvPhone = null;
    target.olvCaptcha = null;
    target.tvBtnBind = null;
    target.cbAgree = null;

    view2131689727.setOnClickListener(null);
    view2131689727 = null;
    view2131689701.setOnClickListener(null);
    view2131689701 = null;
  }
}
