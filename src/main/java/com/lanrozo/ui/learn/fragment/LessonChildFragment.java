/*
 * Shows one tab of paged album lists, chosen by the position argument: 0 uses a MarketAdapter with
 * module "7", while 1 and 2 share an AlbumListAdapter with modules "1" and "8". initEventAndData
 * builds the adapter and starts the first load. Pull-to-refresh, the status layout's retry, an
 * EventBus String event and becoming visible after an error all restart from page 0 through
 * getData, while the adapter's load-more raises pageNum. The presenter calls back into the View
 * methods: the success methods fill or extend the adapter and decide whether more pages exist, and
 * completed or error stop the spinner and switch the status layout.
 */
package com.lanrozo.ui.learn.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import de.greenrobot.event.EventBus;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrozo.R;
import com.lanrozo.base.SimpleFragment;
import com.lanrozo.bean.learn.AlbumInfoBean;
import com.lanrozo.bean.learn.LeanData;
import com.lanrozo.ui.learn.activity.DetailsActivity;
import com.lanrozo.ui.learn.adapter.AlbumListAdapter;
import com.lanrozo.ui.learn.adapter.MarketAdapter;
import com.lanrozo.utils.SpUtils;
import com.lanrozo.view.StatusLayout;

public class LessonChildFragment extends SimpleFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, LeassonChildContract.View {

    @BindView(R.id.rv_expert)
    RecyclerView rvExpert;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    @BindView(R.id.state_view)
    StatusLayout stateView;


    /**
     * Tab index read from the arguments; it selects the adapter, the module id and the click
     * handling. Values other than 0 to 2 create no adapter and send no request.
     */
    private int pos;
    /**
     * Page size sent to the server and also the threshold for more pages: a page with fewer than
     * 10 items ends load-more.
     */
    private int pageSize = 10;
    /**
     * Index of the last requested page; 0 means the first page and is what the presenter uses to
     * choose replace over append.
     */
    private int pageNum = 0;
    /**
     * Set by error and cleared by completed; onSupportVisible retries only while it is true.
     */
    private boolean isError = false;

    /**
     * Only the adapter that matches pos is created, and the presenter only calls the success
     * methods for that tab's module, so the other adapter stays null.
     */
    private MarketAdapter marketAdapter;
    private AlbumListAdapter albumListAdapter;

    private LeassonChildContract.Presenter presenter;

    /**
     * Stores the tab index under "position"; a fragment created without these arguments keeps pos
     * at 0.
     */
    public static LessonChildFragment getInstance(int pos) {
        LessonChildFragment fragment = new LessonChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lesson_child;
    }

