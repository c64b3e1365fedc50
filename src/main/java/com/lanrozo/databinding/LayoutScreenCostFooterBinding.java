/*
 * Wraps the cost-footer layout, which exposes no child views, so binding only checks the root and
 * casts it to a LinearLayout. inflate creates the tree, optionally attaches it to parent, and
 * returns the binding over that root.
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

public final class LayoutScreenCostFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutScreenCostFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScreenCostFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScreenCostFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_screen_cost_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScreenCostFooterBinding bind(@NonNull View rootView) {
    // There are no children to look up, so this null check is the only validation apart from the
    // cast below. That cast throws ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutScreenCostFooterBinding((LinearLayout) rootView);
  }
}
