/*
 * Shows a two-column grid of consult case records that loads page by page, with pull-to-refresh
 * and load-more. init sets up the grid, adapter and swipe layout, then requests page 1. getData
 * resets pageNo to 1, and onLoadMoreRequested raises it. The presenter answers through
 * getDataSuccess or getFailure, and both read pageNo to tell a first page from a later one, so
 * pageNo must always match the page last requested.
 */
package com.lanrozo.ui.lesson.fragment;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrozo.R;
import com.lanrozo.base.BaseFragment;
import com.lanrozo.bean.ConsultCaseData;
import com.lanrozo.ui.consult.adapter.ConsultCaseAdapter;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.ToastUtils;

/**
 * 会诊视频课群页面
 */
public class ConsultCasePlayFragment extends BaseFragment implements ConsultCaseContract.ConsultCaseView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    private ConsultCasePresenter presenter;
    private ConsultCaseAdapter adapter;
    /**
     * The page last requested, starting at 1. Both result callbacks branch on it.
     */
    private int pageNo = 1;
    private final int pageSize = 10;

    public static ConsultCasePlayFragment newInstance() {
        return new ConsultCasePlayFragment();
    }

    @Override
    public int layout() {
        return R.layout.fragment_short_history;
    }

    @Override
    public void init() {
        presenter = new ConsultCasePresenter(this);
        rv.setLayoutManager(new GridLayoutManager(supportActivity, 2));
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Outer margin and inner gap in pixels, converted from 14dp and 10dp for the screen
            // density.
            public final int margin = DensityUtil.dp2px(supportActivity, 14f);
            public final int space = DensityUtil.dp2px(supportActivity, 10f);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int adapterPosition = parent.getChildAdapterPosition(view);
                // Even adapter positions sit in the left column and odd ones in the right. Each
                // cell gets half the gap on its inner side, so two neighbours add up to one full
                // gap: a left cell gets (margin, space, space/2, space) and a right cell gets
                // (space/2, space, margin, space).
                if (adapterPosition % 2 == 0) {
                    outRect.set(margin, space, space / 2, space);
                } else {
                    outRect.set(space / 2, space, margin, space);
                }
            }
        });
        adapter = new ConsultCaseAdapter();
        rv.setAdapter(adapter);
        // The empty view goes into the RecyclerView's parent. It shows whenever the adapter holds
        // no rows, including after a failed first page sets the data to null.
        adapter.setEmptyView(R.layout.layout_no_data1, (ViewGroup) rv.getParent());
        adapter.setOnLoadMoreListener(this, rv);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ConsultCaseData consultCaseData = ConsultCasePlayFragment.this.adapter.getItem(position);

        });
        swipe.setColorSchemeResources(R.color.main_color);
        // Pull-to-refresh reloads from page 1. The spinner is stopped in whichever result callback
        // answers.
        swipe.setOnRefreshListener(this::getData);
        getData();
    }

    private void getData() {
        // Resetting here makes the next callback treat the result as a first page and replace the
        // list instead of appending.
        pageNo = 1;
        presenter.loadPage(this, pageNo, pageSize);
    }

    @Override
    public void getDataSuccess(List<ConsultCaseData> data) {
        // A first page replaces all rows. Load-more is turned off when the rows do not fill the
        // RecyclerView, so a short list does not ask for page 2.
        if (pageNo == 1) {
            if (swipe != null && swipe.isRefreshing()) {
                swipe.setRefreshing(false);
            }
            adapter.setNewData(data);
            adapter.disableLoadMoreIfNotFullPage(rv);
        } else {
            adapter.addData(data);
            // A later page shorter than pageSize counts as the last one. With pageSize 10, a page
            // of 7 rows ends load-more, while a page of 10 leaves it ready for the next request.
            if (data.size() < pageSize) {
                adapter.loadMoreEnd(true);
            } else {
                adapter.loadMoreComplete();
            }
        }

    }

    @Override
    public void getFailure(String msg) {
        if (swipe != null && swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        // A failed first page clears the list. A failed later page keeps the loaded rows, marks
        // load-more as failed and steps pageNo back.
        if (pageNo > 1) {
            --pageNo;
            adapter.loadMoreFail();
        } else {
            adapter.setNewData(null);
        }
        ToastUtils.show(supportActivity, msg);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is raised before the request. A failed later page steps it back in
        // getFailure.
        ++pageNo;
        presenter.loadPage(this, pageNo, pageSize);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
