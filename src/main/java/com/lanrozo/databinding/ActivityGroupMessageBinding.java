/*
 * Binds the group message layout, a LinearLayout root with a tab layout, a top bar and a
 * ViewPager. inflate builds the view tree and passes it to bind. bind returns a holder once the
 * three children are found, or throws a NullPointerException naming the first absent id.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public final class ActivityGroupMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind casts the root itself into this field instead of looking up
   * a child.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityGroupMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TabLayout tab, @NonNull TopBar topBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.root = root;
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
  public static ActivityGroupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the next step, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_group_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a missing child could be reported.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root behind getRoot and once as the public
      // root field.
      return new ActivityGroupMessageBinding((LinearLayout) rootView, root, tab, topBar,
          viewPager);
    }
    // Only three ids can end up here: tab, top_bar or view_pager, whichever was first found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
