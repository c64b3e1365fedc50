/*
 * Binds fragment_online_course to typed fields for a MagicIndicator, an ImageView and a
 * ViewPager2. bind looks up indicator, iv_card and view_pager in that order beneath the given
 * root. It builds the binding through the private constructor only once all three are found. The
 * inflate overloads are thin wrappers that first create the root from the layout. Any absent id
 * ends bind with a NullPointerException that names it.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrozo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of fragment_online_course, the online course page: the college indicator, its
 * pages and the card entry. Its root must be a LinearLayout, or the cast in bind fails.
 */
public final class FragmentOnlineCourseBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentOnlineCourseBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ImageView ivCard, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivCard = ivCard;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only with a non-null parent, since the root is added with
   * parent.addView.
   */
  @NonNull
  public static FragmentOnlineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_online_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineCourseBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.indicator;
      // A third-party indicator view; like the others, it must exist under rootView with this id
      // or bind throws.
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast last, after all lookups, so a root of the wrong type fails only when
      // every child was found.
      return new FragmentOnlineCourseBinding((LinearLayout) rootView, indicator, ivCard, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
