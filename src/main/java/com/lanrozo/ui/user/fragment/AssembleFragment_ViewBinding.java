/*
 * Finds the swipe-refresh layout and the RecyclerView in source and assigns them to
 * AssembleFragment's fields. unbind nulls both fields and may run only once. Each lookup is
 * required, so a missing id or wrong type fails at bind time.
 */
package com.lanrozo.ui.user.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrozo.R;

/**
 * Binds AssembleFragment's list and its pull-to-refresh; no clicks are bound.
 */
public class AssembleFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind can be detected.
   */
  private AssembleFragment target;

  @UiThread
  public AssembleFragment_ViewBinding(AssembleFragment target, View source) {
    this.target = target;

    // Throws if R.id.swipe is missing or is not a SwipeRefreshLayout.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssembleFragment target = this.target;
    // Unbinding twice throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.rv = null;
  }
}
