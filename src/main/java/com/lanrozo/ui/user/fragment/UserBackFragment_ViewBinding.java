/*
 * Looks up seven views by id in the source layout, stores them in the fragment's fields, and
 * clears them again on unbind. Each lookup is required and typed. The quoted field name is what
 * ButterKnife reports if a view is missing or has another type.
 */
package com.lanrozo.ui.user.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrozo.R;

public class UserBackFragment_ViewBinding implements Unbinder {
  public UserBackFragment target;

  @UiThread
  public UserBackFragment_ViewBinding(UserBackFragment target, View source) {
    this.target = target;

    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", TextView.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", TextView.class);
    target.tab3 = Utils.findRequiredViewAsType(source, R.id.tab3, "field 'tab3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    // Nulling the fields drops the fragment's references to the bound views.
    target.count = null;
    target.rv = null;
    target.swipe = null;
    target.llTab = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
  }
}
