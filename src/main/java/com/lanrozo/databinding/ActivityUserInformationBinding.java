/*
 * Wraps the inflated activity_user_information layout and keeps direct references to eleven of its
 * child views, so callers read fields instead of searching the tree themselves. Both inflate
 * methods build the view tree and pass it to bind. bind looks up every required child in a fixed
 * order and calls the private constructor only once all eleven are found, so a binding never
 * exists with a missing view. getRoot exposes the top ConstraintLayout that holds them all.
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
import com.lanrozo.widget.TopBar;

public final class ActivityUserInformationBinding implements ViewBinding {
  /**
   * Root of the layout, private so it is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvConsumptionStatistics;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderBook;

  @NonNull
  public final TextView tvOrderCard;

  @NonNull
  public final TextView tvOrderLive;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTestHistory;

  @NonNull
  public final TextView tvTestLecture;

  @NonNull
  public final TextView tvUserHistory;

  /**
   * Only bind calls this, after it has checked each reference; the constructor itself stores them
   * without any checks.
   */
  private ActivityUserInformationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull TopBar topBar, @NonNull TextView tvConsumptionStatistics, @NonNull TextView tvName,
      @NonNull TextView tvOrderBook, @NonNull TextView tvOrderCard, @NonNull TextView tvOrderLive,
      @NonNull TextView tvPhone, @NonNull TextView tvTestHistory, @NonNull TextView tvTestLecture,
      @NonNull TextView tvUserHistory) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.topBar = topBar;
    this.tvConsumptionStatistics = tvConsumptionStatistics;
    this.tvName = tvName;
    this.tvOrderBook = tvOrderBook;
    this.tvOrderCard = tvOrderCard;
    this.tvOrderLive = tvOrderLive;
    this.tvPhone = tvPhone;
    this.tvTestHistory = tvTestHistory;
    this.tvTestLecture = tvTestLecture;
    this.tvUserHistory = tvUserHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand lets the parent supply layout params during
    // inflation while still returning the layout root; with true, LayoutInflater would return the
    // parent instead of the root.
    View root = inflater.inflate(R.layout.activity_user_information, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its resource ID in id before searching. When a lookup returns null, the
    // break leaves id naming exactly that view for the code after the block. Lookups after the
    // first missing view are never tried.
    missingId: {
      id = R.id.iv_head;
      // The result is cast to the variable's declared type, so a view with this ID but of another
      // class throws ClassCastException here instead of taking the missing-ID path.
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_consumption_statistics;
      TextView tvConsumptionStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumptionStatistics == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_book;
      TextView tvOrderBook = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderBook == null) {
        break missingId;
      }

      id = R.id.tv_order_card;
      TextView tvOrderCard = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCard == null) {
        break missingId;
      }

      id = R.id.tv_order_live;
      TextView tvOrderLive = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLive == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_test_history;
      TextView tvTestHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTestHistory == null) {
        break missingId;
      }

      id = R.id.tv_test_lecture;
      TextView tvTestLecture = ViewBindings.findChildViewById(rootView, id);
      if (tvTestLecture == null) {
        break missingId;
      }

      id = R.id.tv_user_history;
      TextView tvUserHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHistory == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout, otherwise ClassCastException.
      return new ActivityUserInformationBinding((ConstraintLayout) rootView, ivHead, topBar,
          tvConsumptionStatistics, tvName, tvOrderBook, tvOrderCard, tvOrderLive, tvPhone,
          tvTestHistory, tvTestLecture, tvUserHistory);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message. Example: if tv_phone is absent, the first seven
    // lookups (iv_head through tv_order_live) pass, the eighth fails, id holds R.id.tv_phone, and
    // the message ends with its id/tv_phone name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
