/*
 * Binds the vod controller layout, a FrameLayout root with seven required views, including the
 * project types VodControlView, ExtendView and TipsView alongside ImageButtons and an ImageView.
 * Callers reach bind through either inflate overload or call it on an existing tree, and bind
 * builds the binding only after every lookup succeeds. Each lookup result is assigned to a typed
 * local, so a view with the right id but a different class fails with ClassCastException at that
 * assignment.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.video.view.ExtendView;
import com.lanrozo.video.view.TipsView;
import com.lanrozo.video.view.VodControlView;

public final class LayoutVodControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VodControlView controlView;

  @NonNull
  public final ExtendView extendView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibStart;

  @NonNull
  public final ImageButton lock;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TipsView tipView;

  private LayoutVodControllerBinding(@NonNull FrameLayout rootView,
      @NonNull VodControlView controlView, @NonNull ExtendView extendView,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibStart, @NonNull ImageButton lock,
      @NonNull ImageView thumb, @NonNull TipsView tipView) {
    this.rootView = rootView;
    this.controlView = controlView;
    this.extendView = extendView;
    this.ibBack = ibBack;
    this.ibStart = ibStart;
    this.lock = lock;
    this.thumb = thumb;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVodControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no layout params from a container; the caller must add getRoot() to a
    // parent before use.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVodControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own FrameLayout comes back, which bind requires; with
    // true, the parent would be returned instead.
    View root = inflater.inflate(R.layout.layout_vod_controller, parent, false);
    // A true flag with a null parent throws NullPointerException at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVodControllerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.control_view;
      VodControlView controlView = ViewBindings.findChildViewById(rootView, id);
      if (controlView == null) {
        break missingId;
      }

      id = R.id.extend_view;
      ExtendView extendView = ViewBindings.findChildViewById(rootView, id);
      if (extendView == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_start;
      ImageButton ibStart = ViewBindings.findChildViewById(rootView, id);
      if (ibStart == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageButton lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // tip_view is the final check, so reaching the return means all seven views exist.
      id = R.id.tip_view;
      TipsView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout is the last step that can fail.
      return new LayoutVodControllerBinding((FrameLayout) rootView, controlView, extendView, ibBack,
          ibStart, lock, thumb, tipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
