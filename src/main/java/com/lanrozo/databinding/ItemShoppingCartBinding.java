/*
 * Gives typed access to the nine child views of one shopping-cart item layout. inflate builds the
 * view tree and passes its root to bind. bind looks up each required id in a fixed order inside
 * the labelled block. The first id that is not found breaks out of the block, and the code after
 * it throws a NullPointerException that names that id. When all nine are found, bind builds the
 * binding with the root cast to LinearLayout.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

/**
 * Holds the views of item_shopping_cart, one item of the shopping cart. Its root must be a
 * LinearLayout, or the cast in bind fails.
 */
public final class ItemShoppingCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton addBt;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageButton subBt;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNum;

  private ItemShoppingCartBinding(@NonNull LinearLayout rootView, @NonNull ImageButton addBt,
      @NonNull CheckBox checkbox, @NonNull ImageView ivCover, @NonNull ImageView ivDelete,
      @NonNull TextView price, @NonNull ImageButton subBt, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.addBt = addBt;
    this.checkbox = checkbox;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.price = price;
    this.subBt = subBt;
    this.subtitle = subtitle;
    this.title = title;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container; the caller must add it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent
    // without adding the view; the view is then added by hand below. attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingCartBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each successful lookup falls through to the next one; a null result jumps to the code after
    // this block with id still holding the id that failed.
    missingId: {
      id = R.id.add_bt;
      ImageButton addBt = ViewBindings.findChildViewById(rootView, id);
      if (addBt == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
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

      // Reached only when every lookup succeeded, so all fields are non-null as annotated.
      return new ItemShoppingCartBinding((LinearLayout) rootView, addBt, checkbox, ivCover,
          ivDelete, price, subBt, subtitle, title, tvNum);
    }
    // Only the first missing view is reported: if price is absent, the message names price even
    // when later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
