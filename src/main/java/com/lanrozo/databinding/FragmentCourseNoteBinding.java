/*
 * Binds fragment_course_note: a LinearLayout root holding the bnWrite FrameLayout and a
 * RecyclerView. inflate creates the tree and bind resolves both views before building the holder.
 * A layout missing either view fails in bind with the missing id's name.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class FragmentCourseNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bnWrite;

  @NonNull
  public final RecyclerView rv;

  private FragmentCourseNoteBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bnWrite,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.bnWrite = bnWrite;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the root is attached separately, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_course_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run bn_write first, then rv, so when both are missing the error reports bn_write.
    missingId: {
      id = R.id.bn_write;
      // bnWrite is typed as a FrameLayout, so the view with that id must be one.
      FrameLayout bnWrite = ViewBindings.findChildViewById(rootView, id);
      if (bnWrite == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after both lookups; a root of another type passes the
      // lookups and then throws ClassCastException.
      return new FragmentCourseNoteBinding((LinearLayout) rootView, bnWrite, rv);
    }
    // Built only after a break, while id still holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
