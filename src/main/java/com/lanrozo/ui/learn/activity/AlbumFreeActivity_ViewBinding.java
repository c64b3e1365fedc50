/*
 * Binds AlbumFreeActivity's nine view fields and routes taps on the play-all button to the
 * activity's onClick, then releases both on unbind. A lookup throws when an id is missing or the
 * view is of the wrong type. The play-all view is kept in its own field because unbind must detach
 * its listener after the target's fields are cleared. A second unbind throws
 * IllegalStateException.
 */
package com.lanrozo.ui.learn.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;
import com.lanrozo.voiceplayer.VoicePlayerBar;

public class AlbumFreeActivity_ViewBinding implements Unbinder {
  private AlbumFreeActivity target;

  private View tvPlayAllView;

  @UiThread
  public AlbumFreeActivity_ViewBinding(AlbumFreeActivity target) {
    // Uses the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumFreeActivity_ViewBinding(final AlbumFreeActivity target, View source) {
    this.target = target;

    target.ivImagePlus = Utils.findRequiredViewAsType(source, R.id.iv_image_plus, "field 'ivImagePlus'", ImageView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'space'", Space.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    View view;
    // Looked up once as a plain View, so the same reference serves the typed field, the click
    // listener and the later unbind.
    view = Utils.findRequiredView(source, R.id.tv_play_all, "field 'tvPlayAll' and method 'onClick'");
    target.tvPlayAll = Utils.castView(view, R.id.tv_play_all, "field 'tvPlayAll'", TextView.class);
    tvPlayAllView = view;
    // The debouncing listener drops rapid repeat taps, so a fast double tap calls onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUpdateNum = Utils.findRequiredViewAsType(source, R.id.tv_update_num, "field 'tvUpdateNum'", TextView.class);
    target.rvFreeCourse = Utils.findRequiredViewAsType(source, R.id.rv_free_course, "field 'rvFreeCourse'", RecyclerView.class);
    target.voicePlayerBar = Utils.findRequiredViewAsType(source, R.id.voice_player_bar, "field 'voicePlayerBar'", VoicePlayerBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumFreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImagePlus = null;
    target.space = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.appBarLayout = null;
    target.tvPlayAll = null;
    target.tvUpdateNum = null;
    target.rvFreeCourse = null;
    target.voicePlayerBar = null;

    // Detaching the listener stops the view from holding the activity through the anonymous
    // listener, which captures target.
    tvPlayAllView.setOnClickListener(null);
    tvPlayAllView = null;
  }
}
