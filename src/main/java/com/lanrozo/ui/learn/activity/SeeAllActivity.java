/*
 * Lists every album of one learning module, with paging and pull-to-refresh. The module id and
 * name arrive as intent extras set by launch. The id picks the adapter: MarketAdapter for "7",
 * AlbumListAdapter for "1", "8", "9", "10" and "11", and any other id closes the screen. The
 * presenter is asked for page 0 at start and again on refresh, and for the next page on load-more.
 * Its replies come back through the SeeAllContract.View methods, which replace or extend whichever
 * adapter was built.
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
import com.lanrozo.bean.learn.LeanData;
import com.lanrozo.ui.learn.adapter.AlbumListAdapter;
import com.lanrozo.ui.learn.adapter.MarketAdapter;
import com.lanrozo.utils.ActivityUtil;
import com.lanrozo.utils.SpUtils;

public class SeeAllActivity extends SimpleActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SeeAllContract.View {
    @BindView(R.id.rv_expert)
    RecyclerView rvExpert;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    /**
     * Both default to "" and are replaced from the extras in initEventAndData.
     */
    private String moduleId = "";
    private String moduleName = "";

    MarketAdapter marketAdapter;
    AlbumListAdapter albumListAdapter;

    SeeAllContract.Presenter presenter;
    /**
     * Page size of 10 and a zero-based page index, sent with every request.
     */
    private int pageSize = 10;
    private int pageNum = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_all_expert;
    }

    @Override
    protected void initEventAndData() {
        // getExtras() needs a bundle on the intent, which both launch methods always supply; a
        // missing module_id becomes "" and falls through to the default branch.
        moduleId = getIntent().getExtras().getString("module_id", "");
        moduleName = getIntent().getExtras().getString("module_name", "");
        setToolBar(toolBar, "");
        tvTitle.setText(moduleName);
        // Only one of albumListAdapter and marketAdapter is built, so the other stays null for the
        // life of the screen; these ids match the ones routed in SeeAllPresent.getList.
        switch (moduleId) {
            case "1":
            case "8":
            case "9":
            case "10":
            case "11":
                rvExpert.setLayoutManager(new LinearLayoutManager(this));
                albumListAdapter = new AlbumListAdapter();
                albumListAdapter.setOnLoadMoreListener(this, rvExpert);
                albumListAdapter.setOnItemClickListener(this);
                rvExpert.setAdapter(albumListAdapter);
                break;
            case "7":
                rvExpert.setLayoutManager(new LinearLayoutManager(this));
                marketAdapter = new MarketAdapter();
                marketAdapter.setOnLoadMoreListener(this, rvExpert);
                marketAdapter.setOnItemClickListener(this);
                rvExpert.setAdapter(marketAdapter);
                break;
            default:
                finish();
                // Returning early skips presenter creation, so onDestroy must skip clear on a
                // null presenter.
                return;
        }
        swipeView.setOnRefreshListener(this);
        swipeView.setColorSchemeResources(R.color.prograss);
        presenter = new SeeAllPresent(this);
        presenter.getList(SpUtils.getUserId(this), moduleId, pageSize, pageNum);
        // The first load is not started by a swipe, so the spinner is switched on by hand;
        // completed() or fail() turns it off.
        if (swipeView != null && !swipeView.isRefreshing())
            swipeView.setRefreshing(true);
    }

    public static void launch(Context context, String moduleId, String moduleName) {
        Bundle bundle = new Bundle();
        bundle.putString("module_id", moduleId);
        bundle.putString("module_name", moduleName);
        ActivityUtil.startActivity(context, SeeAllActivity.class, bundle);
    }

    /**
     * Same as the shorter launch, with newTask passed on to ActivityUtil.
     */
    public static void launch(Context context, String moduleId, String moduleName, boolean newTask) {
        Bundle bundle = new Bundle();
        bundle.putString("module_id", moduleId);
        bundle.putString("module_name", moduleName);
        ActivityUtil.startActivity(context, SeeAllActivity.class, bundle, newTask);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's class shows which list was tapped, and the matching field supplies the
        // album id for the details screen.
        if (adapter instanceof AlbumListAdapter) {
            DetailsActivity.launch(this, albumListAdapter.getItem(position).getAlbum_id());
        } else if (adapter instanceof MarketAdapter) {
            DetailsActivity.launch(this, marketAdapter.getItem(position).getAlbum_id());
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number goes up before the request and is rolled back in fail().
        pageNum++;
        presenter.getList(SpUtils.getUserId(this), moduleId, pageSize, pageNum);

    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 0, so the reply goes to a get...Success method that replaces
        // the list.
        pageNum = 0;
        presenter.getList(SpUtils.getUserId(this), moduleId, pageSize, pageNum);
    }

    @Override
    public void completed() {
        // Stops the pull-to-refresh spinner once a request finishes.
        if (swipeView != null && swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
    }

    @Override
    public void fail() {
        if (swipeView != null && swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        // Only later pages are rolled back: a failed page 3 leaves pageNum at 2, so the next
        // load-more asks for 3 again. The null checks reach whichever adapter exists.
        if (pageNum > 0) {
            pageNum--;
            if (albumListAdapter != null)
                albumListAdapter.loadMoreFail();
            if (marketAdapter != null)
                marketAdapter.loadMoreFail();
        }
    }

    @Override
    public void getTopMoudleSuccess(LeanData.MarketModule data) {
        // Page-0 reply for the album modules; it replaces the whole list.
        albumListAdapter.setNewData(data.getAlbumList());
    }

    @Override
    public void loadMoreTopMoudleSuccess(LeanData.MarketModule data) {
        if (data.getAlbumList() != null)
            albumListAdapter.addData(data.getAlbumList());
        // A page shorter than pageSize, such as 6 albums, ends load-more, while a full 10 leaves
        // it open.
        if (data.getAlbumList() == null || data.getAlbumList().size() < pageSize)
            albumListAdapter.loadMoreEnd();
        else
            albumListAdapter.loadMoreComplete();
    }

    @Override
    public void getMarketSuccess(LeanData.MarketModule data) {
        // Page-0 reply for module "7"; it replaces the market list.
        marketAdapter.setNewData(data.getAlbumList());
    }

    @Override
    public void loadMoreMarketSuccess(LeanData.MarketModule data) {
        if (data.getAlbumList() != null)
            marketAdapter.addData(data.getAlbumList());
        // Same short-page rule as for the album modules.
        if (data.getAlbumList() == null || data.getAlbumList().size() < pageSize)
            marketAdapter.loadMoreEnd();
        else
            marketAdapter.loadMoreComplete();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null)
            presenter.clear();
        super.onDestroy();
    }
}
