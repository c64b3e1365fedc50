/*
 * Binds the layout_choose_order layout, a ConstraintLayout holding two image buttons, an image and
 * five text views. Inflation always goes through bind, which looks up the eight children one by
 * one and builds the binding only if every one is present. Otherwise it throws, naming the first
 * id that was not found. The final public fields can therefore be used as soon as inflate or bind
 * returns.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class LayoutChooseOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addBt;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageButton subBt;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNum;

  private LayoutChooseOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addBt, @NonNull ImageView cover, @NonNull TextView price,
      @NonNull ImageButton subBt, @NonNull TextView subtitle, @NonNull TextView sure,
      @NonNull TextView title, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.addBt = addBt;
    this.cover = cover;
    this.price = price;
    this.subBt = subBt;
    this.subtitle = subtitle;
    this.sure = sure;
    this.title = title;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating without a parent: the root comes back detached and without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use parent for layout params while still
    // returning the inflated root for bind; the optional addView then attaches it.
    View root = inflater.inflate(R.layout.layout_choose_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseOrderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the order add_bt, cover, price, sub_bt, subtitle, sure, title, tv_num. For
    // example, if only sure and tv_num are absent, id still holds sure's id when the block is
    // left, so sure is the one named.
    missingId: {
      id = R.id.add_bt;
      ImageButton addBt = ViewBindings.findChildViewById(rootView, id);
      if (addBt == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.sub_bt;
      ImageButton subBt = ViewBindings.findChildViewById(rootView, id);
      if (subBt == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException even when all eight children were found.
      return new LayoutChooseOrderBinding((ConstraintLayout) rootView, addBt, cover, price, subBt,
          subtitle, sure, title, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
