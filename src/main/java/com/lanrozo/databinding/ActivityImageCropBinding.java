/*
 * Inflates or wraps the activity_image_crop layout and returns typed references to its CutterView
 * and four image buttons under a ConstraintLayout root. inflate builds the view tree and defers to
 * bind. bind resolves the five ids in sequence and throws with the resource name of the first one
 * that is absent, so any returned instance has every field set.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.view.CutterView;

/**
 * The fields are public and final, so callers use the views directly and cannot replace them after
 * binding.
 */
public final class ActivityImageCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CutterView cutterView;

  @NonNull
  public final ImageButton ibNavigation;

  @NonNull
  public final ImageButton ibReset;

  @NonNull
  public final ImageButton ibRotate;

  @NonNull
  public final ImageButton ibSure;

  private ActivityImageCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull CutterView cutterView, @NonNull ImageButton ibNavigation,
      @NonNull ImageButton ibReset, @NonNull ImageButton ibRotate, @NonNull ImageButton ibSure) {
    this.rootView = rootView;
    this.cutterView = cutterView;
    this.ibNavigation = ibNavigation;
    this.ibReset = ibReset;
    this.ibRotate = ibRotate;
    this.ibSure = ibSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut that produces a root with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater gets the parent only so the root receives layout params suited to it.
    // Attachment is left to the explicit addView.
    View root = inflater.inflate(R.layout.activity_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageCropBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // cutter_view is checked first, so a layout lacking both it and ib_sure reports cutter_view.
    missingId: {
      id = R.id.cutter_view;
      // The CutterView type comes from the local's declared type. A view with this id but of
      // another class throws a ClassCastException instead of failing the null check.
      CutterView cutterView = ViewBindings.findChildViewById(rootView, id);
      if (cutterView == null) {
        break missingId;
      }

      id = R.id.ib_navigation;
      ImageButton ibNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ibNavigation == null) {
        break missingId;
      }

      id = R.id.ib_reset;
      ImageButton ibReset = ViewBindings.findChildViewById(rootView, id);
      if (ibReset == null) {
        break missingId;
      }

      id = R.id.ib_rotate;
      ImageButton ibRotate = ViewBindings.findChildViewById(rootView, id);
      if (ibRotate == null) {
        break missingId;
      }

      id = R.id.ib_sure;
      ImageButton ibSure = ViewBindings.findChildViewById(rootView, id);
      if (ibSure == null) {
        break missingId;
      }

      return new ActivityImageCropBinding((ConstraintLayout) rootView, cutterView, ibNavigation,
          ibReset, ibRotate, ibSure);
    }
    // The message joins the fixed prefix with the full resource name. For example, if ib_reset is
    // the first absent view, the message is the prefix followed by ib_reset's package-qualified
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