    @Override
    protected void initEventAndData() {
        // The guard avoids a second registration if initialization runs again, which EventBus
        // would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        if (getArguments() != null) {
            pos = getArguments().getInt("position");
        }
        switch (pos) {
            case 0:
                rvExpert.setLayoutManager(new LinearLayoutManager(getContext()));
                marketAdapter = new MarketAdapter(true);
                marketAdapter.setOnLoadMoreListener(this, rvExpert);
                // The empty view is placed in the RecyclerView's parent, so that parent must be a
                // ViewGroup.
                marketAdapter.setEmptyView(R.layout.no_data_list, (ViewGroup) rvExpert.getParent());
                marketAdapter.setOnItemClickListener(this);
                marketAdapter.openLoadAnimation(1);
                rvExpert.setAdapter(marketAdapter);
                break;
            case 1:
            case 2:
                rvExpert.setLayoutManager(new LinearLayoutManager(getContext()));
                albumListAdapter = new AlbumListAdapter(true);
                albumListAdapter.setOnLoadMoreListener(this, rvExpert);
                albumListAdapter.setEmptyView(R.layout.no_data_list, (ViewGroup) rvExpert.getParent());
                albumListAdapter.setOnItemClickListener(this);
                albumListAdapter.openLoadAnimation(1);
                rvExpert.setAdapter(albumListAdapter);
                break;
        }
        swipeView.setOnRefreshListener(this);
        swipeView.setColorSchemeResources(R.color.prograss);
        presenter = new LeassonChildPresenter(this);
        // Shows the spinner before the first load; the check skips this request if a refresh is
        // already running.
        if (swipeView != null && !swipeView.isRefreshing()) {
            swipeView.setRefreshing(true);
            getData();
        }
        stateView.setOnReRequestDataListener(new StatusLayout.OnReRequestDataListener() {
            @Override
            public void onReRequestData() {
                if (swipeView != null && !swipeView.isRefreshing()) {
                    swipeView.setRefreshing(true);
                }
                // Retry waits 1000 ms before reloading; the Handler posts to the Looper of the
                // thread that ran the listener.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // A tab whose last load failed reloads when it becomes visible again, unless a refresh is
        // already running.
        if (isError && swipeView != null && !swipeView.isRefreshing()) {
            swipeView.setRefreshing(true);
            getData();
        }
    }

    private void getData() {
        String user_id = SpUtils.getUserId(getContext());
        // Resets to the first page so the presenter replaces the list rather than appending.
        pageNum = 0;
        switch (pos) {
            case 0:
                presenter.getList(user_id, "7", pageSize, pageNum);
                break;
            case 1:
                presenter.getList(user_id, "1", pageSize, pageNum);
                break;
            case 2:
                presenter.getList(user_id, "8", pageSize, pageNum);
                break;
        }
    }

    /**
     * EventBus delivers any posted String here on the main thread; the message content is ignored
     * and the tab reloads from page 0.
     */
    public void onEventMainThread(String msg) {
        getData();
    }


    @Override
    public void onLoadMoreRequested() {
        // pageNum is raised before the request, so the first load-more asks for page 1 and reaches
        // the load-more callbacks.
        pageNum++;
        switch (pos) {
            case 0:
                presenter.getList(SpUtils.getUserId(mActivity), "7", pageSize, pageNum);
                break;
            case 1:
                presenter.getList(SpUtils.getUserId(mActivity), "1", pageSize, pageNum);
                break;
            case 2:
                presenter.getList(SpUtils.getUserId(mActivity), "8", pageSize, pageNum);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (pos) {
            case 0:
                // Every tab opens the same details screen with the album id and the value 1; a
                // null item opens nothing.
                AlbumInfoBean marketBean = marketAdapter.getItem(position);
                if (marketBean != null)
                    DetailsActivity.launch(getContext(), marketBean.getAlbum_id(), 1);
                break;
            case 1:
            case 2:
                AlbumInfoBean albumInfoBean = albumListAdapter.getItem(position);
                if (albumInfoBean != null)
                    DetailsActivity.launch(getContext(), albumInfoBean.getAlbum_id(), 1);
                break;
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }


    @Override
    public void getTopMoudleSuccess(LeanData.MarketModule result) {
        albumListAdapter.setNewData(result.getAlbumList());
        // A full page, at least pageSize items, means more may follow, so load-more stays enabled;
        // a shorter or null list ends it. For example, 7 items with pageSize 10 calls loadMoreEnd.
        if (result.getAlbumList() != null && result.getAlbumList().size() >= pageSize) {
            albumListAdapter.loadMoreComplete();
        } else {
            albumListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMoreTopMoudleSuccess(LeanData.MarketModule result) {
        // A null list is skipped when appending but still ends load-more below.
        if (result.getAlbumList() != null) {
            albumListAdapter.addData(result.getAlbumList());
        }
        if (result.getAlbumList() != null && result.getAlbumList().size() >= pageSize) {
            albumListAdapter.loadMoreComplete();
        } else {
            albumListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getMarketSuccess(LeanData.MarketModule result) {
        marketAdapter.setNewData(result.getAlbumList());
        if (result.getAlbumList() != null && result.getAlbumList().size() >= pageSize) {
            marketAdapter.loadMoreComplete();
        } else {
            marketAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMoreMarketSuccess(LeanData.MarketModule result) {
        if (result.getAlbumList() != null) {
            marketAdapter.addData(result.getAlbumList());
        }
        if (result.getAlbumList() != null && result.getAlbumList().size() >= pageSize) {
            marketAdapter.loadMoreComplete();
        } else {
            marketAdapter.loadMoreEnd();
        }
    }

    @Override
    public void completed() {
        // Reached through the presenter's completed callback, separately from success: it stops
        // the spinner, clears the error flag and restores the normal content state.
        if (swipeView != null && swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        isError = false;
        stateView.showNormal();
    }

    @Override
    public void error() {
        // On failure the tab shows the no-network state and sets isError, so the next
        // onSupportVisible retries.
        if (swipeView != null && swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        isError = true;
        stateView.showNoNet();
    }

    @Override
    public void onDestroy() {
        // presenter.clear() runs first, then the EventBus registration made in initEventAndData is
        // removed, before the superclass teardown.
        presenter.clear();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
