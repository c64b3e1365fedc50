/*
 * Shows a comparison of a store's figures for a chosen year or month. onCreate reads the shop id
 * from the intent, builds the list and calls setTime with today's date. setTime always ends in
 * getData, which asks the presenter for data, and the presenter answers through getSuccess or
 * getFailure. The popup on tvStandard and the click on tvTime open MonthSelectFragment, and only a
 * picked time changes the mode field standard and reloads. year, month and standard are shared
 * state read by getData, setTime and the dialog.
 */
package com.lanrozo.ui.user.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrozo.R;
import com.lanrozo.bean.user.StoreData;
import com.lanrozo.ui.common.dialog.MonthSelectFragment;
import com.lanrozo.ui.user.adapter.StoreHealthAdapter;
import com.lanrozo.widget.TopBar;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import unnamed.DensityUtil;
import unnamed.StatusBarKt;
import unnamed.ToastUtils;

public class StoreHealthActivity extends AppCompatActivity implements StoreDataContract.StoreDataView {

    /**
     * Created in onCreate only after the shop id check passes, so it stays null when the screen
     * finishes early; onDestroy checks for that.
     */
    private StoreDataPresenterImpl presenter;
    private int shopId;
    private TextView tvStandard, tvTime;
    private StoreHealthAdapter adapter;

    /**
     * month keeps its last value while in year mode, so the month dialog reopens on the previously
     * chosen month.
     */
    private int year, month;
    // 0 = by year, otherwise by month
    private int standard = 0;
    private ListPopupWindow standardWindow;

    /**
     * Year mode sends a null month to the presenter; month mode sends the stored month field.
     */
    private void getData() {
        if (standard == 0) {
            presenter.loadStoreData(this,
                    shopId, year, null);
        } else {
            presenter.loadStoreData(this,
                    shopId, year, month);
        }
    }

    private void initStandardSpinner() {
        // Item positions double as mode values: position 0 is year mode and position 1 is month
        // mode, matching the standard field.
        String[] planets = {"按年", "按月"};
        standardWindow = new ListPopupWindow(this);
        standardWindow.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_dropdown_item, planets));
        standardWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        standardWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        standardWindow.setAnchorView(tvStandard);
        // Offset in pixels below the anchor view.
        standardWindow.setVerticalOffset(24);
        standardWindow.setModal(true);
        // The clicked position is passed as the dialog type, but standard changes only once a time
        // is picked, so dismissing the dialog keeps the old mode.
        standardWindow.setOnItemClickListener((parent, view, position, id) -> {
            showTimeSelectedDialog(position);
            standardWindow.dismiss();
        });
        tvStandard.setOnClickListener(v -> standardWindow.show());
        // Reopens the dialog in the current mode.
        tvTime.setOnClickListener(v -> showTimeSelectedDialog(standard));
    }

    /**
     * Example: with standard 1 and m = 5, year becomes y, month becomes 5 and getData sends month
     * 5. With standard 0, or with m null, only year changes and month keeps its old value.
     */
    private void setTime(int y, Integer m) {
        if (standard == 0 || m == null) {
            tvStandard.setText("按年");
            year = y;
            tvTime.setText(String.format(Locale.getDefault(), "%d年", y));
        } else {
            tvStandard.setText("按月");
            year = y;
            month = m;
            tvTime.setText(String.format(Locale.getDefault(), "%d年%d月", y, m));
        }
        getData();
    }

    private void showTimeSelectedDialog(int type) {
        boolean isYear = type == 0;
        MonthSelectFragment.getInstance(isYear)
                .setOnEventComingListener(new MonthSelectFragment.EventComingListener() {
                    @Override
                    public void onTimeSelected(int y, Integer m) {
                        // standard must be set before setTime, which branches on it and whose
                        // getData call reads it.
                        standard = type;
                        setTime(y, m);
                    }

                    @Override
                    public void onDismiss() {
                    }
                })
                .show(getSupportFragmentManager(), year, month);
    }

    @Override
    public void getFailure(int code, String message) {
        // Only shows the message; the list keeps whatever it showed before.
        ToastUtils.show(this, message);
    }

    @Override
    public void getSuccess(Map<String, StoreData> map) {
        // This local shadows the standard mode field; it is the baseline entry of the response,
        // which is compared against current.
        StoreData standard = map.get("standard");
        StoreData current = map.get("current");
        // If either key is missing, the list is left unchanged.
        if (standard != null && current != null) {
            adapter.setNewData(standard.buildCompareItems(current));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_health);
        StatusBarKt.setStatusBarColorDark(this);
        StatusBarKt.setLightStatusBar(this);
        // -1 is the default when no shopId extra was passed, and it is treated as invalid.
        shopId = getIntent().getIntExtra("shopId", -1);
        if (shopId == -1) {
            ToastUtils.show(this, "门店数据错误");
            finish();
            // Returning here leaves presenter and the views unset, so nothing below may run.
            return;
        }
        presenter = new StoreDataPresenterImpl(this);
        TopBar topBar = findViewById(R.id.top_bar);
        topBar.setTitleText("数据分析")
                .setNavigationOnClickListener(v -> onBackPressed());
        tvStandard = findViewById(R.id.tv_standard);
        tvTime = findViewById(R.id.tv_time);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StoreHealthAdapter();
        // Shadow strip shown as the list footer
        FrameLayout layout = new FrameLayout(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 5));
        layout.setBackgroundResource(R.mipmap.shadows_topbar);
        params.bottomMargin = DensityUtil.dp2px(this, 45);
        layout.setLayoutParams(params);
        adapter.setFooterView(layout);
        rv.setAdapter(adapter);

        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so adding 1 gives 1 to 12; for example, MONTH 0 becomes
        // 1.
        month = calendar.get(Calendar.MONTH) + 1;
        // Runs while standard is still 0, so the first load is by year. presenter and both text
        // views must already exist, because setTime writes the labels and calls getData.
        setTime(calendar.get(Calendar.YEAR),
                month);
        initStandardSpinner();
    }

    @Override
    public void onDestroy() {
        // presenter is null when onCreate returned early on a bad shop id.
        if (presenter != null)
            presenter.detach();
        super.onDestroy();
    }
}
