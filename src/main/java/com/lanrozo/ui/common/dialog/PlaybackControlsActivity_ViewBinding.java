/*
 * Finds the playback screen's views in source and stores them in the activity's fields. It then
 * installs debouncing click listeners and keeps every clicked view in clickViews. unbind() undoes
 * both: it nulls the fields and removes the listeners, and it may run only once.
 */
package com.lanrozo.ui.common.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;

/**
 * Binds PlaybackControlsActivity views and its click handlers: the skip and 15-second buttons go
 * to onBackOrFor, the bottom buttons, back and the subtitle to onBotBnClick, play/pause to
 * playOrPause.
 */
public final class PlaybackControlsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a second unbind() finds it null and throws.
   */
  public PlaybackControlsActivity target;

  /**
   * All eleven views that got a listener, kept so unbind() can remove them.
   */
  public View[] clickViews;

  /**
   * Binds against the activity's decor view, so the views must already be in its window's content.
   */
  @UiThread
  public PlaybackControlsActivity_ViewBinding(PlaybackControlsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaybackControlsActivity_ViewBinding(final PlaybackControlsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no such id or the view is of another type;
    // the quoted string names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    // tvSpeed and tvTimer are the ib_speed and ib_timer views, which are also in the bottom-button
    // group below.
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.ib_speed, "field 'tvSpeed'", TextView.class);
    target.ibBackward = Utils.findRequiredViewAsType(source, R.id.ib_backward, "field 'ibBackward'", ImageButton.class);
    target.ibForward = Utils.findRequiredViewAsType(source, R.id.ib_forward, "field 'ibForward'", ImageButton.class);
    target.ibList = Utils.findRequiredViewAsType(source, R.id.ib_list, "field 'ibList'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.ib_timer, "field 'tvTimer'", TextView.class);
    target.curTime = Utils.findRequiredViewAsType(source, R.id.cur_time, "field 'curTime'", TextView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'totalTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.ibPlayPause = Utils.findRequiredViewAsType(source, R.id.ib_play_pause, "field 'ibPlayPause'", ImageButton.class);

    // Some ids, such as ib_backward and ib_list, are fields above and also clickable here;
    // ib_back_15, ib_for_15 and ib_share are only clickable.
    int[] backOrFor = {R.id.ib_back_15, R.id.ib_backward, R.id.ib_for_15, R.id.ib_forward};
    int[] botBns = {R.id.back, R.id.tv_subtitle, R.id.ib_list, R.id.ib_share, R.id.ib_speed, R.id.ib_timer};
    // 4 + 6 + 1 = 11 slots: the two loops fill slots 0 to 9, and play/pause takes the last one.
    clickViews = new View[backOrFor.length + botBns.length + 1];
    int i = 0;
    for (int id : backOrFor) {
      View view = Utils.findRequiredView(source, id, "method 'onBackOrFor'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // p0 is the clicked view, which is how onBackOrFor learns which of the four was pressed.
          target.onBackOrFor(p0);
        }
      });
      clickViews[i++] = view;
    }
    for (int id : botBns) {
      View view = Utils.findRequiredView(source, id, "method 'onBotBnClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBotBnClick(p0);
        }
      });
      clickViews[i++] = view;
    }
    View view = Utils.findRequiredView(source, R.id.ib_play_pause, "method 'playOrPause'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playOrPause();
      }
    });
    // i is 10 here, after both loops.
    clickViews[i] = view;
  }

  @Override
  public void unbind() {
    PlaybackControlsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubtitle = null;
    target.title = null;
    target.cover = null;
    target.tvSpeed = null;
    target.ibBackward = null;
    target.ibForward = null;
    target.ibList = null;
    target.tvTimer = null;
    target.curTime = null;
    target.totalTime = null;
    target.seekBar = null;
    target.ibPlayPause = null;

    // Removing the listeners keeps the views from calling into the activity after unbinding.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
