/*
 * Binds the title bar field and routes the add button's clicks to the activity's add method,
 * undoing both on unbind. Views are looked up by id in the given tree, or in the window's decor
 * view for the one-argument constructor. A missing id fails with the quoted field or method name.
 * Clicks pass through a DebouncingOnClickListener. A second unbind finds target null and throws
 * IllegalStateException.
 */
package com.lanrozo.ui.user.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public class OnlineCounselActivity_ViewBinding implements Unbinder {
  public OnlineCounselActivity target;

  public View addWeChatButton;

  @UiThread
  public OnlineCounselActivity_ViewBinding(OnlineCounselActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineCounselActivity_ViewBinding(final OnlineCounselActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.bn_add, "method 'add'");
    addWeChatButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineCounselActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;

    addWeChatButton.setOnClickListener(null);
    addWeChatButton = null;
  }
}
