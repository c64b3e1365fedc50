/*
 * Binds the activity_audio_browse layout to typed view references. Both inflate overloads build
 * the view tree from the layout resource and pass its root to bind. bind looks up each of eighteen
 * child ids in order and hands the results to the private constructor. No binding is created
 * unless every view was found, and getRoot returns the root that bind cast to ConstraintLayout.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.view.TitleBar;

public final class ActivityAudioBrowseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView curTime;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton ibBack15;

  @NonNull
  public final ImageButton ibBackward;

  @NonNull
  public final ImageButton ibFor15;

  @NonNull
  public final ImageButton ibForward;

  /**
   * Declared as TextView, so the view at ib_list must be a TextView or subclass; ibShare, ibSpeed
   * and ibTimer below follow the same rule.
   */
  @NonNull
  public final TextView ibList;

  @NonNull
  public final TextView ibShare;

  @NonNull
  public final TextView ibSpeed;

  @NonNull
  public final TextView ibTimer;

  @NonNull
  public final ImageButton ibToggleState;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * argument order must match the call at the end of bind.
   */
  private ActivityAudioBrowseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
      @NonNull TextView curTime, @NonNull View divider, @NonNull ImageButton ibBack15,
      @NonNull ImageButton ibBackward, @NonNull ImageButton ibFor15, @NonNull ImageButton ibForward,
      @NonNull TextView ibList, @NonNull TextView ibShare, @NonNull TextView ibSpeed,
      @NonNull TextView ibTimer, @NonNull ImageButton ibToggleState, @NonNull SeekBar seekBar,
      @NonNull TitleBar toolBar, @NonNull View topBg, @NonNull TextView totalTime,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.cover = cover;
    this.curTime = curTime;
    this.divider = divider;
    this.ibBack15 = ibBack15;
    this.ibBackward = ibBackward;
    this.ibFor15 = ibFor15;
    this.ibForward = ibForward;
    this.ibList = ibList;
    this.ibShare = ibShare;
    this.ibSpeed = ibSpeed;
    this.ibTimer = ibTimer;
    this.ibToggleState = ibToggleState;
    this.seekBar = seekBar;
    this.toolBar = toolBar;
    this.topBg = topBg;
    this.totalTime = totalTime;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only lets the inflater build layout params for the
    // root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_audio_browse, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioBrowseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that came back
    // null; if cover exists but cur_time does not, id is R.id.cur_time.
    missingId: {
      id = R.id.cover;
      // The result is cast to the assigned type, so a view of the wrong class at this id throws
      // ClassCastException rather than yielding null.
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cur_time;
      TextView curTime = ViewBindings.findChildViewById(rootView, id);
      if (curTime == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ib_back_15;
      ImageButton ibBack15 = ViewBindings.findChildViewById(rootView, id);
      if (ibBack15 == null) {
        break missingId;
      }

      id = R.id.ib_backward;
      ImageButton ibBackward = ViewBindings.findChildViewById(rootView, id);
      if (ibBackward == null) {
        break missingId;
      }

      id = R.id.ib_for_15;
      ImageButton ibFor15 = ViewBindings.findChildViewById(rootView, id);
      if (ibFor15 == null) {
        break missingId;
      }

      id = R.id.ib_forward;
      ImageButton ibForward = ViewBindings.findChildViewById(rootView, id);
      if (ibForward == null) {
        break missingId;
      }

      id = R.id.ib_list;
      TextView ibList = ViewBindings.findChildViewById(rootView, id);
      if (ibList == null) {
        break missingId;
      }

      id = R.id.ib_share;
      TextView ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.ib_speed;
      TextView ibSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ibSpeed == null) {
        break missingId;
      }

      id = R.id.ib_timer;
      TextView ibTimer = ViewBindings.findChildViewById(rootView, id);
      if (ibTimer == null) {
        break missingId;
      }

      id = R.id.ib_toggle_state;
      ImageButton ibToggleState = ViewBindings.findChildViewById(rootView, id);
      if (ibToggleState == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // The layout must use the app's TitleBar class at tool_bar, or the assignment fails with a
      // cast error.
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Assumes the layout's root element is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAudioBrowseBinding((ConstraintLayout) rootView, cover, curTime, divider,
          ibBack15, ibBackward, ibFor15, ibForward, ibList, ibShare, ibSpeed, ibTimer, ibToggleState,
          seekBar, toolBar, topBg, totalTime, tvTitle, vLine);
    }
    // getResourceName returns the package:type/entry form, so a missing cur_time produces a
    // message ending in :id/cur_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
