/*
 * Binds a payment-success layout made of a LinearLayout root with one required button. inflate
 * creates the tree, adds it to parent when asked, and passes it to bind. bind looks the button up
 * by id before wrapping the root and the button together.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class LayoutPaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bn;

  private LayoutPaySuccessBinding(@NonNull LinearLayout rootView, @NonNull Button bn) {
    this.rootView = rootView;
    this.bn = bn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaySuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // With only one lookup, the error path can report nothing but R.id.bn.
      id = R.id.bn;
      Button bn = ViewBindings.findChildViewById(rootView, id);
      if (bn == null) {
        break missingId;
      }

      // The root cast happens last, so a root of another type throws ClassCastException only after
      // the button has been found.
      return new LayoutPaySuccessBinding((LinearLayout) rootView, bn);
    }
    // Turns R.id.bn into its package:id/bn resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
