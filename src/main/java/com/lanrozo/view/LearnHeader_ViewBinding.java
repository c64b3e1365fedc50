/*
 * Fills and clears LearnHeader's four annotated view fields. The constructor looks up each id in
 * source and stores the view in the target's field, so a missing id or a wrong view type fails
 * right there. unbind sets every field and the stored target to null, so calling it a second time
 * throws.
 */
package com.lanrozo.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrozo.R;

public class LearnHeader_ViewBinding implements Unbinder {
  private LearnHeader target;

  @UiThread
  public LearnHeader_ViewBinding(LearnHeader target) {
    // Uses the header itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public LearnHeader_ViewBinding(LearnHeader target, View source) {
    this.target = target;

    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.linenTop = Utils.findRequiredView(source, R.id.linen_top, "field 'linenTop'");
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassName = null;
    target.tvMore = null;
    target.linenTop = null;
    target.parent = null;
  }
}
