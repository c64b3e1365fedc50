/*
 * Binds the short controller layout, a FrameLayout root, to eight required children: a
 * LinearLayout, a ProgressBar, two TextViews, an ImageButton, a SeekBar, an ImageView and a
 * TipsView. Callers get an instance either from inflate, which creates the tree and optionally
 * attaches it to a parent, or by calling bind on an existing root. bind resolves the IDs in a
 * fixed order and returns a binding only when every one is present, so every public field is
 * non-null afterwards.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.video.view.TipsView;

public final class LayoutShortControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout botContainer;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final TextView currTime;

  @NonNull
  public final ImageButton ibStart;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TipsView tipView;

  @NonNull
  public final TextView totalTime;

  private LayoutShortControllerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout botContainer, @NonNull ProgressBar bottomProgress,
      @NonNull TextView currTime, @NonNull ImageButton ibStart, @NonNull SeekBar seekBar,
      @NonNull ImageView thumb, @NonNull TipsView tipView, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.botContainer = botContainer;
    this.bottomProgress = bottomProgress;
    this.currTime = currTime;
    this.ibStart = ibStart;
    this.seekBar = seekBar;
    this.thumb = thumb;
    this.tipView = tipView;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false, so the returned view is the layout root
    // itself. When attachToParent is true it is added afterwards, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_short_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortControllerBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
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

      id = R.id.ib_start;
      ImageButton ibStart = ViewBindings.findChildViewById(rootView, id);
      if (ibStart == null) {
        break missingId;
      }

      // Each lookup matches on ID and assumes the declared type. A view found under seekBar that
      // is not a SeekBar fails with ClassCastException rather than producing the missing-ID
      // message.
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // TipsView is a project view. It is required just like the platform widgets, because this
      // method has no optional lookups.
      id = R.id.tip_view;
      TipsView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // Every local passed here was checked for null above. The FrameLayout cast throws
      // ClassCastException if the root is some other kind of view.
      return new LayoutShortControllerBinding((FrameLayout) rootView, botContainer, bottomProgress,
          currTime, ibStart, seekBar, thumb, tipView, totalTime);
    }
    // Control reaches this point only through a break, with id holding the failed lookup. For
    // example, a tree missing only thumb reports thumb's resource name after the five lookups
    // before it succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
