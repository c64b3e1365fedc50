/*
 * Binds MineFragment's views. The constructor looks up each bound field in the source view,
 * failing if a required view is missing or has the wrong type, and wires fl_coupon clicks to
 * member and rl_info clicks to info through debouncing listeners. unbind nulls the fields and
 * detaches both listeners, and may run only once per binding.
 */
package com.lanrozo.ui.user.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind call detect that the bindings are already
   * cleared.
   */
  private MineFragment target;

  /**
   * Both views are kept so unbind can remove their click listeners after the fragment fields are
   * cleared.
   */
  private View flCouponView;
  private View rlInfoView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    // fl_coupon is looked up once as a plain View, then cast for the field, because the same view
    // also carries the member click.
    view = Utils.findRequiredView(source, R.id.fl_coupon, "field 'flCoupon' and method 'member'");
    target.flCoupon = Utils.castView(view, R.id.fl_coupon, "field 'flCoupon'", FrameLayout.class);
    flCouponView = view;
    // The debouncing listener filters out rapid repeat clicks before calling member.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.member(clicked);
      }
    });
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // rl_info has no field in the fragment; it is looked up only to attach the info click.
    view = Utils.findRequiredView(source, R.id.rl_info, "method 'info'");
    rlInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.info(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tvTitle = null;
    target.toolBar = null;
    target.flCoupon = null;
    target.tvPosition = null;
    target.tvTime = null;
    target.iv_avatar = null;
    target.llRoot = null;

    // Removing the listeners drops their references to the fragment.
    flCouponView.setOnClickListener(null);
    flCouponView = null;
    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
  }
}
