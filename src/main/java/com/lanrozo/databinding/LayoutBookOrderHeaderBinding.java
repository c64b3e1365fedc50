/*
 * Binds the layout_book_order_header layout: a ConstraintLayout root with three text views,
 * address, name and phone. Either inflate overload produces the root view and hands it to bind,
 * which resolves the three children by id. A binding is built only when all three are found, so
 * its fields are non-null.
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

public final class LayoutBookOrderHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  private LayoutBookOrderHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.address = address;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which leaves adding the returned root to a view tree
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the header root itself; when attachToParent is
    // true it is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_book_order_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookOrderHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      return new LayoutBookOrderHeaderBinding((ConstraintLayout) rootView, address, name, phone);
    }
    // Turns the id of the first missing child, in the order address, name, phone, into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
