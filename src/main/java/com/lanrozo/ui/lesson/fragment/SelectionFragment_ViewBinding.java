/*
 * Binds SelectionFragment's two lists, rvCourse and rvPpt, to R.id.rv_course and R.id.rv_ppt, and
 * on unbind clears both and drops the target reference.
 */
package com.lanrozo.ui.lesson.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrozo.R;

public class SelectionFragment_ViewBinding implements Unbinder {
  public SelectionFragment target;

  @UiThread
  public SelectionFragment_ViewBinding(SelectionFragment target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing or the view is not a
    // RecyclerView.
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    target.rvPpt = Utils.findRequiredViewAsType(source, R.id.rv_ppt, "field 'rvPpt'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectionFragment target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourse = null;
    target.rvPpt = null;
  }
}
