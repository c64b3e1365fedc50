/*
 * Binds the cell_audio_list_header layout, a LinearLayout root with two TextViews, to typed final
 * fields. The object is built either by inflating the layout or by calling bind on an existing
 * view, and in both cases bind checks both children first.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class CellAudioListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseInfo;

  @NonNull
  public final TextView lectureInfo;

  private CellAudioListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courseInfo, @NonNull TextView lectureInfo) {
    this.rootView = rootView;
    this.courseInfo = courseInfo;
    this.lectureInfo = lectureInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAudioListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellAudioListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, and the parent only supplies layout params.
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_audio_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAudioListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // course_info is checked before lecture_info, so if both are absent only course_info is named
    // in the exception.
    missingId: {
      id = R.id.course_info;
      TextView courseInfo = ViewBindings.findChildViewById(rootView, id);
      if (courseInfo == null) {
        break missingId;
      }

      id = R.id.lecture_info;
      TextView lectureInfo = ViewBindings.findChildViewById(rootView, id);
      if (lectureInfo == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout, and a different type
      // throws ClassCastException.
      return new CellAudioListHeaderBinding((LinearLayout) rootView, courseInfo, lectureInfo);
    }
    // Turns the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
