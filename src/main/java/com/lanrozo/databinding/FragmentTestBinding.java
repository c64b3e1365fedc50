/*
 * Gives typed access to two text views and one image of fragment_test. The inflate methods build
 * the tree and delegate to bind, which checks bn_test, content and cover in that order. Only when
 * all three exist does bind hand them, with the cast root, to the private constructor. The first
 * missing id is reported in a NullPointerException.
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
 * Holds the views of fragment_test, the course test entry: cover, text and the start button. Its
 * root must be a LinearLayout, or the cast in bind fails.
 */
public final class FragmentTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the view with id bn_test must be a TextView or a subclass.
   */
  @NonNull
  public final TextView bnTest;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView cover;

  private FragmentTestBinding(@NonNull LinearLayout rootView, @NonNull TextView bnTest,
      @NonNull TextView content, @NonNull ImageView cover) {
    this.rootView = rootView;
    this.bnTest = bnTest;
    this.content = content;
    this.cover = cover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the layout params come from it even though the view is not attached
    // here.
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.bn_test;
      // The search covers the views under rootView; a match of the wrong class throws
      // ClassCastException at this assignment.
      TextView bnTest = ViewBindings.findChildViewById(rootView, id);
      if (bnTest == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      return new FragmentTestBinding((LinearLayout) rootView, bnTest, content, cover);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
