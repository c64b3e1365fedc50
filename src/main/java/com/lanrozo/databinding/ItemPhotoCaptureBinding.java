/*
 * Binds the item_photo_capture layout, whose root is a SquareFrameLayout with no child fields.
 * inflate creates the root and hands it to bind, which only checks and casts it.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrozo.R;
import com.lanrozo.view.SquareFrameLayout;

public final class ItemPhotoCaptureBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  private ItemPhotoCaptureBinding(@NonNull SquareFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    // The only view this binding exposes.
    return rootView;
  }

  @NonNull
  public static ItemPhotoCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the root itself. The manual attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_photo_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoCaptureBinding bind(@NonNull View rootView) {
    // This layout has no child lookups that could fail first, so a null root is rejected
    // explicitly with its own message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with a ClassCastException if the root is not a SquareFrameLayout.
    return new ItemPhotoCaptureBinding((SquareFrameLayout) rootView);
  }
}
