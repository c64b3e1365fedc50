/*
 * Wraps the views of the fragment_my_learn layout so callers get typed fields instead of calling
 * findViewById. The inflate methods build the view tree from the layout and hand its root to bind.
 * bind looks up eight children by id in a fixed order and, only when all are found, passes them
 * with the cast root to the private constructor. The first absent id stops the lookups and is
 * named in a NullPointerException, so no instance ever has a null field.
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
 * Holds the views of fragment_my_learn, the my-learning page: learning time and the college totals.
 * Its root must be a LinearLayout, or the cast in bind fails.
 */
public final class FragmentMyLearnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so whatever view class carries bg_time binds without a type check.
   */
  @NonNull
  public final View bgTime;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvSkill;

  @NonNull
  public final TextView tvTotal;

  /**
   * Reached only from bind, after every lookup has returned non-null.
   */
  private FragmentMyLearnBinding(@NonNull LinearLayout rootView, @NonNull View bgTime,
      @NonNull ImageView ivGroup, @NonNull TextView tvData, @NonNull TextView tvFree,
      @NonNull TextView tvManage, @NonNull TextView tvMarket, @NonNull TextView tvSkill,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.bgTime = bgTime;
    this.ivGroup = ivGroup;
    this.tvData = tvData;
    this.tvFree = tvFree;
    this.tvManage = tvManage;
    this.tvMarket = tvMarket;
    this.tvSkill = tvSkill;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and
    // keeps the return value the layout's own root. With true it would return the parent instead,
    // which bind cannot use.
    View root = inflater.inflate(R.layout.fragment_my_learn, parent, false);
    // When true, parent must be non-null; the one-argument inflate passes false, so it never
    // reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyLearnBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // A lookup that returns null breaks out of this block and skips the return, so control falls
    // to the throw with id still set to that view.
    missingId: {
      id = R.id.bg_time;
      View bgTime = ViewBindings.findChildViewById(rootView, id);
      if (bgTime == null) {
        break missingId;
      }

      id = R.id.iv_group;
      ImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tv_market;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tv_skill;
      TextView tvSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvSkill == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new FragmentMyLearnBinding((LinearLayout) rootView, bgTime, ivGroup, tvData, tvFree,
          tvManage, tvMarket, tvSkill, tvTotal);
    }
    // For example, if bg_time and iv_group are found but tv_data is not, id holds R.id.tv_data
    // here and the message ends in id/tv_data, from the package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
