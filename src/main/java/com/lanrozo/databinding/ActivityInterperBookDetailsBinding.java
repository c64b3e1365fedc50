/*
 * Wraps the activity_interper_book_details view tree in one object holding typed references to
 * eight required child views plus a nested IncludeDetailsBuyBinding. There are two ways in:
 * inflate builds the tree from the layout and passes it to bind, or a caller hands an existing
 * tree straight to bind. bind looks up each ID in a fixed order and stops at the first absent one,
 * throwing with that ID's resource name, so a returned object never has a null field.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrozo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityInterperBookDetailsBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed only through getRoot; bind casts the view it was
   * given to ConstraintLayout to fill it.
   */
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

  /**
   * Not a View but the binding of the included layout, built from the view found under
   * include_buy, so that layout's own children are reached through this object.
   */
  @NonNull
  public final IncludeDetailsBuyBinding includeBuy;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final View viewBookDetails;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityInterperBookDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout background, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibCollect, @NonNull ImageButton ibShare,
      @NonNull IncludeDetailsBuyBinding includeBuy, @NonNull MagicIndicator indicator,
      @NonNull VideoView videoView, @NonNull View viewBookDetails, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.background = background;
    this.ibBack = ibBack;
    this.ibCollect = ibCollect;
    this.ibShare = ibShare;
    this.includeBuy = includeBuy;
    this.indicator = indicator;
    this.videoView = videoView;
    this.viewBookDetails = viewBookDetails;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterperBookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false for attachToRoot, so it uses parent only to build layout params; the
   * addView step below does the attaching. Passing true with a null parent reaches parent.addView
   * and throws NullPointerException.
   */
  @NonNull
  public static ActivityInterperBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_interper_book_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterperBookDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each step sets id before searching, then breaks on null. For example, if ib_collect is
    // absent, the block exits with id equal to R.id.ib_collect after background and ib_back were
    // already found.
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

      id = R.id.include_buy;
      View includeBuy = ViewBindings.findChildViewById(rootView, id);
      if (includeBuy == null) {
        break missingId;
      }
      // The nested bind runs at this point, so a missing ID inside the included layout throws from
      // there before indicator and the later views are looked up.
      IncludeDetailsBuyBinding binding_includeBuy = IncludeDetailsBuyBinding.bind(includeBuy);

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_book_details;
      View viewBookDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewBookDetails == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ActivityInterperBookDetailsBinding((ConstraintLayout) rootView, background, ibBack,
          ibCollect, ibShare, binding_includeBuy, indicator, videoView, viewBookDetails,
          viewPager);
    }
    // getResourceName turns the numeric ID into its package:type/name text for the message.
    // Reusing the label's name is legal because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
