/*
 * Wraps the third no-data layout, exposing nothing but its LinearLayout root. inflate creates the
 * view detached, adds it to parent only on request, and then binds it; bind does no id lookups.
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

public final class LayoutNoData3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutNoData3Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoData3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoData3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false lets parent shape the new root's layout params
    // without adding the root yet.
    View root = inflater.inflate(R.layout.layout_no_data3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoData3Binding bind(@NonNull View rootView) {
    // A null root fails here with the name rootView; a root that is not a LinearLayout fails at
    // the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutNoData3Binding((LinearLayout) rootView);
  }
}
