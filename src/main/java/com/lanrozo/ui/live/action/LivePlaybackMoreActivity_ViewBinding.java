/*
 * Butter Knife binding for LivePlaybackMoreActivity: it looks up the required top bar,
 * RecyclerView and pull-to-refresh frame under the root view, stores them in the activity's
 * fields, and unbind sets them back to null.
 */
package com.lanrozo.ui.live.action;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class LivePlaybackMoreActivity_ViewBinding implements Unbinder {

  private LivePlaybackMoreActivity target;

  @UiThread
  public LivePlaybackMoreActivity_ViewBinding(LivePlaybackMoreActivity target) {
    // Activity form: uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePlaybackMoreActivity_ViewBinding(LivePlaybackMoreActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePlaybackMoreActivity target = this.target;
    // Only the first unbind succeeds; a later one throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rv = null;
    target.ptr = null;
  }
}
