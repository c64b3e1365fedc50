/*
 * Fills AccountQuesActivity's title, toolbar and two question/answer text views from a root view,
 * and unbind nulls those six fields again. No click listeners are attached, so unbinding only
 * clears the fields and the target.
 */
package com.lanrozo.ui.user.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrozo.R;

public class AccountQuesActivity_ViewBinding implements Unbinder {
  private AccountQuesActivity target;

  @UiThread
  public AccountQuesActivity_ViewBinding(AccountQuesActivity target) {
    // With no root given, the lookups search from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountQuesActivity_ViewBinding(AccountQuesActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field when its id is missing or the
    // view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvQuestionsOne = Utils.findRequiredViewAsType(source, R.id.tv_questions_one, "field 'tvQuestionsOne'", TextView.class);
    target.tvResultOne = Utils.findRequiredViewAsType(source, R.id.tv_result_one, "field 'tvResultOne'", TextView.class);
    target.tvQuestionsTwo = Utils.findRequiredViewAsType(source, R.id.tv_questions_two, "field 'tvQuestionsTwo'", TextView.class);
    target.tvResultTwo = Utils.findRequiredViewAsType(source, R.id.tv_result_two, "field 'tvResultTwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountQuesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields, so a second unbind throws.
    this.target = null;

    target.tvTitle = null;
    target.toolBar = null;
    target.tvQuestionsOne = null;
    target.tvResultOne = null;
    target.tvQuestionsTwo = null;
    target.tvResultTwo = null;
  }
}
