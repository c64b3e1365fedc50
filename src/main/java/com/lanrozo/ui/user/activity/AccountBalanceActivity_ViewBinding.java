/*
 * Fills AccountBalanceActivity's two panels, toolbar, title, balance text and list from a root
 * view, and sends clicks on the balance text to onViewClicked. unbind nulls all six fields,
 * detaches that click listener and drops the target; calling it twice throws
 * IllegalStateException.
 */
package com.lanrozo.ui.user.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;

public class AccountBalanceActivity_ViewBinding implements Unbinder {
  private AccountBalanceActivity target;

  private View view2131689704;

  @UiThread
  public AccountBalanceActivity_ViewBinding(AccountBalanceActivity target) {
    // The one-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBalanceActivity_ViewBinding(final AccountBalanceActivity target, View source) {
    this.target = target;

    View view;
    target.balanceContent = Utils.findRequiredViewAsType(source, R.id.balance_content, "field 'balanceContent'", RelativeLayout.class);
    target.noBalance = Utils.findRequiredViewAsType(source, R.id.background_no_balance, "field 'noBalance'", RelativeLayout.class);
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // One lookup serves two uses: the view is cast into the tv_cash field and also gets the click
    // listener, so the description names both.
    view = Utils.findRequiredView(source, R.id.tv_cash, "field 'tv_cash' and method 'onViewClicked'");
    target.tv_cash = Utils.castView(view, R.id.tv_cash, "field 'tv_cash'", TextView.class);
    // Held so that unbind can remove the listener later.
    view2131689704 = view;
    // Debounced, so several taps in quick succession call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.balance_content_list_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind finds null and fails instead of clearing twice.
    this.target = null;

    target.balanceContent = null;
    target.noBalance = null;
    target.tool_bar = null;
    target.tv_title = null;
    target.tv_cash = null;
    target.recyclerView = null;

    view2131689704.setOnClickListener(null);
    view2131689704 = null;
  }
}
