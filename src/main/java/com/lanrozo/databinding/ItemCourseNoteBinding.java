/*
 * Gives typed access to the views of an item_course_note row, built either from a fresh inflation
 * or from an existing view passed to bind. bind fetches ivDel, llContent, tvContent and tvTime by
 * id, stopping at the first one absent, and only a complete set reaches the private constructor,
 * so callers never see a partially filled binding.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

/**
 * Holds the views of item_course_note, one note of a course. Its root must be a LinearLayout, or
 * the cast in bind fails.
 */
public final class ItemCourseNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  /**
   * A nested LinearLayout found by id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  private ItemCourseNoteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDel,
      @NonNull LinearLayout llContent, @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemCourseNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but never attached here; attaching happens
    // below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_course_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseNoteBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any null result jumps past the constructor call to the throw below, with id still set to the
    // view that failed, e.g. R.id.ll_content when ivDel exists but llContent does not.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemCourseNoteBinding((LinearLayout) rootView, ivDel, llContent, tvContent,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
