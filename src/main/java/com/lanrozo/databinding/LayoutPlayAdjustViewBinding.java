/*
 * Binds seven required TextView children of the play-adjust layout to public final fields. inflate
 * adds the layout's views straight into the given parent and binds against that parent, so getRoot
 * returns the parent itself. bind tries the IDs in a fixed order and stops at the first one it
 * cannot find, then turns that ID into its resource name for the exception message.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class LayoutPlayAdjustViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bn1;

  @NonNull
  public final TextView bn2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  private LayoutPlayAdjustViewBinding(@NonNull View rootView, @NonNull TextView bn1,
      @NonNull TextView bn2, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tv5) {
    this.rootView = rootView;
    this.bn1 = bn1;
    this.bn2 = bn2;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayAdjustViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are attached directly into it, so a null
    // parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, so the
    // binding is built from parent and not from a separate inflated root.
    inflater.inflate(R.layout.layout_play_adjust_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPlayAdjustViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bn1;
      TextView bn1 = ViewBindings.findChildViewById(rootView, id);
      if (bn1 == null) {
        break missingId;
      }

      id = R.id.bn2;
      TextView bn2 = ViewBindings.findChildViewById(rootView, id);
      if (bn2 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      return new LayoutPlayAdjustViewBinding(rootView, bn1, bn2, tv1, tv2, tv3, tv4, tv5);
    }
    // Control reaches this point only through a break, and id still holds the last ID tried. For
    // example, a tree lacking tv3 reports tv3's name even though bn1, bn2, tv1 and tv2 were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
