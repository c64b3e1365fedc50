/*
 * Connects StatisticsFragment's annotated fields to views found under the given root, and sends
 * clicks on the time label, the order label and the rules link to selectTime and toRuler. Each
 * required lookup throws, naming the field or method, when the view is missing or of the wrong
 * type. unbind undoes all of this and may run only once.
 */
package com.lanrozo.ui.user.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;
import com.lanrozo.view.PieChartView;

public class StatisticsFragment_ViewBinding implements Unbinder {
  public StatisticsFragment target;

  /**
   * Clicked views are kept here so unbind can remove their listeners; tv_ruler has no field on the
   * fragment and is held only in this class.
   */
  public View tvTimeView;

  public View tvDescOrderView;

  public View tvRulerView;

  @UiThread
  public StatisticsFragment_ViewBinding(final StatisticsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'selectTime'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap
    // opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime();
      }
    });
    target.tvDescTotal = Utils.findRequiredViewAsType(source, R.id.tv_desc_total, "field 'tvDescTotal'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_desc_order, "field 'tvDescOrder' and method 'toRuler'");
    target.tvDescOrder = Utils.castView(view, R.id.tv_desc_order, "field 'tvDescOrder'", TextView.class);
    tvDescOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRuler(p0);
      }
    });
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", PieChartView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ruler, "method 'toRuler'");
    tvRulerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRuler(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsFragment target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvDescTotal = null;
    target.tvTotal = null;
    target.tvDescOrder = null;
    target.tvOrder = null;
    target.chart = null;
    target.tvNoData = null;

    // Removing the listeners stops these views from keeping a reference to the fragment.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvDescOrderView.setOnClickListener(null);
    tvDescOrderView = null;
    tvRulerView.setOnClickListener(null);
    tvRulerView = null;
  }
}
