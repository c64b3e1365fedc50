/*
 * Binds dialog_fragment_new_desc, a layout with no child views bound by id, so the binding holds
 * only its LinearLayout root. inflate builds and optionally attaches the layout, then bind wraps
 * the root without any child lookups.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrozo.R;

public final class DialogFragmentNewDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogFragmentNewDescBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentNewDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentNewDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_new_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentNewDescBinding bind(@NonNull View rootView) {
    // With no ids to look up, the only failure bind checks for is a null root, reported as a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with a ClassCastException instead.
    return new DialogFragmentNewDescBinding((LinearLayout) rootView);
  }
}
