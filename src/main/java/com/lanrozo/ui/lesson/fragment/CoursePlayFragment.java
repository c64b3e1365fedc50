/*
 * Lists album play history in one column, with pull-to-refresh, load-more, and a tap on a row
 * opening that album's course. Paging works as in the consult case list: pageNo is raised before
 * each load-more and stepped back when that page fails. Unlike that list, this view swaps empty
 * views by outcome. One layout shows while page 1 is requested, the no-data view shows after a
 * success, and one of two retry views shows after a failed first page, picked by the error code.
 */
package com.lanrozo.ui.lesson.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrozo.R;
import com.lanrozo.base.BaseFragment;
import com.lanrozo.bean.course.AlbumPlayHistory;
import com.lanrozo.ui.lesson.activity.VideoCourseActivity;
import com.lanrozo.ui.lesson.adapter.CoursePlayAdapter;

import java.util.List;

import unnamed.ToastUtils;

/**
 * 视频课播放页面
 */
public class CoursePlayFragment extends BaseFragment implements CoursePlayContract.CoursePlayView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    private CoursePlayPresenter presenter;
    private CoursePlayAdapter adapter;
    /**
     * Inflated once in init without being attached. The adapter shows whichever was set last while
     * it holds no rows.
     */
    private View noDataView, noServerView, noNetView;

    private int pageNo = 1;
    private final int pageSize = 10;

    public static CoursePlayFragment newInstance() {
        return new CoursePlayFragment();
    }

    @Override
    public int layout() {
        return R.layout.fragment_course_play;
    }

    @Override
    public void init() {
        presenter = new CoursePlayPresenter(this);
        rv.setLayoutManager(new LinearLayoutManager(supportActivity));
        adapter = new CoursePlayAdapter();
        adapter.setOnItemClickListener((adapter, view, position) -> {
            AlbumPlayHistory data = (AlbumPlayHistory) adapter.getItem(position);
            // getItem gives null for a position outside the data, and such a click is ignored.
            if (data == null) return;
            VideoCourseActivity.launch(supportActivity, data.getAlbumId());
        });
        rv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, rv);
        swipe.setColorSchemeResources(R.color.main_color);
        swipe.setOnRefreshListener(this::getData);
        noDataView = getLayoutInflater().inflate(R.layout.layout_no_data1, (ViewGroup) rv.getParent(), false);
        noNetView = getLayoutInflater().inflate(R.layout.layout_no_data2, (ViewGroup) rv.getParent(), false);
        noServerView = getLayoutInflater().inflate(R.layout.layout_no_data3, (ViewGroup) rv.getParent(), false);
        // Both retry views reload from page 1 when tapped.
        noNetView.setOnClickListener(v -> getData());
        noServerView.setOnClickListener(v -> getData());
        getData();
    }

    public void getData() {
        pageNo = 1;
        // This layout stays until the first page answers. Then it is replaced by the no-data view
        // or a retry view.
        adapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rv.getParent());
        presenter.loadPage(this, pageNo, pageSize);
    }

    @Override
    public void getDataSuccess(List<AlbumPlayHistory> data) {
        if (pageNo == 1) {
            // It is set before setNewData so that an empty first page shows the no-data view.
            adapter.setEmptyView(noDataView);
            swipe.setRefreshing(false);
            adapter.setNewData(data);
            adapter.disableLoadMoreIfNotFullPage(rv);
        } else {
            adapter.addData(data);
            if (data.size() < pageSize) {
                adapter.loadMoreEnd(true);
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getDataFailure(int code, String msg) {
        swipe.setRefreshing(false);
        // A failed later page keeps the loaded rows, steps pageNo back and marks load-more as
        // failed. It shows no toast and leaves the empty view unchanged.
        if (pageNo > 1) {
            pageNo--;
            adapter.loadMoreFail();
            return;
        }
        adapter.setNewData(null);
        ToastUtils.show(supportActivity, msg);
        // An error code of 0 shows noServerView, and any other code shows noNetView.
        if (code == 0) {
            adapter.setEmptyView(noServerView);
        } else {
            adapter.setEmptyView(noNetView);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request, and stepped back in getDataFailure if this page fails.
        ++pageNo;
        presenter.loadPage(this, pageNo, pageSize);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
