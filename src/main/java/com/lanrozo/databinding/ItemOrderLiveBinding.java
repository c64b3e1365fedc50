/*
 * Binds the item_order_live layout, exposing a cover image and title, time and price texts as
 * typed fields. Callers either inflate through the overloads or bind a root they already have.
 * bind performs four ordered lookups and throws on the first one that is missing, so a returned
 * binding has every field set.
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

public final class ItemOrderLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Of the four child fields, liveCover is the only one typed as ImageView. The other three are
   * TextViews.
   */
  @NonNull
  public final ImageView liveCover;

  @NonNull
  public final TextView livePrice;

  @NonNull
  public final TextView liveTime;

  @NonNull
  public final TextView liveTitle;

  private ItemOrderLiveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView liveCover,
      @NonNull TextView livePrice, @NonNull TextView liveTime, @NonNull TextView liveTitle) {
    this.rootView = rootView;
    this.liveCover = liveCover;
    this.livePrice = livePrice;
    this.liveTime = liveTime;
    this.liveTitle = liveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root takes no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item root because false is passed. The manual attach below requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_order_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderLiveBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID kept for the error message.
    int id;
    // Checks run as cover, price, time, then title. The first null breaks out with id still set to
    // that view's ID.
    missingId: {
      id = R.id.live_cover;
      ImageView liveCover = ViewBindings.findChildViewById(rootView, id);
      if (liveCover == null) {
        break missingId;
      }

      id = R.id.live_price;
      TextView livePrice = ViewBindings.findChildViewById(rootView, id);
      if (livePrice == null) {
        break missingId;
      }

      id = R.id.live_time;
      TextView liveTime = ViewBindings.findChildViewById(rootView, id);
      if (liveTime == null) {
        break missingId;
      }

      id = R.id.live_title;
      TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      // The root cast happens after the lookups, so a wrong root type surfaces as a
      // ClassCastException only when every child is present.
      return new ItemOrderLiveBinding((ConstraintLayout) rootView, liveCover, livePrice, liveTime,
          liveTitle);
    }
    // getResourceName converts the integer ID into package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
