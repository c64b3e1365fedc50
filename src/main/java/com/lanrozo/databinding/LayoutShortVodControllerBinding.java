/*
 * Binds the short vod controller layout, a FrameLayout root, to nine public view fields: two
 * LinearLayouts, two ProgressBars, three TextViews, an ImageButton and a SeekBar. inflate creates
 * the tree using the parent only for layout parameters, attaches it by hand when asked, and passes
 * the root to bind. bind resolves the IDs in order and builds the binding only when all nine are
 * found; otherwise it reports the first missing ID by its resource name.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class LayoutShortVodControllerBinding implements ViewBinding {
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
  public final LinearLayout llLoading;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView netSpeed;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView totalTime;

  private LayoutShortVodControllerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout botContainer, @NonNull ProgressBar bottomProgress,
      @NonNull TextView currTime, @NonNull ImageButton ibStart, @NonNull LinearLayout llLoading,
      @NonNull ProgressBar loading, @NonNull TextView netSpeed, @NonNull SeekBar seekBar,
      @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.botContainer = botContainer;
    this.bottomProgress = bottomProgress;
    this.currTime = currTime;
    this.ibStart = ibStart;
    this.llLoading = llLoading;
    this.loading = loading;
    this.netSpeed = netSpeed;
    this.seekBar = seekBar;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortVodControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so layout attributes on the root element are not
    // turned into layout parameters here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortVodControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_short_vod_controller, parent, false);
    // Setting attachToParent to true with a null parent throws NullPointerException at addView, so
    // callers that attach must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortVodControllerBinding bind(@NonNull View rootView) {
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

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      // loading and ll_loading are separate IDs with different types, and both are required. A
      // LinearLayout under loading, or a ProgressBar under ll_loading, fails with
      // ClassCastException instead of the missing-ID message.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.net_speed;
      TextView netSpeed = ViewBindings.findChildViewById(rootView, id);
      if (netSpeed == null) {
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

      // All nine locals are non-null at this point. The argument order must match the
      // constructor's parameter order, because several arguments share a type and would still
      // compile if swapped.
      return new LayoutShortVodControllerBinding((FrameLayout) rootView, botContainer,
          bottomProgress, currTime, ibStart, llLoading, loading, netSpeed, seekBar, totalTime);
    }
    // id still holds the failed lookup. For example, a tree lacking both net_speed and total_time
    // reports only net_speed, because lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
