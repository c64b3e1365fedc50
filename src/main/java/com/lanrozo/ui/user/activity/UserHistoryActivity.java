/*
 * Shows a user's learning records in a refreshable list. launch puts the user id in the intent,
 * and init builds the list and the three state views, then loads once. Swipe-to-refresh and taps
 * on the error views call getData again. The presenter answers through getSuccess or getFailure,
 * which stop the refresh spinner and pick the empty view that fits the result.
 */
package com.lanrozo.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.bean.user.LearnRecord;
import com.lanrozo.ui.user.adapter.LearnRecordAdapter;
import com.lanrozo.widget.TopBar;

import java.util.List;

import unnamed.ToastUtils;

public class UserHistoryActivity extends BaseActivity implements LearnRecordContract.LearnRecordView {

    @BindView(R.id.top_bar)
    public TopBar topBar;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    private LearnRecordAdapter adapter;
    /**
     * Inflated without attaching; one of them is installed as the adapter's empty view depending
     * on the last result.
     */
    private View noDataView, noNetView, noServerView;
    private LearnRecordPresenterImpl presenter;

    private void getData() {
        // Replaces any error view left from an earlier failure while the request runs.
        adapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rv.getParent());
        // userId is read from the intent again on every load.
        String userId = getIntent().getStringExtra("userId");
        presenter.loadLearnRecords(this, userId);
    }

    public static void launch(Context context, String userId) {
        Intent i = new Intent(context, UserHistoryActivity.class);
        i.putExtra("userId", userId);
        context.startActivity(i);
    }

    @Override
    public void init() {
        topBar.setTitleText("用户足迹")
                .setNavigationOnClickListener(v -> finish());
        presenter = new LearnRecordPresenterImpl(this);
        swipe.setColorSchemeResources(R.color.main_color);
        swipe.setOnRefreshListener(this::getData);
        adapter = new LearnRecordAdapter();
        noDataView = getLayoutInflater().inflate(R.layout.layout_no_data1, (ViewGroup) rv.getParent(), false);
        noNetView = getLayoutInflater().inflate(R.layout.layout_no_data2, (ViewGroup) rv.getParent(), false);
        noServerView = getLayoutInflater().inflate(R.layout.layout_no_data3, (ViewGroup) rv.getParent(), false);
        // Both error views retry by reloading.
        noNetView.setOnClickListener(v -> getData());
        noServerView.setOnClickListener(v -> getData());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        getData();
    }

    @Override
    public void getFailure(int errorCode, String msg) {
        swipe.setRefreshing(false);
        // Clearing the data lets the chosen error view show.
        adapter.setNewData(null);
        ToastUtils.show(this, msg);
        // Code 0 selects noServerView and any other code selects noNetView.
        if (errorCode == 0) {
            adapter.setEmptyView(noServerView);
        } else {
            adapter.setEmptyView(noNetView);
        }
    }

    @Override
    public void getSuccess(List<LearnRecord> item) {
        swipe.setRefreshing(false);
        // Set before the data, so an empty or null list shows noDataView.
        adapter.setEmptyView(noDataView);
        adapter.setNewData(item);
    }

    @Override
    public int layout() {
        return R.layout.activity_user_history;
    }
}
