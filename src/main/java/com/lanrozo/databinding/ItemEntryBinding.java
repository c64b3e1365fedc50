/*
 * Binds one item_entry row whose seven child views, two images and five texts, are looked up by id
 * and kept in public final fields. Either inflate overload produces the view and calls bind; bind
 * checks each lookup before calling the private constructor, so a returned binding has every field
 * set to a non-null view and the root cast to LinearLayout.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

/**
 * Holds the views of item_entry, one entry of my entries. Its root must be a LinearLayout, or the
 * cast in bind fails.
 */
public final class ItemEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEntryGroupMode;

  @NonNull
  public final ImageView imgEntryIcon;

  @NonNull
  public final TextView tvEntryIntroduce;

  @NonNull
  public final TextView tvEntryPrice;

  @NonNull
  public final TextView tvEntryStatus;

  @NonNull
  public final TextView tvEntryTime;

  @NonNull
  public final TextView tvEntryTitle;

  /**
   * Private: reached only from bind after all seven lookups succeed.
   */
  private ItemEntryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEntryGroupMode,
      @NonNull ImageView imgEntryIcon, @NonNull TextView tvEntryIntroduce,
      @NonNull TextView tvEntryPrice, @NonNull TextView tvEntryStatus,
      @NonNull TextView tvEntryTime, @NonNull TextView tvEntryTitle) {
    this.rootView = rootView;
    this.imgEntryGroupMode = imgEntryGroupMode;
    this.imgEntryIcon = imgEntryIcon;
    this.tvEntryIntroduce = tvEntryIntroduce;
    this.tvEntryPrice = tvEntryPrice;
    this.tvEntryStatus = tvEntryStatus;
    this.tvEntryTime = tvEntryTime;
    this.tvEntryTitle = tvEntryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, the same object on each call.
    return rootView;
  }

  @NonNull
  public static ItemEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching; the root then has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given so its layout params apply, but the inflater is told not to attach; the flag
    // decides that next, and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntryBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step sets id before its lookup, so when a null breaks out of this block id names the
    // failing view; with imgEntryIcon present but tvEntryIntroduce absent, the thrown message
    // names tv_entry_introduce and the four later ids go unchecked.
    missingId: {
      id = R.id.img_entry_group_mode;
      ImageView imgEntryGroupMode = ViewBindings.findChildViewById(rootView, id);
      if (imgEntryGroupMode == null) {
        break missingId;
      }

      id = R.id.img_entry_icon;
      ImageView imgEntryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgEntryIcon == null) {
        break missingId;
      }

      id = R.id.tv_entry_introduce;
      TextView tvEntryIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_entry_price;
      TextView tvEntryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryPrice == null) {
        break missingId;
      }

      id = R.id.tv_entry_status;
      TextView tvEntryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryStatus == null) {
        break missingId;
      }

      id = R.id.tv_entry_time;
      TextView tvEntryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryTime == null) {
        break missingId;
      }

      id = R.id.tv_entry_title;
      TextView tvEntryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryTitle == null) {
        break missingId;
      }

      return new ItemEntryBinding((LinearLayout) rootView, imgEntryGroupMode, imgEntryIcon,
          tvEntryIntroduce, tvEntryPrice, tvEntryStatus, tvEntryTime, tvEntryTitle);
    }
    // getResourceName expands the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
