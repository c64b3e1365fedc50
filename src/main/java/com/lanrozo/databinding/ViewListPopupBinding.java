/*
 * Binds the view_list_popup layout, a FrameLayout root holding one RecyclerView, so callers can
 * reach the list directly. inflate builds the tree and calls bind, which finds the RecyclerView by
 * id or throws.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class ViewListPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not the root: this is the RecyclerView found under the root id, while getRoot returns the
   * FrameLayout held in rootView.
   */
  @NonNull
  public final RecyclerView root;

  private ViewListPopupBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local named root here is the inflated FrameLayout, not the RecyclerView field of the
    // same name; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.view_list_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListPopupBinding bind(@NonNull View rootView) {
    // With one required view, the check is inline rather than a labeled block; a miss throws
    // NullPointerException naming the root id.
    RecyclerView root = ViewBindings.findChildViewById(rootView, R.id.root);
    if (root == null) {
      String missingId = rootView.getResources().getResourceName(R.id.root);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new ViewListPopupBinding((FrameLayout) rootView, root);
  }
}
