/*
 * Binds the layout_header_voice_info layout, a LinearLayout root holding a cover image and two
 * text views. The inflate overloads create that root, optionally attach it to a parent, and pass
 * it to bind. bind resolves the three children by id in the order course_info, cover,
 * lecture_info. A binding is returned only when all three exist; otherwise an exception names the
 * first missing id.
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

public final class LayoutHeaderVoiceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseInfo;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView lectureInfo;

  private LayoutHeaderVoiceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courseInfo, @NonNull ImageView cover, @NonNull TextView lectureInfo) {
    this.rootView = rootView;
    this.courseInfo = courseInfo;
    this.cover = cover;
    this.lectureInfo = lectureInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderVoiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, leaving the attach to a container to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderVoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the inflated LinearLayout as the value passed to bind;
    // with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_header_voice_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderVoiceInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.course_info;
      TextView courseInfo = ViewBindings.findChildViewById(rootView, id);
      if (courseInfo == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.lecture_info;
      TextView lectureInfo = ViewBindings.findChildViewById(rootView, id);
      if (lectureInfo == null) {
        break missingId;
      }

      return new LayoutHeaderVoiceInfoBinding((LinearLayout) rootView, courseInfo, cover,
          lectureInfo);
    }
    // Reached only after a break, with id still holding the failed lookup; for example, if cover
    // is absent, lecture_info is never looked up and cover's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
