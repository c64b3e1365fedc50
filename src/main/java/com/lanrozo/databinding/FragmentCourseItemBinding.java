/*
 * Binds fragment_course_item, a layout whose root is itself a RecyclerView. bind only casts that
 * root, so rootView and rv are one object, and no child lookup can fail.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanrozo.R;

public final class FragmentCourseItemBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rv;

  private FragmentCourseItemBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseItemBinding bind(@NonNull View rootView) {
    // Explicit check because the cast below would accept null and the failure would only show
    // later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root itself, so a root of another type throws ClassCastException here.
    RecyclerView rv = (RecyclerView) rootView;

    return new FragmentCourseItemBinding((RecyclerView) rootView, rv);
  }
}
