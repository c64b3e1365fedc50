/*
 * Butter Knife binding for CheckCodeActivity: the constructor looks up three views by id, assigns
 * them to the activity's fields, and wires tv_time to send and ib_navigation to back through
 * debouncing click listeners. unbind clears those fields and listeners and can run only once per
 * binding.
 */
package com.lanrozo.ui.account;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;
import com.lanrozo.view.PasswordEdit;

public class CheckCodeActivity_ViewBinding implements Unbinder {
  public CheckCodeActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners after the activity's fields
   * are nulled.
   */
  public View tvTimeView;

  public View navigationView;

  @UiThread
  public CheckCodeActivity_ViewBinding(CheckCodeActivity target) {
    // Uses the window's decor view as the root for finding the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckCodeActivity_ViewBinding(final CheckCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.pswEt = Utils.findRequiredViewAsType(source, R.id.psw_et, "field 'pswEt'", PasswordEdit.class);
    // tv_time is both a field and a click target, so it is found once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'send'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.send(v);
      }
    });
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
    CheckCodeActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.pswEt = null;
    target.tvTime = null;

    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
  }
}
