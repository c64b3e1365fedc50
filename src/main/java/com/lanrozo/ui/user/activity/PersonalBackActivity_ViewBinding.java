/*
 * Binds top_bar, viewPager and navigation to PersonalBackActivity's fields. Each lookup is
 * required, so a missing or wrongly typed view throws at bind time. unbind nulls the fields once,
 * and a second unbind throws IllegalStateException.
 */
package com.lanrozo.ui.user.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public class PersonalBackActivity_ViewBinding implements Unbinder {
  public PersonalBackActivity target;

  @UiThread
  public PersonalBackActivity_ViewBinding(PersonalBackActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalBackActivity_ViewBinding(PersonalBackActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.viewPager = null;
    target.navigation = null;
  }
}
