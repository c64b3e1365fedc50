/*
 * Binds the bottombar layout's six required views, a LinearLayout, a ProgressBar, a SeekBar, an
 * ImageButton and two TextViews, after inflating them straight into a parent the caller supplies.
 * As with the toolbar binding, the root is that parent, typed as View, so any of its descendants
 * that carries one of these ids can satisfy the lookups. The ids match ones that the standard
 * controller binding also looks up.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class LayoutVodBottombarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout botContainer;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final TextView currTime;

  @NonNull
  public final ImageButton ibFull;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView totalTime;

  private LayoutVodBottombarBinding(@NonNull View rootView, @NonNull LinearLayout botContainer,
      @NonNull ProgressBar bottomProgress, @NonNull TextView currTime, @NonNull ImageButton ibFull,
      @NonNull SeekBar seekBar, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.botContainer = botContainer;
    this.bottomProgress = bottomProgress;
    this.currTime = currTime;
    this.ibFull = ibFull;
    this.seekBar = seekBar;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVodBottombarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since the views would have nowhere to attach and bind would
    // have no root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent; if parent already holds views with these ids, bind may return those
    // instead of the new ones, because the search returns the first match it reaches.
    inflater.inflate(R.layout.layout_vod_bottombar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVodBottombarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bot_container;
      LinearLayout botContainer = ViewBindings.findChildViewById(rootView, id);
      if (botContainer == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.curr_time;
      TextView currTime = ViewBindings.findChildViewById(rootView, id);
      if (currTime == null) {
        break missingId;
      }

      id = R.id.ib_full;
      ImageButton ibFull = ViewBindings.findChildViewById(rootView, id);
      if (ibFull == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // Argument order must follow the parameter list; currTime and totalTime are both TextViews
      // and would still compile if swapped.
      return new LayoutVodBottombarBinding(rootView, botContainer, bottomProgress, currTime, ibFull,
          seekBar, totalTime);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
