/*
 * Gives typed access to the home tab layout through final fields. The views are two image buttons,
 * a MagicIndicator, a search text view and a ViewPager2. The inflate overloads create the view
 * tree and pass its root to bind. bind resolves the five children in a fixed order and builds the
 * binding only when all exist. The first one missing is named in the thrown exception.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrozo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of fragment_main, the home tab: the search bar, history and scan buttons, the
 * indicator and its pages. Its root must be a LinearLayout, or the cast in bind fails.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibHistory;

  @NonNull
  public final ImageButton ibScan;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so only bind creates instances, after checking all five children for null.
   */
  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibHistory,
      @NonNull ImageButton ibScan, @NonNull MagicIndicator indicator, @NonNull TextView tvSearch,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ibHistory = ibHistory;
    this.ibScan = ibScan;
    this.indicator = indicator;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than the inflater, which gets the parent only for
    // layout params; a null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups go ib_history, ib_scan, indicator, tv_search, view_pager; the first null breaks out
    // with id naming it, and later views are not searched.
    missingId: {
      id = R.id.ib_history;
      ImageButton ibHistory = ViewBindings.findChildViewById(rootView, id);
      if (ibHistory == null) {
        break missingId;
      }

      id = R.id.ib_scan;
      ImageButton ibScan = ViewBindings.findChildViewById(rootView, id);
      if (ibScan == null) {
        break missingId;
      }

      // The view under indicator must be a MagicIndicator; another class fails on this assignment
      // rather than returning null.
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // view_pager is checked last, so with both indicator and view_pager missing the exception
      // names indicator.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentMainBinding((LinearLayout) rootView, ibHistory, ibScan, indicator,
          tvSearch, viewPager);
    }
    // Turns the id left by the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
