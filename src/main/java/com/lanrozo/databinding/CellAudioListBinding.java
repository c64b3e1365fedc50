/*
 * Binds the cell_audio_list item layout, a ConstraintLayout root with one ImageView and three
 * TextViews, to typed final fields. Either inflate overload ends in bind, which confirms each
 * child is present and hands them all to the private constructor.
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

public final class CellAudioListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tryPlay;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private CellAudioListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlay,
      @NonNull TextView tryPlay, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.tryPlay = tryPlay;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below attaches the root, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_audio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAudioListBinding bind(@NonNull View rootView) {
    int id;
    // Looks up iv_play, try_play, tv_subtitle and tv_title in that order. The first null breaks
    // out, and the value left in id is the one reported.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.try_play;
      TextView tryPlay = ViewBindings.findChildViewById(rootView, id);
      if (tryPlay == null) {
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

      // Requires the view passed to bind to be a ConstraintLayout, and any other type throws
      // ClassCastException.
      return new CellAudioListBinding((ConstraintLayout) rootView, ivPlay, tryPlay, tvSubtitle,
          tvTitle);
    }
    // Reached only on a break. For example, a missing tv_subtitle yields a message naming
    // tv_subtitle's resource, after iv_play and try_play were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
