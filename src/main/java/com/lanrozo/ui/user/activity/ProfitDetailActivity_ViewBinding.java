/*
 * Assigns ProfitDetailActivity's three view fields from its layout and clears them again on
 * unbind; there are no click handlers to wire.
 */
package com.lanrozo.ui.user.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ProfitDetailActivity_ViewBinding implements Unbinder {
  private ProfitDetailActivity target;

  @UiThread
  public ProfitDetailActivity_ViewBinding(ProfitDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitDetailActivity_ViewBinding(ProfitDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // shows up when the binding is made.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitDetailActivity target = this.target;
    // Unbinding twice throws rather than silently nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rv = null;
    target.ptr = null;
  }
}
