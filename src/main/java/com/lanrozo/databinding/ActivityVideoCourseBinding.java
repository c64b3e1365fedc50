/*
 * Binds the activity_video_course layout: ten child views, among them a ViewPager2, a
 * MagicIndicator and a VideoView, are looked up once and kept in public final fields. Creation
 * runs from inflate to bind to the private constructor. bind builds a binding only when every one
 * of the ten is present with the expected type. Because the fields are final, they point at the
 * same views for the binding's whole life, so a freshly inflated tree needs a new binding.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrozo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityVideoCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout background;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibCollect;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final MagicIndicator tab;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the references unchecked; bind is its only caller and has already ruled out null for
   * each one.
   */
  private ActivityVideoCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout background, @NonNull ImageButton ibBack, @NonNull ImageButton ibCollect,
      @NonNull ImageButton ibShare, @NonNull MagicIndicator tab, @NonNull TextView tvBuy,
      @NonNull TextView tvMember, @NonNull TextView tvShare, @NonNull VideoView videoView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.background = background;
    this.ibBack = ibBack;
    this.ibCollect = ibCollect;
    this.ibShare = ibShare;
    this.tab = tab;
    this.tvBuy = tvBuy;
    this.tvMember = tvMember;
    this.tvShare = tvShare;
    this.videoView = videoView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; the root is added by hand below so the
    // method returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_video_course, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first absent ID. id always holds the ID of the
    // last view tried, which after a break is the missing one.
    missingId: {
      id = R.id.background;
      FrameLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_collect;
      ImageButton ibCollect = ViewBindings.findChildViewById(rootView, id);
      if (ibCollect == null) {
        break missingId;
      }

      id = R.id.ib_share;
      ImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.tab;
      // The lookup is typed by the target variable: a view with ID tab that is not a
      // MagicIndicator fails with ClassCastException, not through the missing-ID message.
      MagicIndicator tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached after all ten lookups pass; the root cast requires a ConstraintLayout at the
      // top of the layout.
      return new ActivityVideoCourseBinding((ConstraintLayout) rootView, background, ibBack,
          ibCollect, ibShare, tab, tvBuy, tvMember, tvShare, videoView, viewPager);
    }
    // Example: if view_pager is absent, the first nine lookups pass, id is R.id.view_pager, and
    // the exception text ends with its package:id/view_pager resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
