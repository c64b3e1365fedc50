/*
 * Binds the group detail layout, which has two icon font views, a MagicIndicator, a title bar and
 * a ViewPager2 under a LinearLayout root. inflate creates the view tree and passes it to bind.
 * bind checks five children by id in order, then either returns a holder with every field set or
 * throws a NullPointerException with the resource name of the first missing one.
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

import com.lanrozo.R;
import com.lanrozo.view.IconFontView;
import com.lanrozo.view.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityGroupDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconFontView ibList;

  @NonNull
  public final IconFontView ibNews;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * Named toolBar, but it holds the view with id tool_bar, typed TitleBar.
   */
  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, and reached only from bind once each view is confirmed non-null.
   */
  private ActivityGroupDetailBinding(@NonNull LinearLayout rootView, @NonNull IconFontView ibList,
      @NonNull IconFontView ibNews, @NonNull MagicIndicator indicator, @NonNull TitleBar toolBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ibList = ibList;
    this.ibNews = ibNews;
    this.indicator = indicator;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens next, so a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ib_list;
      IconFontView ibList = ViewBindings.findChildViewById(rootView, id);
      if (ibList == null) {
        break missingId;
      }

      id = R.id.ib_news;
      IconFontView ibNews = ViewBindings.findChildViewById(rootView, id);
      if (ibNews == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all five lookups
      // succeed.
      return new ActivityGroupDetailBinding((LinearLayout) rootView, ibList, ibNews, indicator,
          toolBar, viewPager);
    }
    // id holds the last id tried, which is the one that came back null; a layout without
    // view_pager yields a message ending in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
