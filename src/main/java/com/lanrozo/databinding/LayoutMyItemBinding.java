/*
 * Gives typed access to a list-item style layout with a leading image and two text views. Its
 * inflate adds the layout directly into a required parent and binds against that parent, so the
 * binding's root is the caller's container rather than a new view. bind checks the three ids in
 * order and builds the binding only when all three are present.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class LayoutMyItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvText;

  private LayoutMyItemBinding(@NonNull View rootView, @NonNull ImageView ivLeft,
      @NonNull TextView tvSubtitle, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.tvSubtitle = tvSubtitle;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check makes a null parent fail with the name "parent" before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_my_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMyItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If iv_left and tv_subtitle are found but tv_text is not, control leaves this block with id
    // equal to R.id.tv_text, and the exception message names that view.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new LayoutMyItemBinding(rootView, ivLeft, tvSubtitle, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
