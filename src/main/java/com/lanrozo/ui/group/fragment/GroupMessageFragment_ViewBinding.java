/*
 * Looks up rv and swipe in the fragment's source view and writes them into GroupMessageFragment;
 * unbind() clears both fields again.
 */
package com.lanrozo.ui.group.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrozo.R;

public class GroupMessageFragment_ViewBinding implements Unbinder {
  public GroupMessageFragment target;

  @UiThread
  public GroupMessageFragment_ViewBinding(GroupMessageFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMessageFragment target = this.target;
    // Guards against double unbinding: once target is cleared, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.swipe = null;
  }
}
