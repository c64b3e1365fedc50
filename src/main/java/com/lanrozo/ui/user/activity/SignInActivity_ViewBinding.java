/*
 * Binds SignInActivity's views and its sign-in click. topBar, point, day and rv are optional and
 * stay null if absent. bn_sign is required because it both fills bnSign and carries the click to
 * sign. The same view is kept in signView so unbind can remove the listener after nulling the
 * fields.
 */
package com.lanrozo.ui.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public final class SignInActivity_ViewBinding implements Unbinder {
  public SignInActivity target;

  public View signView;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findOptionalViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.point = Utils.findOptionalViewAsType(source, R.id.point, "field 'point'", TextView.class);
    target.day = Utils.findOptionalViewAsType(source, R.id.day, "field 'day'", TextView.class);
    // A missing bn_sign throws here with a message naming the sign method.
    view = Utils.findRequiredView(source, R.id.bn_sign, "method 'sign'");
    // castView throws if the found view is not a Button.
    target.bnSign = Utils.castView(view, R.id.bn_sign, "field 'bnSign'", Button.class);
    signView = view;
    // The debouncing listener keeps a quick double tap from calling sign twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sign();
      }
    });
    target.rv = Utils.findOptionalViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.point = null;
    target.day = null;
    target.bnSign = null;
    target.rv = null;

    // Removing the listener prevents taps after unbind from reaching the released activity.
    signView.setOnClickListener(null);
    signView = null;
  }
}
