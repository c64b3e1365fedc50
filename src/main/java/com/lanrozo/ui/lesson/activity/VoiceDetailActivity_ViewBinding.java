/*
 * Wires the voice player screen in the constructor. Thirteen fields are looked up in the root
 * view, then eleven views get debounced click listeners that forward to the activity, and each of
 * those views is kept in clickViews. unbind reverses both steps, nulling the fields and removing
 * every stored listener, and it may run only once.
 */
package com.lanrozo.ui.lesson.activity;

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
 * Binds VoiceDetailActivity views and its click handlers: back, the bottom buttons and the
 * subtitle (onBotBnClick), the skip and 15-second buttons (onBackOrFor) and play/pause.
 */
public final class VoiceDetailActivity_ViewBinding implements Unbinder {
  public VoiceDetailActivity target;

  /**
   * Holds each view that received a click listener, so unbind can remove the listeners; the
   * constructor fills it and unbind nulls it.
   */
  public View[] clickViews;

  @UiThread
  public VoiceDetailActivity_ViewBinding(VoiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceDetailActivity_ViewBinding(final VoiceDetailActivity target, View source) {
    this.target = target;

    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    // ib_list and tv_subtitle are bound as TextViews and also get click listeners below, as do
    // ib_backward, ib_forward and ib_play_pause.
    target.ibList = Utils.findRequiredViewAsType(source, R.id.ib_list, "field 'ibList'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ibBackward = Utils.findRequiredViewAsType(source, R.id.ib_backward, "field 'ibBackward'", ImageButton.class);
    target.ibForward = Utils.findRequiredViewAsType(source, R.id.ib_forward, "field 'ibForward'", ImageButton.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.ibPlayPause = Utils.findRequiredViewAsType(source, R.id.ib_play_pause, "field 'ibPlayPause'", ImageButton.class);
    target.curTime = Utils.findRequiredViewAsType(source, R.id.cur_time, "field 'curTime'", TextView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'totalTime'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.ib_speed, "field 'tvSpeed'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.ib_timer, "field 'tvTimer'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

    // These two id tables decide which activity method a click reaches; ib_for_15 and ib_back_15
    // are clickable only and have no field.
    int[] botBns = {R.id.ib_share, R.id.ib_list, R.id.ib_speed, R.id.ib_timer, R.id.tv_subtitle};
    int[] backOrFor = {R.id.ib_backward, R.id.ib_forward, R.id.ib_for_15, R.id.ib_back_15};
    // Sized 5 + 4 + 2 = 11: both tables plus the back and play/pause buttons, filled in that order
    // through i.
    clickViews = new View[botBns.length + backOrFor.length + 2];
    int i = 0;
    for (int id : botBns) {
      View view = Utils.findRequiredView(source, id, "method 'onBotBnClick'");
      // The debouncing listener lets one click through and drops the clicks that follow until it
      // is re-enabled on the main thread, so a double tap does not fire twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed on so onBotBnClick can tell the five buttons apart.
          target.onBotBnClick(p0);
        }
      });
      clickViews[i++] = view;
    }
    for (int id : backOrFor) {
      View view = Utils.findRequiredView(source, id, "method 'onBackOrFor'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackOrFor(p0);
        }
      });
      clickViews[i++] = view;
    }
    View view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    clickViews[i++] = view;
    view = Utils.findRequiredView(source, R.id.ib_play_pause, "method 'playOrPause'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playOrPause();
      }
    });
    // This is the last slot, index 10, so i is not advanced.
    clickViews[i] = view;
  }

  @Override
  public void unbind() {
    VoiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.ibList = null;
    target.tvSubtitle = null;
    target.title = null;
    target.ibBackward = null;
    target.ibForward = null;
    target.seekBar = null;
    target.ibPlayPause = null;
    target.curTime = null;
    target.totalTime = null;
    target.tvSpeed = null;
    target.tvTimer = null;
    target.tvTitle = null;

    // findRequiredView throws for a missing id, so every slot was filled and none is null here.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
