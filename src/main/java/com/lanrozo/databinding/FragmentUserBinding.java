/*
 * Holds typed references to 34 child views of the fragment_user layout, whose root is a
 * NestedScrollView. Callers either go through inflate, which builds the tree, optionally attaches
 * it and passes the root to bind, or call bind directly on an existing root. bind looks up every
 * child by id in declaration order, stopping at the first absent one and throwing with its
 * resource name. Only when all are found does it call the private constructor, so each field of a
 * returned instance is non-null and fixed.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.view.IconFontView;

public final class FragmentUserBinding implements ViewBinding {
  /**
   * The scroll container that bind receives, not a lookup result; exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout nested below the scroll root and found by id, unlike rootView, so a missing
   * bg_item makes bind throw.
   */
  @NonNull
  public final ConstraintLayout bgItem;

  @NonNull
  public final ImageView dotImageView;

  @NonNull
  public final FrameLayout flSelf;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCard;

  /**
   * A Space still counts as a required child; dropping it from the layout makes bind throw.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvAssemble;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCardDesc;

  @NonNull
  public final TextView tvCart;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEnroll;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvItem4;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  /**
   * Typed IconFontView rather than TextView, as is tvSet; if the layout's class for tv_notify
   * changes, this type must follow or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final IconFontView tvNotify;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSelf;

  @NonNull
  public final IconFontView tvSet;

  @NonNull
  public final TextView tvSign;

  /**
   * Private, so instances come only from bind after every lookup succeeds; parameter order must
   * match bind's call, and since most parameters are TextView a swapped pair would still compile.
   */
  private FragmentUserBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout bgItem, @NonNull ImageView dotImageView,
      @NonNull FrameLayout flSelf, @NonNull ImageView ivAvatar, @NonNull ImageView ivCard,
      @NonNull Space space, @NonNull TextView tvAssemble, @NonNull TextView tvBack,
      @NonNull TextView tvCardDesc, @NonNull TextView tvCart, @NonNull TextView tvCollect,
      @NonNull TextView tvData, @NonNull TextView tvDesc, @NonNull TextView tvEnroll,
      @NonNull TextView tvFeedback, @NonNull TextView tvGroup, @NonNull TextView tvInvite,
      @NonNull TextView tvItem1, @NonNull TextView tvItem2, @NonNull TextView tvItem3,
      @NonNull TextView tvItem4, @NonNull TextView tvName, @NonNull TextView tvNote,
      @NonNull IconFontView tvNotify, @NonNull TextView tvOnline, @NonNull TextView tvOpen,
      @NonNull TextView tvOrder, @NonNull TextView tvPhone, @NonNull TextView tvRecord,
      @NonNull TextView tvResult, @NonNull TextView tvSearch, @NonNull TextView tvSelf,
      @NonNull IconFontView tvSet, @NonNull TextView tvSign) {
    // Plain field copies with no checks, because bind has already rejected every null.
    this.rootView = rootView;
    this.bgItem = bgItem;
    this.dotImageView = dotImageView;
    this.flSelf = flSelf;
    this.ivAvatar = ivAvatar;
    this.ivCard = ivCard;
    this.space = space;
    this.tvAssemble = tvAssemble;
    this.tvBack = tvBack;
    this.tvCardDesc = tvCardDesc;
    this.tvCart = tvCart;
    this.tvCollect = tvCollect;
    this.tvData = tvData;
    this.tvDesc = tvDesc;
    this.tvEnroll = tvEnroll;
    this.tvFeedback = tvFeedback;
    this.tvGroup = tvGroup;
    this.tvInvite = tvInvite;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvItem4 = tvItem4;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvNotify = tvNotify;
    this.tvOnline = tvOnline;
    this.tvOpen = tvOpen;
    this.tvOrder = tvOrder;
    this.tvPhone = tvPhone;
    this.tvRecord = tvRecord;
    this.tvResult = tvResult;
    this.tvSearch = tvSearch;
    this.tvSelf = tvSelf;
    this.tvSet = tvSet;
    this.tvSign = tvSign;
  }

  /**
   * Returns the NestedScrollView itself, narrowing ViewBinding's View return type so callers need
   * no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent, if given, only supplies layout params, and attaching is
    // done explicitly below.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the fresh root to bind, so an inflated layout missing any required child throws here
    // instead of returning.
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value is still readable after break.
    int id;
    // Each step sets id before its lookup and breaks on null, leaving id at the first missing
    // view; falling through to the return means all 34 were found.
    missingId: {
      id = R.id.bg_item;
      // findChildViewById searches the root's children in order and returns the first match, so a
      // duplicated id yields the earliest one and the root itself never matches.
      ConstraintLayout bgItem = ViewBindings.findChildViewById(rootView, id);
      if (bgItem == null) {
        break missingId;
      }

      id = R.id.dotImageView;
      ImageView dotImageView = ViewBindings.findChildViewById(rootView, id);
      if (dotImageView == null) {
        break missingId;
      }

      id = R.id.fl_self;
      FrameLayout flSelf = ViewBindings.findChildViewById(rootView, id);
      if (flSelf == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_assemble;
      TextView tvAssemble = ViewBindings.findChildViewById(rootView, id);
      if (tvAssemble == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_card_desc;
      TextView tvCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDesc == null) {
        break missingId;
      }

      id = R.id.tv_cart;
      TextView tvCart = ViewBindings.findChildViewById(rootView, id);
      if (tvCart == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_enroll;
      TextView tvEnroll = ViewBindings.findChildViewById(rootView, id);
      if (tvEnroll == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      // tv_item1 through tv_item4 are four separate ids, each checked, so all four must exist in
      // the layout.
      id = R.id.tv_item1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tv_item2;
      TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tv_item3;
      TextView tvItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3 == null) {
        break missingId;
      }

      id = R.id.tv_item4;
      TextView tvItem4 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem4 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      // The lookup's generic result is checked against IconFontView at this assignment; a plain
      // TextView under tv_notify would throw here.
      IconFontView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_self;
      TextView tvSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvSelf == null) {
        break missingId;
      }

      id = R.id.tv_set;
      IconFontView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      // Last of the 34 checks; passing it leads straight to construction.
      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // Requires a NestedScrollView root; another root type throws ClassCastException, not the
      // missing-view exception.
      return new FragmentUserBinding((NestedScrollView) rootView, bgItem, dotImageView, flSelf,
          ivAvatar, ivCard, space, tvAssemble, tvBack, tvCardDesc, tvCart, tvCollect, tvData,
          tvDesc, tvEnroll, tvFeedback, tvGroup, tvInvite, tvItem1, tvItem2, tvItem3, tvItem4,
          tvName, tvNote, tvNotify, tvOnline, tvOpen, tvOrder, tvPhone, tvRecord, tvResult,
          tvSearch, tvSelf, tvSet, tvSign);
    }
    // Example: with tv_cart and tv_sign both absent, the chain stops at tv_cart, so id is
    // R.id.tv_cart and getResourceName gives its package:id/tv_cart name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no throws clause; bind therefore either returns a complete holder
    // or does not return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
