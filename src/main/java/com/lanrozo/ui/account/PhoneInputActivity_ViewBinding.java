/*
 * Butter Knife binding for PhoneInputActivity: it finds four views by id and assigns them to the
 * activity, forwards each text change in et to OnTextChanged, and routes clicks on tv_yzm and
 * ib_navigation to onClick and back through debouncing listeners. The views and the watcher it
 * attaches are held in fields so unbind can detach exactly those listeners, and unbind can run
 * only once.
 */
package com.lanrozo.ui.account;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;

public class PhoneInputActivity_ViewBinding implements Unbinder {
  public PhoneInputActivity target;

  public View etView;

  /**
   * Kept so unbind can remove this same watcher instance, since removeTextChangedListener needs
   * the object that was added.
   */
  public TextWatcher etTextWatcher;

  public View tvYzmView;

  public View navigationView;

  @UiThread
  public PhoneInputActivity_ViewBinding(PhoneInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneInputActivity_ViewBinding(final PhoneInputActivity target, View source) {
    this.target = target;

    View view;
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // et is both a bound field and a listener source, so it is found once, then cast and stored.
    view = Utils.findRequiredView(source, R.id.et, "field 'et' and method 'OnTextChanged'");
    target.et = Utils.castView(view, R.id.et, "field 'et'", EditText.class);
    etView = view;
    // Only onTextChanged forwards the new text; the before and after callbacks are empty.
    etTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.OnTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'tvYzm' and method 'onClick'");
    target.tvYzm = Utils.castView(view, R.id.tv_yzm, "field 'tvYzm'", TextView.class);
    tvYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_navigation, "method 'back'");
    navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneInputActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.et = null;
    target.tvYzm = null;
    target.tvAgreement = null;

    ((TextView) etView).removeTextChangedListener(etTextWatcher);
    etTextWatcher = null;
    etView = null;
    tvYzmView.setOnClickListener(null);
    tvYzmView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
  }
}
