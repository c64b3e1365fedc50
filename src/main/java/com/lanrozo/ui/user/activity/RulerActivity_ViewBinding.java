/*
 * Binds RulerActivity's top bar and description text as required views and nulls them on unbind,
 * which may run only once.
 */
package com.lanrozo.ui.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public class RulerActivity_ViewBinding implements Unbinder {
  public RulerActivity target;

  @UiThread
  public RulerActivity_ViewBinding(RulerActivity target) {
    // Searches from the decor view, so the content view has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RulerActivity_ViewBinding(RulerActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RulerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvDescription = null;
  }
}
