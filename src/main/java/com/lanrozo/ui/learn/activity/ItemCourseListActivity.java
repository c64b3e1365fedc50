/*
 * Shows a paged, pull-to-refresh list of albums for one tag and opens an album's details on tap.
 * The tag arrives as the "title" extra. Requests go through ItemCoursePresenter. A page-0 result
 * comes back through getCourseSuccess and replaces the list, and any later page comes through
 * loadMoreCourseSuccess and is appended. pageNum is shared state: onLoadMoreRequested raises it
 * before each request and fail lowers it again, so a retry asks for the same page. completed and
 * fail both stop the refresh spinner.
 */
package com.lanrozo.ui.learn.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrozo.R;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.bean.learn.AlbumInfoBean;
import com.lanrozo.bean.learn.AlbumList;
import com.lanrozo.ui.learn.adapter.AlbumListAdapter;
import com.lanrozo.utils.ActivityUtil;
import com.lanrozo.utils.SpUtils;
import com.lanrozo.voiceplayer.VoicePlayerBar;

public class ItemCourseListActivity extends SimpleActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, ItemCourseContract.View {
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.background_no_lesson)
    View backgroundNoData;
    @BindView(R.id.voice_player_bar)
    VoicePlayerBar voicePlayerBar;

    private ItemCoursePresenter presenter;
    private String title;
    /**
     * Zero-based index of the latest requested page; the presenter treats 0 as a fresh load rather
     * than a load-more.
     */
    private int pageNum = 0;
    /**
     * Fixed page size sent with every request; a load-more result shorter than this ends paging.
     */
    private int pageSize = 10;
    private AlbumListAdapter adapter;

    /**
     * Stores the title under "title", the key initEventAndData reads back; the same string is
     * shown in the toolbar and sent as the album tag filter.
     */
    public static void launchC(Context context, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        ActivityUtil.startActivity(context, ItemCourseListActivity.class, bundle);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_item_course_list;
    }

    @Override
    protected void initEventAndData() {
        title = getIntent().getStringExtra("title");
        setToolBar(toolbar, "");
        toolbar.setTitle("");
        tvTitle.setText(title);
        presenter = new ItemCoursePresenter(this);
        swipeView.setOnRefreshListener(this);
        swipeView.setColorSchemeResources(R.color.prograss);
        presenter = new ItemCoursePresenter(this);
        pageNum = 0;
        // An empty deviceId makes the presenter leave device_id out of the request entirely.
        presenter.getCourse(SpUtils.getUserId(this), "",  title, pageNum, pageSize);

        // The first load is not started by a swipe gesture, so the spinner is switched on by hand;
        // completed or fail switches it off.
        if (swipeView != null) {
            if (!swipeView.isRefreshing()) {
                swipeView.setRefreshing(true);
            }
        }

        initData();
    }

    private void initData() {
        adapter = new AlbumListAdapter();
        // Passing rv lets the adapter call onLoadMoreRequested when the end of this list is
        // reached.
        adapter.setOnLoadMoreListener(this, rv);
        adapter.setOnItemClickListener(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    @Override
    public void getCourseSuccess(AlbumList courseBeanList) {
        adapter.setNewData(courseBeanList.getAlbumList());
        // A null or empty first page hides the list and shows the no-lesson background instead.
        if (courseBeanList.getAlbumList()== null || courseBeanList.getAlbumList().size() == 0) {
            rv.setVisibility(View.GONE);
            backgroundNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadMoreCourseSuccess(AlbumList courseBeanList) {
        if (courseBeanList.getAlbumList() != null) {
            adapter.addData(courseBeanList.getAlbumList());
        }
        // Example with pageSize 10: a page of 7 items calls loadMoreEnd(true) and stops further
        // requests, while a full page of 10 calls loadMoreComplete and allows another load-more; a
        // null list also ends paging.
        if (courseBeanList.getAlbumList() == null
                || courseBeanList.getAlbumList().size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void completed() {
        if (swipeView != null) {
            if (swipeView.isRefreshing()) {
                swipeView.setRefreshing(false);
            }
        }
    }

    @Override
    public void fail() {
        if (swipeView != null) {
            if (swipeView.isRefreshing()) {
                swipeView.setRefreshing(false);
            }
        }
        // Only load-more failures roll back. If page 3 fails, pageNum drops to 2, so the next
        // onLoadMoreRequested asks for 3 again. A failed page-0 load leaves pageNum at 0.
        if (pageNum > 0) {
            pageNum--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes the presenter route the result to getCourseSuccess, which replaces
        // the current data.
        pageNum = 0;
        presenter.getCourse(SpUtils.getUserId(this), "", title, pageNum, pageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        pageNum++;
        presenter.getCourse(SpUtils.getUserId(this), "",  title, pageNum, pageSize);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // getItem can yield null for a position outside the data, hence the check before reading
        // the album id.
        AlbumInfoBean infoBean = adapter.getItem(i);
        if (infoBean != null) {
            DetailsActivity.launch(this, infoBean.getAlbum_id());
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player bar before the activity's own teardown runs.
        voicePlayerBar.onDestroy();
        super.onDestroy();
    }
}
