/*
 * Binds the item_sign_in layout, rooted in a ConstraintLayout, to typed references for its four
 * named child views. Both inflate overloads read the layout and hand the result to bind, which
 * resolves each child by ID before creating the immutable object; callers then use the public
 * fields and getRoot.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class ItemSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View endLine;

  @NonNull
  public final TextView point;

  @NonNull
  public final View startLine;

  @NonNull
  public final TextView time;

  private ItemSignInBinding(@NonNull ConstraintLayout rootView, @NonNull View endLine,
      @NonNull TextView point, @NonNull View startLine, @NonNull TextView time) {
    this.rootView = rootView;
    this.endLine = endLine;
    this.point = point;
    this.startLine = startLine;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so a non-null parent only supplies layout params; the
    // real add follows, which means passing true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are looked up in order and id keeps the last one tried, so the first absent child
    // ends the block: with end_line found but point and time absent, the message names point.
    missingId: {
      id = R.id.end_line;
      View endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.start_line;
      View startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ItemSignInBinding((ConstraintLayout) rootView, endLine, point, startLine, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
