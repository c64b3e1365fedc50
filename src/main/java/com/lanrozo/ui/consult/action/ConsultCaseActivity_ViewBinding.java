/*
 * Looks up ConsultCaseActivity's top bar and grid by id, assigns them to its fields, and clears
 * them again on unbind.
 */
package com.lanrozo.ui.consult.action;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public class ConsultCaseActivity_ViewBinding implements Unbinder {
  public ConsultCaseActivity target;

  @UiThread
  public ConsultCaseActivity_ViewBinding(ConsultCaseActivity target) {
    // Without a source view, the activity's decor view is the root for both lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultCaseActivity_ViewBinding(ConsultCaseActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultCaseActivity target = this.target;
    // unbind works once; because target is set to null, a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rv = null;
  }
}
