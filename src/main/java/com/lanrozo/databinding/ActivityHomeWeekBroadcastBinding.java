/*
 * Inflates or wraps the activity_home_week_broadcast layout and returns typed references to its
 * sixteen child views under a FrameLayout root. Both inflate overloads pass the new tree to bind.
 * bind looks up each child by id in a fixed order, and it either builds the holder or throws an
 * exception naming the first id it could not find. The holder keeps no state beyond these final
 * references, so callers read the public fields directly.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.util.dragfooterview.DragContainer;

/**
 * Every field is final and is set once in the private constructor, so the only way to get an
 * instance is through bind.
 */
public final class ActivityHomeWeekBroadcastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clWeekBroadcastNotice;

  @NonNull
  public final DragContainer dragRecyclerView;

  @NonNull
  public final ImageView imgWeekBroadcastNotice;

  @NonNull
  public final ImageView ivWeekBroadcastStartTime;

  @NonNull
  public final LinearLayout llHomeWeekRemind;

  @NonNull
  public final LinearLayout llWeekBroadcastTxt;

  @NonNull
  public final RecyclerView rvWeekBroadcastList;

  @NonNull
  public final TextView tvReservation;

  @NonNull
  public final TextView tvWeekBroadcastDuration;

  @NonNull
  public final TextView tvWeekBroadcastName;

  @NonNull
  public final TextView tvWeekBroadcastNoticeDetails;

  @NonNull
  public final TextView tvWeekBroadcastNoticeName;

  @NonNull
  public final TextView tvWeekBroadcastNoticeTime;

  @NonNull
  public final TextView tvWeekBroadcastStartTime;

  @NonNull
  public final TextView tvWeekBroadcastTime;

  @NonNull
  public final TextView tvWeekColumnTitle;

  private ActivityHomeWeekBroadcastBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clWeekBroadcastNotice, @NonNull DragContainer dragRecyclerView,
      @NonNull ImageView imgWeekBroadcastNotice, @NonNull ImageView ivWeekBroadcastStartTime,
      @NonNull LinearLayout llHomeWeekRemind, @NonNull LinearLayout llWeekBroadcastTxt,
      @NonNull RecyclerView rvWeekBroadcastList, @NonNull TextView tvReservation,
      @NonNull TextView tvWeekBroadcastDuration, @NonNull TextView tvWeekBroadcastName,
      @NonNull TextView tvWeekBroadcastNoticeDetails, @NonNull TextView tvWeekBroadcastNoticeName,
      @NonNull TextView tvWeekBroadcastNoticeTime, @NonNull TextView tvWeekBroadcastStartTime,
      @NonNull TextView tvWeekBroadcastTime, @NonNull TextView tvWeekColumnTitle) {
    this.rootView = rootView;
    this.clWeekBroadcastNotice = clWeekBroadcastNotice;
    this.dragRecyclerView = dragRecyclerView;
    this.imgWeekBroadcastNotice = imgWeekBroadcastNotice;
    this.ivWeekBroadcastStartTime = ivWeekBroadcastStartTime;
    this.llHomeWeekRemind = llHomeWeekRemind;
    this.llWeekBroadcastTxt = llWeekBroadcastTxt;
    this.rvWeekBroadcastList = rvWeekBroadcastList;
    this.tvReservation = tvReservation;
    this.tvWeekBroadcastDuration = tvWeekBroadcastDuration;
    this.tvWeekBroadcastName = tvWeekBroadcastName;
    this.tvWeekBroadcastNoticeDetails = tvWeekBroadcastNoticeDetails;
    this.tvWeekBroadcastNoticeName = tvWeekBroadcastNoticeName;
    this.tvWeekBroadcastNoticeTime = tvWeekBroadcastNoticeTime;
    this.tvWeekBroadcastStartTime = tvWeekBroadcastStartTime;
    this.tvWeekBroadcastTime = tvWeekBroadcastTime;
    this.tvWeekColumnTitle = tvWeekColumnTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This is the same object that was passed to bind, so it is the view the caller must attach
    // itself when inflate was not asked to attach it.
    return rootView;
  }

  @NonNull
  public static ActivityHomeWeekBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container.
    // Its layout_ attributes therefore produce no LayoutParams until the caller adds getRoot()
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeWeekBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot is forced to false. This lets LayoutInflater build
    // layout params from the parent without adding the view. The returned value is then the root
    // itself and not the parent, and the add below happens at most once.
    View root = inflater.inflate(R.layout.activity_home_week_broadcast, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here
      // without a check.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child still throws, but only after the root has
    // already joined the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeWeekBroadcastBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // Lookups run in the listed order and stop at the first miss, so the exception names only the
    // earliest absent id. For example, if cl_week_broadcast_notice is found but drag_recycler_view
    // is not, id still holds R.id.drag_recycler_view when the block is left, and no later ids are
    // searched.
    missingId: {
      id = R.id.cl_week_broadcast_notice;
      ConstraintLayout clWeekBroadcastNotice = ViewBindings.findChildViewById(rootView, id);
      if (clWeekBroadcastNotice == null) {
        break missingId;
      }

      id = R.id.drag_recycler_view;
      // findChildViewById searches the root's descendants, not the root itself. The result is cast
      // to the local's declared type, so a view with the right id but an incompatible class fails
      // with a ClassCastException instead of reaching the null check.
      DragContainer dragRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dragRecyclerView == null) {
        break missingId;
      }

      id = R.id.img_week_broadcast_notice;
      ImageView imgWeekBroadcastNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgWeekBroadcastNotice == null) {
        break missingId;
      }

      id = R.id.iv_week_broadcast_startTime;
      ImageView ivWeekBroadcastStartTime = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekBroadcastStartTime == null) {
        break missingId;
      }

      id = R.id.ll_home_week_remind;
      LinearLayout llHomeWeekRemind = ViewBindings.findChildViewById(rootView, id);
      if (llHomeWeekRemind == null) {
        break missingId;
      }

      id = R.id.ll_week_broadcast_txt;
      LinearLayout llWeekBroadcastTxt = ViewBindings.findChildViewById(rootView, id);
      if (llWeekBroadcastTxt == null) {
        break missingId;
      }

      id = R.id.rv_week_broadcast_list;
      RecyclerView rvWeekBroadcastList = ViewBindings.findChildViewById(rootView, id);
      if (rvWeekBroadcastList == null) {
        break missingId;
      }

      id = R.id.tv_reservation;
      TextView tvReservation = ViewBindings.findChildViewById(rootView, id);
      if (tvReservation == null) {
        break missingId;
      }

      id = R.id.tv_week_broadcast_duration;
      TextView tvWeekBroadcastDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekBroadcastDuration == null) {
        break missingId;
      }

      id = R.id.tv_week_broadcast_name;
      TextView tvWeekBroadcastName = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekBroadcastName == null) {
        break missingId;
      }

      id = R.id.tv_week_broadcast_notice_details;
      TextView tvWeekBroadcastNoticeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekBroadcastNoticeDetails == null) {
        break missingId;
      }

      id = R.id.tv_week_broadcast_notice_name;
      TextView tvWeekBroadcastNoticeName = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekBroadcastNoticeName == null) {
        break missingId;
      }

      id = R.id.tv_week_broadcast_notice_time;
      TextView tvWeekBroadcastNoticeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekBroadcastNoticeTime == null) {
        break missingId;
      }

      id = R.id.tv_week_broadcast_startTime;
      TextView tvWeekBroadcastStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekBroadcastStartTime == null) {
        break missingId;
      }

      id = R.id.tv_week_broadcast_time;
      TextView tvWeekBroadcastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekBroadcastTime == null) {
        break missingId;
      }

      id = R.id.tv_week_columnTitle;
      TextView tvWeekColumnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekColumnTitle == null) {
        break missingId;
      }

      // This is reached only when all sixteen lookups succeeded. The root cast happens last, so a
      // missing child is always reported before a wrong root type would be.
      return new ActivityHomeWeekBroadcastBinding((FrameLayout) rootView, clWeekBroadcastNotice,
          dragRecyclerView, imgWeekBroadcastNotice, ivWeekBroadcastStartTime, llHomeWeekRemind,
          llWeekBroadcastTxt, rvWeekBroadcastList, tvReservation, tvWeekBroadcastDuration,
          tvWeekBroadcastName, tvWeekBroadcastNoticeDetails, tvWeekBroadcastNoticeName,
          tvWeekBroadcastNoticeTime, tvWeekBroadcastStartTime, tvWeekBroadcastTime,
          tvWeekColumnTitle);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a missing view must catch NullPointerException, the type thrown
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
