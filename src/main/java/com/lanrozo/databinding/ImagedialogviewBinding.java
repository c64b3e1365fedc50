/*
 * Holds a typed reference to the single required ImageView of the imagedialogview layout under a
 * ConstraintLayout root; inflate builds the tree and passes it to bind, which fetches
 * imageview_head_big and throws with its resource name if it is absent.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class ImagedialogviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewHeadBig;

  private ImagedialogviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewHeadBig) {
    this.rootView = rootView;
    this.imageviewHeadBig = imageviewHeadBig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagedialogviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagedialogviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; parent only supplies layout params, and a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.imagedialogview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagedialogviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageview_head_big;
      // Only children of the root are searched, so an id placed on the root itself would not be
      // found.
      ImageView imageviewHeadBig = ViewBindings.findChildViewById(rootView, id);
      if (imageviewHeadBig == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ImagedialogviewBinding((ConstraintLayout) rootView, imageviewHeadBig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
