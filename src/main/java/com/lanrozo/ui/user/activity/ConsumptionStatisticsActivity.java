/*
 * Shows one user's spending for a month. init wires up the views, starts at the current month and
 * calls getData, which asks ConsumptionPresenterImpl for that user and month. The reply comes back
 * through getSuccess or getFailure. The year and month fields are the shared state: the month
 * picker opens on them, and a choice made in it updates them and fetches again.
 */
package com.lanrozo.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.bean.other.PieChartEntity;
import com.lanrozo.bean.user.Consumption;
import com.lanrozo.ui.common.dialog.MonthSelectFragment;
import com.lanrozo.view.PieChartView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.LiveColumnLauncher;
import unnamed.PriceFormatter;
import unnamed.ToastUtils;

/**
 * One user's spending in a chosen month: the total, the card share, and a pie chart of card, book,
 * live and other spending.
 */
public class ConsumptionStatisticsActivity extends BaseActivity implements ConsumptionContract.ConsumptionView {

    private TextView tvTime, tvTotal, tvOrder, tvNoData;
    private PieChartView chart;
    /**
     * month runs from 1 to 12, matching the title and the picker rather than Calendar.MONTH.
     */
    private int year, month;
    private MonthSelectFragment monthSelectFragment;
    private ConsumptionPresenterImpl presenter;

    public static void launch(Context context, String userId) {
        Intent intent = new Intent(context, ConsumptionStatisticsActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    private void getData() {
        // The month key is the year, a dash, and then the month as formatted by padTwoDigits. The
        // userId comes from the launch intent on every call.
        presenter.loadConsumption(this, getIntent().getStringExtra("userId"), year + "-" + LiveColumnLauncher.padTwoDigits(month));
    }

    @Override
    public int layout() {
        return R.layout.fragment_statistics;
    }

    @Override
    public void init() {
        tvTime = findViewById(R.id.tv_time);
        tvTotal = findViewById(R.id.tv_total);
        tvOrder = findViewById(R.id.tv_order);
        tvNoData = findViewById(R.id.tv_no_data);
        chart = findViewById(R.id.chart);
        ((TextView) findViewById(R.id.tv_desc_total)).setText("消费总额");
        ((TextView) findViewById(R.id.tv_desc_order)).setText(R.string.card_order);
        // This screen hides the ruler view that the shared statistics layout contains.
        findViewById(R.id.tv_ruler).setVisibility(View.GONE);
        presenter = new ConsumptionPresenterImpl(this);
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added; for example, a raw value of 0 becomes month
        // 1.
        month = now.get(Calendar.MONTH) + 1;
        tvTime.setText(String.format("%s年%s月", year, month));
        monthSelectFragment = MonthSelectFragment.getInstance(false);
        monthSelectFragment.setOnEventComingListener(new MonthSelectFragment.EventComingListener() {
            @Override
            public void onTimeSelected(int y, Integer m) {
                // The picked month is stored in the fields before getData runs, so both the
                // request and the next opening of the picker use it.
                year = y;
                month = m;
                tvTime.setText(String.format("%s年%s月", y, m));
                getData();
            }

            @Override
            public void onDismiss() {
                // tvTime's selected state marks the picker as open: it is set when tvTime is
                // clicked and cleared when the picker is dismissed.
                tvTime.setSelected(false);
            }
        });
        tvTime.setOnClickListener(v -> {
            tvTime.setSelected(true);
            monthSelectFragment.show(getSupportFragmentManager(), year, month);
        });
        getData();
    }

    @Override
    public void getSuccess(Consumption consumption) {
        // The total decides whether the no-data note shows: a total of 0 or less shows it, and
        // anything above 0 hides it.
        int total = consumption.getMonthlyTotalAmount();
        tvTotal.setText(String.format("￥%s", PriceFormatter.format(total)));
        tvOrder.setText(String.format("￥%s", PriceFormatter.format(consumption.getMonthlyVipAmount())));
        tvNoData.setVisibility(total > 0 ? View.GONE : View.VISIBLE);
        // The chart has at most four slices, in the order card, book, live, other; addSlice leaves
        // out any part that is zero.
        List<PieChartEntity> data = new ArrayList<>(4);
        addSlice(data, getString(R.string.card_order), consumption.getMonthlyVipAmount(), total, "#f2aa1c");
        addSlice(data, getString(R.string.book_order), consumption.getMonthlyBookAmount(), total, "#ff654f");
        addSlice(data, getString(R.string.live_order), consumption.getMonthlyLiveAmount(), total, "#1da1a4");
        addSlice(data, "其他", consumption.getMonthlyOtherAmount(), total, "#909090");
        chart.setData(data);
    }

    /** A slice only for a non-zero part, sized part / total. */
    private void addSlice(List<PieChartEntity> data, String title, int part, int total, String color) {
        if (part != 0) {
            // Each slice's share is part / total as a float; for example, a part of 300 out of a
            // total of 1200 gives 0.25.
            data.add(new PieChartEntity(title, String.format("￥%s", PriceFormatter.format(part)), (float) part / total, Color.parseColor(color)));
        }
    }

    @Override
    public void getFailure(int errorType, String message) {
        // On failure both amounts read -- and the chart is cleared with null, so the last month's
        // figures are no longer shown.
        tvTotal.setText("--");
        tvOrder.setText("--");
        chart.setData(null);
        ToastUtils.show(this, message);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
