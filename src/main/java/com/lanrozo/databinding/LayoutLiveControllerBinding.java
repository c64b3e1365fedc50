/*
 * Holds typed references to the live player's controller views under a FrameLayout root: a control
 * view, back, start and lock buttons, a thumbnail image and a tips view. The no-parent inflate
 * delegates to the three-argument one, which inflates, optionally adds the result to the parent
 * and then calls bind. bind can also be used directly on a tree that is already inflated. It looks
 * up each child by id in a fixed order and constructs the binding only when all six are found.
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
import com.lanrozo.video.view.LiveControlView;
import com.lanrozo.video.view.TipsView;

public final class LayoutLiveControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveControlView controlView;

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

  private LayoutLiveControllerBinding(@NonNull FrameLayout rootView,
      @NonNull LiveControlView controlView, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibStart, @NonNull ImageButton lock, @NonNull ImageView thumb,
      @NonNull TipsView tipView) {
    this.rootView = rootView;
    this.controlView = controlView;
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
  public static LayoutLiveControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // parent without adding the view. Adding is left to the attachToParent branch, so the value
    // returned here is always the inflated view itself.
    View root = inflater.inflate(R.layout.layout_live_controller, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveControllerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in field order. The first null jumps past the block with id naming that view;
    // for example, if the three earlier views exist but lock does not, id is R.id.lock.
    missingId: {
      id = R.id.control_view;
      LiveControlView controlView = ViewBindings.findChildViewById(rootView, id);
      if (controlView == null) {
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

      id = R.id.tip_view;
      TipsView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a tree whose root is another view type throws
      // ClassCastException after all lookups succeed.
      return new LayoutLiveControllerBinding((FrameLayout) rootView, controlView, ibBack, ibStart,
          lock, thumb, tipView);
    }
    // Converts the last id tried into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
