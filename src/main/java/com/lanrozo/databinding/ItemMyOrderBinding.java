/*
 * Binds the item_my_order layout so callers can reach its ten child views as typed final fields
 * instead of looking each one up. Either inflate overload builds the layout and passes the new
 * root to bind. bind finds every child by ID before calling the private constructor, and it can
 * also be called on a root that is already inflated. A binding holds view references only and
 * keeps no other state.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class ItemMyOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View botDivider;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView total;

  private ItemMyOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View botDivider,
      @NonNull ImageView cover, @NonNull TextView des, @NonNull TextView name,
      @NonNull TextView num, @NonNull TextView price, @NonNull TextView status,
      @NonNull TextView time, @NonNull View topDivider, @NonNull TextView total) {
    this.rootView = rootView;
    this.botDivider = botDivider;
    this.cover = cover;
    this.des = des;
    this.name = name;
    this.num = num;
    this.price = price;
    this.status = status;
    this.time = time;
    this.topDivider = topDivider;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Passing false
    // makes inflate return the item root rather than the parent, and attaching is done by hand
    // below. If attachToParent is true, parent must be non-null because it is dereferenced.
    View root = inflater.inflate(R.layout.item_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first missing view. If both cover and total are
    // absent, the error names only cover.
    missingId: {
      id = R.id.bot_divider;
      View botDivider = ViewBindings.findChildViewById(rootView, id);
      if (botDivider == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      return new ItemMyOrderBinding((ConstraintLayout) rootView, botDivider, cover, des, name, num,
          price, status, time, topDivider, total);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
