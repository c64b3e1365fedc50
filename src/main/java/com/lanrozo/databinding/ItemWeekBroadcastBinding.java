/*
 * Holds typed references to the item_week_broadcast layout: an image and two text views under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up each child by id and
 * either builds the binding or throws, so every public field is non-null once an instance exists.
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

public final class ItemWeekBroadcastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgItemWeekBroadcast;

  @NonNull
  public final TextView tvItemWeekLiveStatus;

  @NonNull
  public final TextView tvItemWeekTime;

  private ItemWeekBroadcastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgItemWeekBroadcast, @NonNull TextView tvItemWeekLiveStatus,
      @NonNull TextView tvItemWeekTime) {
    this.rootView = rootView;
    this.imgItemWeekBroadcast = imgItemWeekBroadcast;
    this.tvItemWeekLiveStatus = tvItemWeekLiveStatus;
    this.tvItemWeekTime = tvItemWeekTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a parent until the caller adds
    // it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root rather than parent, and the view
    // is then added by hand; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_week_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekBroadcastBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first view missing in the order image, status, time breaks out of the block, so only
    // that one is reported.
    missingId: {
      id = R.id.img_item_week_broadcast;
      ImageView imgItemWeekBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (imgItemWeekBroadcast == null) {
        break missingId;
      }

      id = R.id.tv_item_week_liveStatus;
      TextView tvItemWeekLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWeekLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_week_time;
      TextView tvItemWeekTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWeekTime == null) {
        break missingId;
      }

      return new ItemWeekBroadcastBinding((ConstraintLayout) rootView, imgItemWeekBroadcast,
          tvItemWeekLiveStatus, tvItemWeekTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
