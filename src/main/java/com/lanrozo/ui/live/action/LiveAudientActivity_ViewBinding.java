/*
 * Butter Knife binding for LiveAudientActivity: it looks up the required video view, tab layout
 * and view pager under the root view, stores them in the activity's fields, and unbind sets them
 * back to null.
 */
package com.lanrozo.ui.live.action;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xyz.doikki.videoplayer.player.VideoView;
import com.google.android.material.tabs.TabLayout;
import com.lanrozo.R;

public class LiveAudientActivity_ViewBinding implements Unbinder {

  private LiveAudientActivity target;

  @UiThread
  public LiveAudientActivity_ViewBinding(LiveAudientActivity target) {
    // Activity form: uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveAudientActivity_ViewBinding(LiveAudientActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAudientActivity target = this.target;
    // Only the first unbind succeeds; a later one throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.tab = null;
    target.viewPager = null;
  }
}
