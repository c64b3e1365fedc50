/*
 * Binds the activity_purchase_record layout to three views: a title bar, a tab strip and a
 * ViewPager2, all inside a LinearLayout root. inflate and bind follow the same pattern as the
 * other bindings: inflate unattached, optionally add to the parent, then resolve every required id
 * or throw.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanrozo.R;
import com.lanrozo.view.TitleBar;

public final class ActivityPurchaseRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding does not link tab and viewPager; it only returns both references.
   */
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TitleBar topBar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityPurchaseRecordBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tab,
      @NonNull TitleBar topBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tab = tab;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the bound root the same whether or not it is
    // attached. A null parent with attachToParent set to true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_purchase_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order tab, top_bar, view_pager. The first null result stops the block
    // with id still set to that view.
    missingId: {
      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the layout's root element is a
      // different class.
      return new ActivityPurchaseRecordBinding((LinearLayout) rootView, tab, topBar, viewPager);
    }
    // Turns the numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
