/*
 * Binds SetupActivity's views and routes six clickable views to one handler. The constructor fills
 * the three view fields, then attaches a debouncing click listener to each of the six ids. Each
 * listener passes the clicked view to onItemClick, so the activity can tell the clicks apart.
 * unbind clears the fields and removes all six listeners, and it throws if the bindings are
 * already cleared.
 */
package com.lanrozo.ui.user.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public class SetupActivity_ViewBinding implements Unbinder {
  private SetupActivity target;

  /**
   * Kept only so unbind can remove the click listeners; apart from bn_exit, none of these views
   * has a field in the activity.
   */
  private View bnExitView;
  private View personInfoView;
  private View accountSetView;
  private View welcomeScoreView;
  private View clearCacheView;
  private View aboutUsView;

  @UiThread
  public SetupActivity_ViewBinding(SetupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetupActivity_ViewBinding(final SetupActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    // The cache text view is bound only as a field, while the clickable row for clearing the cache
    // is the separate ll_clear view wired below.
    target.clearCache = Utils.findRequiredViewAsType(source, R.id.clear_cache, "field 'clearCache'", TextView.class);
    // The exit button is both a field and a click source, so one lookup is cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.bn_exit, "field 'bnExit' and method 'onItemClick'");
    target.bnExit = Utils.castView(view, R.id.bn_exit, "field 'bnExit'", Button.class);
    bnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 rather than a fixed value lets one handler serve all six ids.
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_info, "method 'onItemClick'");
    personInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_set, "method 'onItemClick'");
    accountSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.welcome_score, "method 'onItemClick'");
    welcomeScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear, "method 'onItemClick'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'onItemClick'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.clearCache = null;
    target.bnExit = null;

    // Listeners are detached before the view references are dropped, so the views no longer point
    // back to the activity.
    bnExitView.setOnClickListener(null);
    bnExitView = null;
    personInfoView.setOnClickListener(null);
    personInfoView = null;
    accountSetView.setOnClickListener(null);
    accountSetView = null;
    welcomeScoreView.setOnClickListener(null);
    welcomeScoreView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
  }
}
