/*
 * Attaches PersonalInfoActivity's views and its avatar click handler. The four field lookups are
 * optional, so a layout without one of them leaves that field null. Only ll_avatar is required,
 * because it carries the click. The clicked view is kept in avatarView so unbind can detach the
 * listener; unbind must run only once, because a second call throws.
 */
package com.lanrozo.ui.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public final class PersonalInfoActivity_ViewBinding implements Unbinder {
  public PersonalInfoActivity target;

  /**
   * Held only so that unbind can remove the listener and drop the reference.
   */
  public View avatarView;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findOptionalViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.head = Utils.findOptionalViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.et = Utils.findOptionalViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tvPhone = Utils.findOptionalViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Required: a missing ll_avatar throws here with a message naming the requireAvatar method.
    view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'requireAvatar'");
    avatarView = view;
    // The debouncing listener ignores further taps until the main thread has moved on, so a quick
    // double tap calls requireAvatar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requireAvatar();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.head = null;
    target.et = null;
    target.tvPhone = null;

    // Detaching the listener stops a later tap from calling into the released activity.
    avatarView.setOnClickListener(null);
    avatarView = null;
  }
}
