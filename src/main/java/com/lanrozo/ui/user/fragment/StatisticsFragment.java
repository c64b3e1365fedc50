/*
 * Shows one month's sales and commission totals, with a pie chart split into card and live orders.
 * init sets the current month, wires up the month picker and chart taps, then getData asks the
 * presenter for that month. The presenter answers through getSuccess or getFailure. The last
 * successful Bonus is kept so a chart tap can open the matching order list for the shown month.
 */
package com.lanrozo.ui.user.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrozo.R;
import com.lanrozo.base.BaseFragment;
import com.lanrozo.bean.other.PieChartEntity;
import com.lanrozo.bean.user.Bonus;
import com.lanrozo.ui.common.dialog.MonthSelectFragment;
import com.lanrozo.ui.user.activity.CommissionOrderActivity;
import com.lanrozo.ui.user.activity.RulerActivity;
import com.lanrozo.view.PieChartView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.LiveColumnLauncher;
import unnamed.PriceFormatter;

public class StatisticsFragment extends BaseFragment implements BonusContract.BonusView {
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_desc_total)
    public TextView tvDescTotal;
    @BindView(R.id.tv_total)
    public TextView tvTotal;
    @BindView(R.id.tv_desc_order)
    public TextView tvDescOrder;
    @BindView(R.id.tv_order)
    public TextView tvOrder;
    @BindView(R.id.chart)
    public PieChartView chart;
    @BindView(R.id.tv_no_data)
    public TextView tvNoData;

    /**
     * Month being shown and queried, 1 to 12; set in init and by the picker.
     */
    private int year, month;
    private MonthSelectFragment monthSelectFragment;
    /**
     * Last result from getSuccess; chart taps read its order lists and do nothing while it is
     * null.
     */
    private Bonus bonus;

    private BonusPresenterImpl presenter;

    private void getData() {
        // The query is the year, a dash and the month as returned by
        // LiveColumnLauncher.padTwoDigits.
        presenter.fetchBonus(this, year + "-" + LiveColumnLauncher.padTwoDigits(month));
    }

    public static StatisticsFragment newInstance() {
        return new StatisticsFragment();
    }

    @Override
    public void getFailure(int code, String msg) {
        // On failure both totals show placeholders and the chart is emptied.
        tvTotal.setText("--");
        tvOrder.setText("--");
        chart.setData(null);
    }

    @Override
    public void getSuccess(Bonus bonus) {
        this.bonus = bonus;
        tvTotal.setText(String.format("￥%s", PriceFormatter.format(bonus.getMonthlyPerformance())));
        tvOrder.setText(String.format("￥%s", PriceFormatter.format(bonus.getTotalBonus())));
        // The no-data hint appears when the month's performance is zero or less.
        if (bonus.getMonthlyPerformance() > 0) {
            tvNoData.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
        }
        // Each non-zero part becomes a slice whose share is that part divided by the month's
        // total, computed in float; for example, 300 from cards and 100 from live out of 400 gives
        // 0.75 and 0.25.
        List<PieChartEntity> data = new ArrayList<>(2);
        if (bonus.getMonthlyVipPerformance() != 0) {
            data.add(new PieChartEntity(getString(R.string.card_order), String.format("￥%s", PriceFormatter.format(bonus.getMonthlyVipPerformance())),
                    (float) bonus.getMonthlyVipPerformance() / bonus.getMonthlyPerformance(),
                    Color.parseColor("#f2aa1c")));
        }
        if (bonus.getMonthlyLivePerformance() != 0) {
            data.add(new PieChartEntity(getString(R.string.live_order), String.format("￥%s", PriceFormatter.format(bonus.getMonthlyLivePerformance())),
                    (float) bonus.getMonthlyLivePerformance() / bonus.getMonthlyPerformance(),
                    Color.parseColor("#1da1a4")));
        }
        chart.setData(data);
    }

    @Override
    public void init() {
        presenter = new BonusPresenterImpl(this);
        monthSelectFragment = MonthSelectFragment.getInstance(false);
        monthSelectFragment.setOnEventComingListener(new MonthSelectFragment.EventComingListener() {
            @Override
            public void onTimeSelected(int y, Integer m) {
                year = y;
                month = m;
                tvTime.setText(String.format("%s年%s月", y, m));
                getData();
            }

            @Override
            public void onDismiss() {
                // Clears the selected look that selectTime set, once the picker closes.
                tvTime.setSelected(false);
            }
        });
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        // Calendar months start at 0, so 1 is added to get 1 to 12.
        month = now.get(Calendar.MONTH) + 1;
        tvTime.setText(String.format("%s年%s月", year, month));
        tvDescTotal.setText(getString(R.string.total_sales));
        tvDescOrder.setText(getString(R.string.commission));
        // Slices are matched by title against the same string resources used to build them; card
        // orders open the order screen with type 1 and live orders with type 2.
        chart.setOnQuadrantClickListener(title -> {
            if (bonus == null) return;
            if (getString(R.string.card_order).equals(title)) {
                CommissionOrderActivity.launch(supportActivity, (ArrayList) bonus.getMonthlyVipOrderList(), String.format("%s年%s月", year, month), 1);
            } else if (getString(R.string.live_order).equals(title)) {
                CommissionOrderActivity.launch(supportActivity, (ArrayList) bonus.getMonthlyLiveOrderList(), String.format("%s年%s月", year, month), 2);
            }
        });
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @OnClick(R.id.tv_time)
    public void selectTime() {
        tvTime.setSelected(true);
        monthSelectFragment.show(getChildFragmentManager(), year, month);
    }

    @OnClick({R.id.tv_desc_order, R.id.tv_ruler})
    public void toRuler(View view) {
        RulerActivity.launch(supportActivity, 2);
    }

    @Override
    public int layout() {
        return R.layout.fragment_statistics;
    }
}
