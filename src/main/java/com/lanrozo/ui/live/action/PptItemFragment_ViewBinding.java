/*
 * Butter Knife binding for PptItemFragment: finds the required RecyclerView under the given root
 * for the fragment's rv field, and unbind clears it.
 */
package com.lanrozo.ui.live.action;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrozo.R;

public class PptItemFragment_ViewBinding implements Unbinder {

  private PptItemFragment target;

  @UiThread
  public PptItemFragment_ViewBinding(PptItemFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PptItemFragment target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
