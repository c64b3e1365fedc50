/*
 * Binds a screen-style no-data layout made of a top bar and an embedded error view under a
 * LinearLayout root. bind first finds the error_view child and wraps it with
 * LayoutNoData2Binding.bind, treating that child as the root of the other layout. It then finds
 * the top bar. Both must exist, or a NullPointerException names the missing id.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public final class LayoutNoData4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; errorView.getRoot() gives the included LinearLayout.
   */
  @NonNull
  public final LayoutNoData2Binding errorView;

  @NonNull
  public final TopBar topBar;

  private LayoutNoData4Binding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoData2Binding errorView, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoData4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoData4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_data4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoData4Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The found child is passed on as a root, so LayoutNoData2Binding casts it to LinearLayout.
      // A different view type there throws ClassCastException before top_bar is looked up.
      LayoutNoData2Binding binding_errorView = LayoutNoData2Binding.bind(errorView);

      // id is reassigned only at this point, so a failure at top_bar reports top_bar, not
      // error_view.
      id = R.id.top_bar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new LayoutNoData4Binding((LinearLayout) rootView, binding_errorView, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
