/*
 * Binds the view_cutter layout, whose root is a ConstraintLayout, to four children: three fields
 * typed as plain View and one SubsamplingScaleImageView from the subsampling-scale-image-view
 * library. Callers get an instance from inflate or bind; bind finds all four by id in a fixed
 * order and throws on the first one missing. Because cutterFrame and the two mask fields are typed
 * as View, the layout can use any view class for them without changing this class, while
 * cutterOrigin must be a SubsamplingScaleImageView.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lanrozo.R;

public final class ViewCutterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cutterFrame;

  @NonNull
  public final View cutterMaskLeft;

  @NonNull
  public final View cutterMaskRight;

  @NonNull
  public final SubsamplingScaleImageView cutterOrigin;

  /**
   * Private; bind is its only caller and passes views already checked for null.
   */
  private ViewCutterBinding(@NonNull ConstraintLayout rootView, @NonNull View cutterFrame,
      @NonNull View cutterMaskLeft, @NonNull View cutterMaskRight,
      @NonNull SubsamplingScaleImageView cutterOrigin) {
    this.rootView = rootView;
    this.cutterFrame = cutterFrame;
    this.cutterMaskLeft = cutterMaskLeft;
    this.cutterMaskRight = cutterMaskRight;
    this.cutterOrigin = cutterOrigin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCutterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params only; addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_cutter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCutterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each search so that a break leaves it on the failed id; if
      // cutter_frame and cutter_mask_left are found but cutter_mask_right is not, the message
      // names cutter_mask_right.
      id = R.id.cutter_frame;
      View cutterFrame = ViewBindings.findChildViewById(rootView, id);
      if (cutterFrame == null) {
        break missingId;
      }

      id = R.id.cutter_mask_left;
      View cutterMaskLeft = ViewBindings.findChildViewById(rootView, id);
      if (cutterMaskLeft == null) {
        break missingId;
      }

      id = R.id.cutter_mask_right;
      View cutterMaskRight = ViewBindings.findChildViewById(rootView, id);
      if (cutterMaskRight == null) {
        break missingId;
      }

      id = R.id.cutter_origin;
      // The assignment casts the found view, so a view of another class under cutter_origin raises
      // ClassCastException here rather than a missing-view error.
      SubsamplingScaleImageView cutterOrigin = ViewBindings.findChildViewById(rootView, id);
      if (cutterOrigin == null) {
        break missingId;
      }

      // The root cast needs rootView to be a ConstraintLayout.
      return new ViewCutterBinding((ConstraintLayout) rootView, cutterFrame, cutterMaskLeft,
          cutterMaskRight, cutterOrigin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
