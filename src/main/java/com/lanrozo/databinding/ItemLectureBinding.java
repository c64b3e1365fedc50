/*
 * Binds item_lecture, keeping imgLecture, tvEntryState, tvLectureContent and tvLectureTit as typed
 * fields beside its root. inflate produces the view tree and passes it to bind, which looks each
 * child up by id and only then calls the private constructor, so every field of a returned binding
 * is a non-null view fixed at construction.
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
 * Holds the views of item_lecture, one lecture. Its root must be a LinearLayout, or the cast in
 * bind fails.
 */
public final class ItemLectureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLecture;

  @NonNull
  public final TextView tvEntryState;

  @NonNull
  public final TextView tvLectureContent;

  @NonNull
  public final TextView tvLectureTit;

  private ItemLectureBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLecture,
      @NonNull TextView tvEntryState, @NonNull TextView tvLectureContent,
      @NonNull TextView tvLectureTit) {
    this.rootView = rootView;
    this.imgLecture = imgLecture;
    this.tvEntryState = tvEntryState;
    this.tvLectureContent = tvLectureContent;
    this.tvLectureTit = tvLectureTit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemLectureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the next step does so only when asked, and that needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_lecture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLectureBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first missing child ends the block with id still set to it; a layout lacking
    // tv_lecture_content and tv_lecture_tit reports only tv_lecture_content, as it is checked
    // first.
    missingId: {
      id = R.id.img_lecture;
      ImageView imgLecture = ViewBindings.findChildViewById(rootView, id);
      if (imgLecture == null) {
        break missingId;
      }

      id = R.id.tv_entry_state;
      TextView tvEntryState = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryState == null) {
        break missingId;
      }

      id = R.id.tv_lecture_content;
      TextView tvLectureContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLectureContent == null) {
        break missingId;
      }

      id = R.id.tv_lecture_tit;
      TextView tvLectureTit = ViewBindings.findChildViewById(rootView, id);
      if (tvLectureTit == null) {
        break missingId;
      }

      return new ItemLectureBinding((LinearLayout) rootView, imgLecture, tvEntryState,
          tvLectureContent, tvLectureTit);
    }
    // getResourceName gives the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
