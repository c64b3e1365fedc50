/*
 * Connects a VoicePlayerBar to its child views and click handlers in the ButterKnife style. The
 * constructor looks up four display views and three clickable views under a root view, and sends
 * every click to the bar's onViewClicked. The instance keeps the bar and the clickable views so
 * that unbind can later null the bar's fields and detach each listener. unbind may be called only
 * once, after binding.
 */
package com.lanrozo.voiceplayer;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;

public class VoicePlayerBar_ViewBinding implements Unbinder {
  private VoicePlayerBar target;

  private View rlPlayBarView;

  private View ivPlayStateView;

  private View ivPlayBarCloseView;

  @UiThread
  public VoicePlayerBar_ViewBinding(VoicePlayerBar target) {
    // Uses the bar itself as the root to search, which the call allows only because VoicePlayerBar
    // is a View.
    this(target, target);
  }

  @UiThread
  public VoicePlayerBar_ViewBinding(final VoicePlayerBar target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is not found
    // under source, so a layout missing any of these ids fails at bind time.
    target.ivVoiceImage = Utils.findRequiredViewAsType(source, R.id.tv_voise_image, "field 'ivVoiceImage'", ImageView.class);
    target.tvPlayBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_playbar_title, "field 'tvPlayBarTitle'", TextView.class);
    target.tvPlayBarTime = Utils.findRequiredViewAsType(source, R.id.tv_playbar_time, "field 'tvPlayBarTime'", TextView.class);
    target.tvAlbumName = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'tvAlbumName'", TextView.class);
    // The view is kept both in the bar's field and locally in rlPlayBarView, so unbind can still
    // remove its listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.rl_playbar, "field 'rlPlayBar' and method 'onViewClicked'");
    target.rlPlayBar = Utils.castView(view, R.id.rl_playbar, "field 'rlPlayBar'", RelativeLayout.class);
    rlPlayBarView = view;
    // The debouncing listener drops clicks that come too soon after one already handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playbar_play_state, "field 'ivPlayState' and method 'onViewClicked'");
    target.ivPlayState = Utils.castView(view, R.id.playbar_play_state, "field 'ivPlayState'", ImageView.class);
    ivPlayStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close button gets a click handler but no field. All three listeners call the same method
    // with the clicked view, which is how onViewClicked can tell them apart.
    view = Utils.findRequiredView(source, R.id.iv_playbar_close, "method 'onViewClicked'");
    ivPlayBarCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoicePlayerBar target = this.target;
    // A second unbind finds the target already null and throws, because the fields were cleared
    // the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVoiceImage = null;
    target.tvPlayBarTitle = null;
    target.tvPlayBarTime = null;
    target.tvAlbumName = null;
    target.rlPlayBar = null;
    target.ivPlayState = null;

    // Removing the listeners means these views stop holding the anonymous listeners, which
    // reference the bar.
    rlPlayBarView.setOnClickListener(null);
    rlPlayBarView = null;
    ivPlayStateView.setOnClickListener(null);
    ivPlayStateView = null;
    ivPlayBarCloseView.setOnClickListener(null);
    ivPlayBarCloseView = null;
  }
}
