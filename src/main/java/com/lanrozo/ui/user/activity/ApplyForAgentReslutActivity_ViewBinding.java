/*
 * Wires ApplyForAgentReslutActivity's views into its fields and connects the confirm view to
 * onViewClick. Seven views are looked up directly by type. The confirm view is found once, cast to
 * TextView for its field and also kept as sureView so that unbind can remove its listener. unbind
 * clears every bound field and that listener.
 */
package com.lanrozo.ui.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public class ApplyForAgentReslutActivity_ViewBinding implements Unbinder {
  public ApplyForAgentReslutActivity target;

  public View sureView;

  @UiThread
  public ApplyForAgentReslutActivity_ViewBinding(ApplyForAgentReslutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForAgentReslutActivity_ViewBinding(final ApplyForAgentReslutActivity target,
      View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.group1 = Utils.findRequiredViewAsType(source, R.id.group1, "field 'group1'", Group.class);
    target.group2 = Utils.findRequiredViewAsType(source, R.id.group2, "field 'group2'", Group.class);
    target.tvExamine = Utils.findRequiredViewAsType(source, R.id.tv_examine, "field 'tvExamine'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvSubmitDesc = Utils.findRequiredViewAsType(source, R.id.tv_submit_desc, "field 'tvSubmitDesc'", TextView.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
    // The lookup description names both the field and the method because one view serves both, so
    // a missing id reports both uses.
    View view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
    // Clicks are debounced and call onViewClick without passing the view, matching its no-argument
    // signature.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyForAgentReslutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the exception above instead
    // of running twice.
    this.target = null;

    target.topBar = null;
    target.group1 = null;
    target.group2 = null;
    target.tvExamine = null;
    target.tvSubmit = null;
    target.tvSubmitDesc = null;
    target.tvSubmitTime = null;
    target.sure = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
