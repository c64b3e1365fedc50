/*
 * Looks up the views of a MemberDetailActivity inside a given root view, stores them in the
 * activity's fields, and routes clicks on the buy text view to the activity's onClick. unbind
 * reverses all of this. The constructor must run before unbind. unbind may run only once: a second
 * call finds target null and throws.
 */
package com.lanrozo.ui.group.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public class MemberDetailActivity_ViewBinding implements Unbinder {
  public MemberDetailActivity target;

  public View viewTvBuy;

  @UiThread
  public MemberDetailActivity_ViewBinding(MemberDetailActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberDetailActivity_ViewBinding(final MemberDetailActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    // This reference is kept so unbind can remove the click listener after the target's tvBuy
    // field has been nulled.
    viewTvBuy = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a burst of clicks
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the null check above
    // instead of repeating the cleanup.
    this.target = null;

    target.topBar = null;
    target.avatar = null;
    target.name = null;
    target.tel = null;
    target.tvBuy = null;
    target.rv = null;

    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
  }
}
