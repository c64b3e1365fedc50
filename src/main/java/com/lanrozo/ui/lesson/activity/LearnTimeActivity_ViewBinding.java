/*
 * Binds LearnTimeActivity's three public view fields to views in its layout and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, and unbind may be
 * called only once.
 */
package com.lanrozo.ui.lesson.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public class LearnTimeActivity_ViewBinding implements Unbinder {
  public LearnTimeActivity target;

  @UiThread
  public LearnTimeActivity_ViewBinding(LearnTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnTimeActivity_ViewBinding(LearnTimeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the error message
    // names the quoted field.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail with the exception above.
    this.target = null;

    target.topBar = null;
    target.rv = null;
    target.swipe = null;
  }
}
