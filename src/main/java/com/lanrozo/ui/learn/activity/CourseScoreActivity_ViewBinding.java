/*
 * Stores the score screen's title, toolbar, score, button and root views in CourseScoreActivity's
 * fields, and routes the button's debounced clicks to onViewClicked(). unbind() nulls the fields
 * and removes the listener, and it throws if called twice.
 */
package com.lanrozo.ui.learn.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;

/**
 * Binds the score screen's views and its button click.
 */
public class CourseScoreActivity_ViewBinding implements Unbinder {
  private CourseScoreActivity target;

  /**
   * Kept apart from target.tvBtn, which unbind() clears, so that the listener can still be
   * removed.
   */
  private View tvBtnView;

  @UiThread
  public CourseScoreActivity_ViewBinding(CourseScoreActivity target) {
    // Uses the activity's decor view as the place to search for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseScoreActivity_ViewBinding(final CourseScoreActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // Found once and then cast, so one lookup serves both the field and the listener; its
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolBar = null;
    target.tvScore = null;
    target.tvBtn = null;
    target.rlRoot = null;

    // Runs after the fields are cleared, which is why it uses tvBtnView rather than target.tvBtn.
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
  }
}
