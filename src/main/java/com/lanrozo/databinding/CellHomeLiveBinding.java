/*
 * Binds the cell_home_live item layout, a FrameLayout root with two ImageViews and four TextViews,
 * to typed final fields. Both inflate overloads inflate the layout and hand the root to bind. bind
 * resolves each child by id and fails fast with a NullPointerException naming the first one it
 * cannot find.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

public final class CellHomeLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final TextView tvReserve;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and every argument has already been checked non-null by bind.
   */
  private CellHomeLiveBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivLabel, @NonNull TextView tvReserve, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLabel = ivLabel;
    this.tvReserve = tvReserve;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHomeLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellHomeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. addView attaches the root when asked and
    // throws if the parent is null.
    View root = inflater.inflate(R.layout.cell_home_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHomeLiveBinding bind(@NonNull View rootView) {
    int id;
    // Runs six lookups in the order iv_cover, iv_label, tv_reserve, tv_subtitle, tv_time,
    // tv_title. Each sets id before searching, so a break always leaves the missing view's id.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tv_reserve;
      TextView tvReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvReserve == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The view passed to bind must be a FrameLayout, and any other type throws
      // ClassCastException.
      return new CellHomeLiveBinding((FrameLayout) rootView, ivCover, ivLabel, tvReserve,
          tvSubtitle, tvTime, tvTitle);
    }
    // For example, with tv_reserve absent, both ImageViews are found, the break happens at
    // tv_reserve, and the message ends with that id's resource name. tv_subtitle onward are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
