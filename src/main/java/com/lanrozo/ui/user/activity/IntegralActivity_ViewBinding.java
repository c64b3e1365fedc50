/*
 * Looks up the activity's views by id under a root view, stores them in the activity's fields, and
 * wires tv_right to onViewClicked. unbind later nulls those fields and removes the listener. The
 * one-argument constructor uses the window's decor view as the root. Each lookup fails with the
 * quoted field description if the id is missing or has the wrong type.
 */
package com.lanrozo.ui.user.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  /**
   * Kept apart from target.tvRight so unbind can still reach the view to remove its listener after
   * that field is nulled.
   */
  private View tvRightView;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener ignores further clicks until the first has been handled, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.tv_total_integral, "field 'tvTotalIntegral'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerview'", RecyclerView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.radioBtn1 = Utils.findRequiredViewAsType(source, R.id.radio_btn_1, "field 'radioBtn1'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.tvTotalIntegral = null;
    target.recyclerview = null;
    target.radioGroup = null;
    target.radioBtn1 = null;

    // Uses the kept reference, since target.tvRight has already been set to null above.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
