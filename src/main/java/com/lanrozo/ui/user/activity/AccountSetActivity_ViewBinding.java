/*
 * Wires AccountSetActivity's views: it looks up the top bar and the status label into the
 * activity's fields. It also attaches click handlers to the three action views, all of which call
 * the activity's single OnClick method. The click views are kept in fields so that unbind can
 * detach their listeners.
 */
package com.lanrozo.ui.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public class AccountSetActivity_ViewBinding implements Unbinder {
  public AccountSetActivity target;

  public View modifyPhoneView;

  public View bindWxView;

  public View logoffView;

  @UiThread
  public AccountSetActivity_ViewBinding(AccountSetActivity target) {
    // The one-argument constructor binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSetActivity_ViewBinding(final AccountSetActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.bindStatus = Utils.findRequiredViewAsType(source, R.id.bind_status, "field 'bindStatus'", TextView.class);
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // each of these ids must exist.
    view = Utils.findRequiredView(source, R.id.modify_phone, "method 'OnClick'");
    modifyPhoneView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, which
    // limits double handling of a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_wx, "method 'OnClick'");
    bindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logoff, "method 'OnClick'");
    logoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSetActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.bindStatus = null;

    modifyPhoneView.setOnClickListener(null);
    modifyPhoneView = null;
    bindWxView.setOnClickListener(null);
    bindWxView = null;
    logoffView.setOnClickListener(null);
    logoffView = null;
  }
}
