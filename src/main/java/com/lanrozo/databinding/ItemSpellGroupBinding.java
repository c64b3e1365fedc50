/*
 * Gives typed access to the views of the item_spell_group layout: two ImageViews, one LinearLayout
 * and ten TextViews under a ConstraintLayout root. inflate creates the view tree and delegates to
 * bind, which looks up all thirteen children by ID and throws if any is absent, so an instance
 * exists only when every field can be set. The fields are final, so a binding stays tied to the
 * tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;

/**
 * Every public field is non-null once construction succeeds, because the only constructor is
 * private and is called by bind after all lookups pass.
 */
public final class ItemSpellGroupBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSpellGroup;

  @NonNull
  public final ImageView imgSpellGroupIcon;

  @NonNull
  public final LinearLayout llSpellGroup;

  @NonNull
  public final TextView tvSpellGroupCancel;

  @NonNull
  public final TextView tvSpellGroupCountdown;

  @NonNull
  public final TextView tvSpellGroupIntroduce;

  @NonNull
  public final TextView tvSpellGroupMembercount;

  @NonNull
  public final TextView tvSpellGroupPrice;

  @NonNull
  public final TextView tvSpellGroupShare;

  @NonNull
  public final TextView tvSpellGroupShowStatus;

  @NonNull
  public final TextView tvSpellGroupStatus;

  @NonNull
  public final TextView tvSpellGroupTime;

  @NonNull
  public final TextView tvSpellGroupTitle;

  private ItemSpellGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSpellGroup, @NonNull ImageView imgSpellGroupIcon,
      @NonNull LinearLayout llSpellGroup, @NonNull TextView tvSpellGroupCancel,
      @NonNull TextView tvSpellGroupCountdown, @NonNull TextView tvSpellGroupIntroduce,
      @NonNull TextView tvSpellGroupMembercount, @NonNull TextView tvSpellGroupPrice,
      @NonNull TextView tvSpellGroupShare, @NonNull TextView tvSpellGroupShowStatus,
      @NonNull TextView tvSpellGroupStatus, @NonNull TextView tvSpellGroupTime,
      @NonNull TextView tvSpellGroupTitle) {
    this.rootView = rootView;
    this.imgSpellGroup = imgSpellGroup;
    this.imgSpellGroupIcon = imgSpellGroupIcon;
    this.llSpellGroup = llSpellGroup;
    this.tvSpellGroupCancel = tvSpellGroupCancel;
    this.tvSpellGroupCountdown = tvSpellGroupCountdown;
    this.tvSpellGroupIntroduce = tvSpellGroupIntroduce;
    this.tvSpellGroupMembercount = tvSpellGroupMembercount;
    this.tvSpellGroupPrice = tvSpellGroupPrice;
    this.tvSpellGroupShare = tvSpellGroupShare;
    this.tvSpellGroupShowStatus = tvSpellGroupShowStatus;
    this.tvSpellGroupStatus = tvSpellGroupStatus;
    this.tvSpellGroupTime = tvSpellGroupTime;
    this.tvSpellGroupTitle = tvSpellGroupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpellGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to make LayoutParams for the root, so the
    // root's layout_ attributes are not turned into params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpellGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true: the parent is used only to
    // build layout params, and the add happens explicitly below.
    View root = inflater.inflate(R.layout.item_spell_group, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, so a null parent combined with true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpellGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path; id is overwritten
    // before each lookup, so it holds the ID that failed.
    missingId: {
      // Lookups follow the order below; if both img_spell_group_icon and tv_spell_group_title are
      // absent, the break happens at the icon and only it is reported.
      id = R.id.img_spell_group;
      ImageView imgSpellGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgSpellGroup == null) {
        break missingId;
      }

      id = R.id.img_spell_group_icon;
      ImageView imgSpellGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSpellGroupIcon == null) {
        break missingId;
      }

      id = R.id.ll_spell_group;
      LinearLayout llSpellGroup = ViewBindings.findChildViewById(rootView, id);
      if (llSpellGroup == null) {
        break missingId;
      }

      id = R.id.tv_spell_group_cancel;
      TextView tvSpellGroupCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpellGroupCancel == null) {
        break missingId;
      }

      id = R.id.tv_spell_group_countdown;
      TextView tvSpellGroupCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvSpellGroupCountdown == null) {
        break missingId;
      }

      id = R.id.tv_spell_group_introduce;
      TextView tvSpellGroupIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvSpellGroupIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_spell_group_membercount;
      TextView tvSpellGroupMembercount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpellGroupMembercount == null) {
        break missingId;
      }

      id = R.id.tv_spell_group_price;
      TextView tvSpellGroupPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSpellGroupPrice == null) {
        break missingId;
      }

      id = R.id.tv_spell_group_share;
      TextView tvSpellGroupShare = ViewBindings.findChildViewById(rootView, id);
      if (tvSpellGroupShare == null) {
        break missingId;
      }

      id = R.id.tv_spell_group_show_status;
      TextView tvSpellGroupShowStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSpellGroupShowStatus == null) {
        break missingId;
      }

      id = R.id.tv_spell_group_status;
      TextView tvSpellGroupStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSpellGroupStatus == null) {
        break missingId;
      }

      id = R.id.tv_spell_group_time;
      TextView tvSpellGroupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSpellGroupTime == null) {
        break missingId;
      }

      id = R.id.tv_spell_group_title;
      TextView tvSpellGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpellGroupTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException when bind is handed a view of
      // another type, even after all thirteen lookups have succeeded.
      return new ItemSpellGroupBinding((ConstraintLayout) rootView, imgSpellGroup, imgSpellGroupIcon,
          llSpellGroup, tvSpellGroupCancel, tvSpellGroupCountdown, tvSpellGroupIntroduce,
          tvSpellGroupMembercount, tvSpellGroupPrice, tvSpellGroupShare, tvSpellGroupShowStatus,
          tvSpellGroupStatus, tvSpellGroupTime, tvSpellGroupTitle);
    }
    // Converts the numeric ID into its full resource name so the exception text identifies the
    // absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
