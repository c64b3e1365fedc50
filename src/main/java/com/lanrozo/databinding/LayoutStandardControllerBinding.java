/*
 * Binds the standard player controller layout, a FrameLayout root holding twenty-six required
 * child views, and exposes each as a typed final field. Control flows from either inflate overload
 * through bind to the private constructor, and bind can also be called directly on a view tree
 * inflated elsewhere. bind looks up every id in a fixed order and stops at the first one it cannot
 * find, turning that id into its resource name for the exception message. Once built, the binding
 * keeps the same view references and holds no other state.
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

public final class LayoutStandardControllerBinding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout; getRoot is the only way to reach it, and the cast in
   * bind has already succeeded by the time it is stored.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout botContainer;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final TextView continuePlay;

  @NonNull
  public final TextView currTime;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibFull;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final ImageButton ibPlay;

  @NonNull
  public final ImageButton ibScreen;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final ImageButton ibStart;

  @NonNull
  public final ImageButton ibVoice;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llNet;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageButton lock;

  @NonNull
  public final TextView netSpeed;

  @NonNull
  public final TextView retry;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView stopPlay;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind can create an instance, which means every argument has already
   * passed a null check when it arrives here.
   */
  private LayoutStandardControllerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout botContainer, @NonNull ProgressBar bottomProgress,
      @NonNull TextView continuePlay, @NonNull TextView currTime, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibFull, @NonNull ImageButton ibMore, @NonNull ImageButton ibPlay,
      @NonNull ImageButton ibScreen, @NonNull ImageButton ibShare, @NonNull ImageButton ibStart,
      @NonNull ImageButton ibVoice, @NonNull LinearLayout llError, @NonNull LinearLayout llLoading,
      @NonNull LinearLayout llNet, @NonNull ProgressBar loading, @NonNull ImageButton lock,
      @NonNull TextView netSpeed, @NonNull TextView retry, @NonNull SeekBar seekBar,
      @NonNull TextView stopPlay, @NonNull ImageView thumb, @NonNull LinearLayout topContainer,
      @NonNull TextView totalTime, @NonNull TextView tvReplay, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.botContainer = botContainer;
    this.bottomProgress = bottomProgress;
    this.continuePlay = continuePlay;
    this.currTime = currTime;
    this.ibBack = ibBack;
    this.ibFull = ibFull;
    this.ibMore = ibMore;
    this.ibPlay = ibPlay;
    this.ibScreen = ibScreen;
    this.ibShare = ibShare;
    this.ibStart = ibStart;
    this.ibVoice = ibVoice;
    this.llError = llError;
    this.llLoading = llLoading;
    this.llNet = llNet;
    this.loading = loading;
    this.lock = lock;
    this.netSpeed = netSpeed;
    this.retry = retry;
    this.seekBar = seekBar;
    this.stopPlay = stopPlay;
    this.thumb = thumb;
    this.topContainer = topContainer;
    this.totalTime = totalTime;
    this.tvReplay = tvReplay;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the exact root that bind received, narrowed to FrameLayout; when the binding was made
   * without a parent, this is the view the caller must add to a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container;
   * the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static LayoutStandardControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is passed to its
   * addView; with false, parent may be null.
   */
  @NonNull
  public static LayoutStandardControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets the inflater use parent for layout params
    // while still returning the layout's own root, which bind needs; with true, inflate would
    // return parent instead.
    View root = inflater.inflate(R.layout.layout_standard_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException instead of returning a partial binding; a rootView that is not
   * a FrameLayout can pass every lookup and still fail with ClassCastException at the constructor
   * call.
   */
  @NonNull
  public static LayoutStandardControllerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the first view
    // that was not found.
    int id;
    // Each break leaves this labeled block and falls through to the error path below; only the
    // return statement inside skips it.
    missingId: {
      id = R.id.bot_container;
      // findChildViewById searches the descendants of rootView, not rootView itself, and a root
      // that is not a ViewGroup yields null for every id.
      LinearLayout botContainer = ViewBindings.findChildViewById(rootView, id);
      if (botContainer == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.continue_play;
      TextView continuePlay = ViewBindings.findChildViewById(rootView, id);
      if (continuePlay == null) {
        break missingId;
      }

      id = R.id.curr_time;
      TextView currTime = ViewBindings.findChildViewById(rootView, id);
      if (currTime == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_full;
      ImageButton ibFull = ViewBindings.findChildViewById(rootView, id);
      if (ibFull == null) {
        break missingId;
      }

      id = R.id.ib_more;
      ImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.ib_play;
      ImageButton ibPlay = ViewBindings.findChildViewById(rootView, id);
      if (ibPlay == null) {
        break missingId;
      }

      id = R.id.ib_screen;
      ImageButton ibScreen = ViewBindings.findChildViewById(rootView, id);
      if (ibScreen == null) {
        break missingId;
      }

      id = R.id.ib_share;
      ImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.ib_start;
      ImageButton ibStart = ViewBindings.findChildViewById(rootView, id);
      if (ibStart == null) {
        break missingId;
      }

      id = R.id.ib_voice;
      ImageButton ibVoice = ViewBindings.findChildViewById(rootView, id);
      if (ibVoice == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_net;
      LinearLayout llNet = ViewBindings.findChildViewById(rootView, id);
      if (llNet == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageButton lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.net_speed;
      TextView netSpeed = ViewBindings.findChildViewById(rootView, id);
      if (netSpeed == null) {
        break missingId;
      }

      id = R.id.retry;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.stop_play;
      TextView stopPlay = ViewBindings.findChildViewById(rootView, id);
      if (stopPlay == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.tv_replay;
      TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
        break missingId;
      }

      // Last lookup; if only tv_title is absent, the message names it even though the twenty-five
      // earlier views were all found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; many parameters share a type,
      // such as TextView or ImageButton, so a wrong order would still compile and silently swap
      // views.
      return new LayoutStandardControllerBinding((FrameLayout) rootView, botContainer,
          bottomProgress, continuePlay, currTime, ibBack, ibFull, ibMore, ibPlay, ibScreen, ibShare,
          ibStart, ibVoice, llError, llLoading, llNet, loading, lock, netSpeed, retry, seekBar,
          stopPlay, thumb, topContainer, totalTime, tvReplay, tvTitle);
    }
    // Turns the numeric id into its full resource name, so a missing lock view, for example, is
    // reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
