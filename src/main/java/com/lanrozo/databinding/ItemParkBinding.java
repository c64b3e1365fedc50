/*
 * Binds the item_park layout, exposing the root ConstraintLayout, an image and three text views as
 * typed fields. inflate builds the layout and passes it to bind. bind takes clPark straight from
 * the root, because the root itself is that view, and looks up the remaining four by ID.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class ItemParkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView. bind assigns both from the one passed root.
   */
  @NonNull
  public final ConstraintLayout clPark;

  @NonNull
  public final ImageView ivParkCode;

  @NonNull
  public final TextView tvParkIntroduce;

  @NonNull
  public final TextView tvParkTitle;

  @NonNull
  public final TextView tvTime;

  private ItemParkBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clPark,
      @NonNull ImageView ivParkCode, @NonNull TextView tvParkIntroduce,
      @NonNull TextView tvParkTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clPark = clPark;
    this.ivParkCode = ivParkCode;
    this.tvParkIntroduce = tvParkIntroduce;
    this.tvParkTitle = tvParkTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item root for bind. Attaching is done by hand, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // findChildViewById searches only below the given view and never matches the view itself, so
      // the root is used directly instead of being searched. The cast fails with a
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clPark = (ConstraintLayout) rootView;

      // Only these four children can be reported as missing. clPark cannot be missing, because it
      // is the root.
      id = R.id.iv_park_code;
      ImageView ivParkCode = ViewBindings.findChildViewById(rootView, id);
      if (ivParkCode == null) {
        break missingId;
      }

      id = R.id.tv_park_introduce;
      TextView tvParkIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvParkIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_park_title;
      TextView tvParkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParkTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemParkBinding((ConstraintLayout) rootView, clPark, ivParkCode, tvParkIntroduce,
          tvParkTitle, tvTime);
    }
    // id holds the ID whose lookup returned null, turned here into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
