/*
 * Looks up SeeAllActivity's title, toolbar, list and swipe layout by id and stores them in its
 * fields; unbind sets them back to null.
 */
package com.lanrozo.ui.learn.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrozo.R;

public class SeeAllActivity_ViewBinding implements Unbinder {
  private SeeAllActivity target;

  @UiThread
  public SeeAllActivity_ViewBinding(SeeAllActivity target) {
    // The decor view of the activity's window is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeAllActivity_ViewBinding(final SeeAllActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.rvExpert = Utils.findRequiredViewAsType(source, R.id.rv_expert, "field 'rvExpert'", RecyclerView.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeAllActivity target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolBar = null;
    target.rvExpert = null;
    target.swipeView = null;
  }
}
