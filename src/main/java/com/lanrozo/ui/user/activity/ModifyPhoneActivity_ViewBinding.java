/*
 * Hooks the two buttons of the phone-change screen to the activity's onClick method and unhooks
 * them on unbind. Each button is found by id in the view tree; the one-argument constructor uses
 * the window's decor view. Each button gets a DebouncingOnClickListener, which drops rapid repeat
 * clicks before forwarding the clicked view. Both buttons share one handler, so onClick must tell
 * them apart by the view's id.
 */
package com.lanrozo.ui.user.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;

public final class ModifyPhoneActivity_ViewBinding implements Unbinder {
  public ModifyPhoneActivity target;

  public View yzmButton;

  public View modifyButton;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bn_yzm, "method 'onClick'");
    yzmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_modify, "method 'onClick'");
    modifyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws. No activity fields are bound here, so only the
    // listeners and button references are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    yzmButton.setOnClickListener(null);
    yzmButton = null;
    modifyButton.setOnClickListener(null);
    modifyButton = null;
  }
}
