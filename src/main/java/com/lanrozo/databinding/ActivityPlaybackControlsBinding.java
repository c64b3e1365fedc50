/*
 * Gives typed access to the views of the activity_playback_controls layout. inflate builds the
 * view tree and passes its root to bind, which finds twenty-three required child views by id and
 * hands them to the private constructor. The caller shows getRoot() as the screen content and uses
 * the public final fields, which stay non-null for the life of the binding. Each inflate or bind
 * call returns a new binding over its own views, so instances share no state. A layout that lacks
 * one of these ids, or whose root is not a ConstraintLayout, fails inside bind rather than later
 * when a field is used.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class ActivityPlaybackControlsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); its ConstraintLayout type comes from the cast
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton back;

  /**
   * botBg, botBns, botDivider, topBg and topDivider are typed as plain View, so only the base View
   * API is available on them without a cast.
   */
  @NonNull
  public final View botBg;

  @NonNull
  public final View botBns;

  @NonNull
  public final View botDivider;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView curTime;

  @NonNull
  public final ImageButton ibBack15;

  @NonNull
  public final ImageButton ibBackward;

  @NonNull
  public final ImageButton ibFor15;

  @NonNull
  public final ImageButton ibForward;

  /**
   * ibList, ibShare, ibSpeed and ibTimer are TextViews despite their prefix. If the layout turned
   * one into an ImageButton, the assignment in bind would throw ClassCastException; changing it to
   * a Button would still work, because Button extends TextView.
   */
  @NonNull
  public final TextView ibList;

  @NonNull
  public final ImageButton ibPlayPause;

  @NonNull
  public final TextView ibShare;

  @NonNull
  public final TextView ibSpeed;

  @NonNull
  public final TextView ibTimer;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topBg;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field can be null.
   */
  private ActivityPlaybackControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton back, @NonNull View botBg, @NonNull View botBns,
      @NonNull View botDivider, @NonNull CardView card, @NonNull ImageView cover,
      @NonNull TextView curTime, @NonNull ImageButton ibBack15, @NonNull ImageButton ibBackward,
      @NonNull ImageButton ibFor15, @NonNull ImageButton ibForward, @NonNull TextView ibList,
      @NonNull ImageButton ibPlayPause, @NonNull TextView ibShare, @NonNull TextView ibSpeed,
      @NonNull TextView ibTimer, @NonNull SeekBar seekBar, @NonNull TextView title,
      @NonNull View topBg, @NonNull View topDivider, @NonNull TextView totalTime,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.botBg = botBg;
    this.botBns = botBns;
    this.botDivider = botDivider;
    this.card = card;
    this.cover = cover;
    this.curTime = curTime;
    this.ibBack15 = ibBack15;
    this.ibBackward = ibBackward;
    this.ibFor15 = ibFor15;
    this.ibForward = ibForward;
    this.ibList = ibList;
    this.ibPlayPause = ibPlayPause;
    this.ibShare = ibShare;
    this.ibSpeed = ibSpeed;
    this.ibTimer = ibTimer;
    this.seekBar = seekBar;
    this.title = title;
    this.topBg = topBg;
    this.topDivider = topDivider;
    this.totalTime = totalTime;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaybackControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against a container, and
    // the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaybackControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent is used only to build layout params. Attaching
    // happens afterwards through addView, which means bind receives the layout root in both cases.
    // attachToParent set to true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_playback_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaybackControlsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching. A break therefore leaves id naming the view that
    // was not found, and only that first missing view is reported.
    missingId: {
      id = R.id.back;
      // The search covers the descendants of rootView, not rootView itself. Because the return
      // type is inferred from the assignment, a view of another class under this id throws
      // ClassCastException here.
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bot_bg;
      View botBg = ViewBindings.findChildViewById(rootView, id);
      if (botBg == null) {
        break missingId;
      }

      id = R.id.bot_bns;
      View botBns = ViewBindings.findChildViewById(rootView, id);
      if (botBns == null) {
        break missingId;
      }

      id = R.id.bot_divider;
      View botDivider = ViewBindings.findChildViewById(rootView, id);
      if (botDivider == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cur_time;
      TextView curTime = ViewBindings.findChildViewById(rootView, id);
      if (curTime == null) {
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

      id = R.id.ib_play_pause;
      ImageButton ibPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ibPlayPause == null) {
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

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, even when every
      // child was found.
      return new ActivityPlaybackControlsBinding((ConstraintLayout) rootView, back, botBg, botBns,
          botDivider, card, cover, curTime, ibBack15, ibBackward, ibFor15, ibForward, ibList,
          ibPlayPause, ibShare, ibSpeed, ibTimer, seekBar, title, topBg, topDivider, totalTime,
          tvSubtitle, tvTitle);
    }
    // Returns the name in package:type/entry form, so a missing back button is reported as ending
    // in ":id/back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
