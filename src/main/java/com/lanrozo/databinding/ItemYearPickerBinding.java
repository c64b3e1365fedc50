/*
 * Wraps the item_year_picker layout, whose root is a single CheckedTextView; the text field and
 * getRoot both refer to that one view, so bind does no child lookup.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrozo.R;

public final class ItemYearPickerBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text;

  private ItemYearPickerBinding(@NonNull CheckedTextView rootView, @NonNull CheckedTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYearPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYearPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_year_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYearPickerBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check is what stops a binding with a null root from
    // being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the text view, so text and rootView are the same object.
    CheckedTextView text = (CheckedTextView) rootView;

    return new ItemYearPickerBinding((CheckedTextView) rootView, text);
  }
}
