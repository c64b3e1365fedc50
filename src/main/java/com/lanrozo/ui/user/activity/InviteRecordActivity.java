/*
 * Shows the user's invite records as a paged list with pull-to-refresh and load-more. init creates
 * the presenter, the three state views and the adapter, then requests page 1. The presenter
 * answers through getSuccess or getFailure. The pageNo field is shared state: refresh and both
 * error views reset it to 1, onLoadMoreRequested increments it before asking for the next page,
 * and getSuccess reads it to decide whether to replace the rows or append to them.
 */
package com.lanrozo.ui.user.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.bean.PageData;
import com.lanrozo.bean.user.InviteRecord;
import com.lanrozo.ui.user.adapter.InviteRecordAdapter;
import com.lanrozo.widget.TopBar;

import unnamed.ToastUtils;

public class InviteRecordActivity extends BaseActivity implements InviteRecordContract.InviteRecordView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.top_bar)
    public TopBar topBar;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    private InviteRecordAdapter adapter;
    /**
     * Number of rows asked for in every request.
     */
    private final int pageSize = 10;
    /**
     * 1-based page index of the latest request. getSuccess reads it to choose between replace and
     * append, so it must be set before the request goes out.
     */
    private int pageNo = 1;
    private InviteRecordPresenterImpl presenter;
    private View noDataView, noNetView, noServerView;

    @Override
    public int layout() {
        return R.layout.activity_invite_record;
    }

    private void getData() {
        // Shows a plain placeholder while the request is in flight; getSuccess or getFailure later
        // swaps in the matching state view.
        adapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rv.getParent());
        presenter.loadInviteRecords(this, pageNo, pageSize);
    }

    @Override
    public void init() {
        presenter = new InviteRecordPresenterImpl(this);
        topBar.setTitleText(getString(R.string.invite_record))
                .setNavigationOnClickListener(v -> onBackPressed());
        swipe.setColorSchemeResources(R.color.main_color);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((InviteRecordActivity) InviteRecordActivity.this).pageNo = 1;
                getData();
            }
        });
        // Inflated without attaching so each view can be handed to the adapter as its empty view.
        // noServerView is used for code 0 and noNetView for any other failure code.
        noDataView = getLayoutInflater().inflate(R.layout.layout_no_data1, (ViewGroup) rv.getParent(), false);
        noNetView = getLayoutInflater().inflate(R.layout.layout_no_data2, (ViewGroup) rv.getParent(), false);
        noServerView = getLayoutInflater().inflate(R.layout.layout_no_data3, (ViewGroup) rv.getParent(), false);

        // Tapping either error view retries from page 1, since a failure clears the rows already
        // loaded from earlier pages.
        noNetView.setOnClickListener(v -> {
            pageNo = 1;
            getData();
        });
        noServerView.setOnClickListener(v -> {
            pageNo = 1;
            getData();
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InviteRecordAdapter();
        // Passing rv lets the adapter call onLoadMoreRequested when the list is scrolled to its
        // end.
        adapter.setOnLoadMoreListener(this, rv);
        rv.setAdapter(adapter);
        getData();
    }

    @Override
    public void getFailure(int code, String msg) {
        swipe.setRefreshing(false);
        // Clearing the rows lets the chosen error view show as the adapter's empty view.
        adapter.setNewData(null);
        ToastUtils.show(this, msg);
        if (code == 0) {
            adapter.setEmptyView(noServerView);
        } else {
            adapter.setEmptyView(noNetView);
        }
    }

    @Override
    public void getSuccess(PageData<InviteRecord> pageData) {
        if (pageNo == 1) {
            // Page 1 replaces every row, so a refresh drops whatever later pages had appended.
            adapter.setNewData(pageData.getRecords());
            swipe.setRefreshing(false);
            adapter.setEmptyView(noDataView);
        } else {
            adapter.addData(pageData.getRecords());
            // Load-more stays open while current is below total, for example 2 of 5. Once current
            // reaches total, for example 5 of 5, loading ends, and the false argument keeps the
            // end-of-list footer visible.
            if (pageData.getCurrent() < pageData.getTotal()) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd(false);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so getSuccess sees a page above 1 and appends.
        pageNo++;
        presenter.loadInviteRecords(this, pageNo, pageSize);
    }

    @Override
    public void onDestroy() {
        // Detaches this activity from the presenter before the base class teardown runs.
        presenter.detachView();
        super.onDestroy();
    }
}
