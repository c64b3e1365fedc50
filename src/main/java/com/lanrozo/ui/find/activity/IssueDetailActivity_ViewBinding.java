/*
 * Connects IssueDetailActivity's bound fields and its onClick handler to views found under a root
 * view, and undoes that on unbind. The constructor looks up each required view and assigns it to
 * the activity. It routes the three clickable views through debouncing listeners to onClick.
 * unbind nulls the fields, detaches the listeners and fails if called twice.
 */
package com.lanrozo.ui.find.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;

public class IssueDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. null marks the bindings as already cleared.
   */
  private IssueDetailActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners. tv_right has no activity
   * field, so this is its only reference.
   */
  private View tvAnswerView;

  private View tvSendView;

  private View tvRightView;

  @UiThread
  public IssueDetailActivity_ViewBinding(IssueDetailActivity target) {
    // With no root given, the activity's decor view is searched, which covers its whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueDetailActivity_ViewBinding(final IssueDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Found and cast in two steps because this view is both a field and a click source.
    // ButterKnife's findRequired calls throw when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer' and method 'onClick'");
    target.tvAnswer = Utils.castView(view, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    tvAnswerView = view;
    // The debouncing listener drops a click that follows another one too quickly, so a double tap
    // cannot post an answer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", RelativeLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click is bound here, since the activity declares no field for tv_right.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueDetailActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.swipeView = null;
    target.rv = null;
    target.tvAnswer = null;
    target.layoutComment = null;
    target.etComment = null;
    target.tvSend = null;

    // Removing the listeners drops their captured reference to the activity.
    tvAnswerView.setOnClickListener(null);
    tvAnswerView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
