/*
 * Binds the activity_personal_back layout to a BottomNavigationView, a TopBar and a ViewPager
 * under a LinearLayout root. The inflate overloads create the tree and pass it to bind. bind
 * returns a binding only when all three children are found; otherwise it throws naming the first
 * missing id.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public final class ActivityPersonalBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; bind is the only caller, so the three public fields are always set to found views.
   */
  private ActivityPersonalBackBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView navigation, @NonNull TopBar topBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root typed as LinearLayout, the same view bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalBackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching; parent only shapes layout params here and must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_personal_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalBackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // This lookup uses the camel-case id viewPager, unlike the snake-case ids of the other views
      // in this layout.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityPersonalBackBinding((LinearLayout) rootView, navigation, topBar,
          viewPager);
    }
    // For example, if navigation and top_bar exist but viewPager does not, id is R.id.viewPager
    // and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
