/*
 * Shows a two-column grid of merchandise that a swipe refreshes and that grows page by page as the
 * user scrolls. The activity serves as MallPresenter's view. Every fetch calls presenter.getData
 * with type 1, pageSize 10 and the current pageNum. Results come back through getDataSuccess,
 * which replaces the list, or getMoreSuccess, which appends to it. pageNum, starting at 0, is the
 * only paging state. Tapping an item opens its detail screen, and the presenter is cleared when
 * the activity is destroyed.
 */
package com.lanrozo.ui.shop.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrozo.R;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.bean.shop.ShopList;
import com.lanrozo.ui.shop.adapter.MallAdapter;
import com.lanrozo.utils.ActivityUtil;

public class MallActivity extends SimpleActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, MallContract.View {
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rv)
    RecyclerView rv;
    private MallAdapter adapter;

    private MallPresenter presenter;

    /**
     * Also the last-page threshold: a reply with fewer items than this ends load-more.
     */
    private int pageSize = 10;
    private int pageNum = 0;

    public static void launch(Context context) {
        ActivityUtil.startActivity(context, MallActivity.class, new Bundle());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mall;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "");
        tvTitle.setText("商城");
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(
                R.color.prograss);
        presenter = new MallPresenter(MallActivity.this);
        rv.setLayoutManager(new GridLayoutManager(this,2));
        adapter = new MallAdapter();
        rv.setAdapter(adapter);
        // The empty view is attached to the RecyclerView's parent and appears while the adapter
        // holds no items.
        adapter.setEmptyView(R.layout.no_data_list, (ViewGroup) rv.getParent());
        adapter.setOnLoadMoreListener(this, rv);
        adapter.setOnItemClickListener(this);
        pageNum = 0;
        // Shows the spinner for the first load, since no swipe has started it.
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
        presenter.getData(1,pageSize,pageNum,this);
    }
    @Override
    public void getDataSuccess(ShopList shopList) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        adapter.setNewData(shopList.getMerchandiseList());
        // A null list fails load-more, a short list ends it and a full list allows another page;
        // e.g. 7 items with pageSize 10 end it, while 10 keep it open.
        if (shopList.getMerchandiseList() == null) {
            adapter.loadMoreFail();
        } else if (shopList.getMerchandiseList().size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void getMoreSuccess(ShopList shopList) {
        // Unlike getDataSuccess, a null list here also rolls pageNum back, so the retried
        // load-more asks for the same page; e.g. pageNum 2 drops to 1 and the retry raises it to 2
        // again.
        if (shopList.getMerchandiseList() != null) {
            adapter.addData(shopList.getMerchandiseList());
        }
        if (shopList.getMerchandiseList() == null) {
            pageNum--;
            adapter.loadMoreFail();
        } else if (shopList.getMerchandiseList().size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
            // Restarts from the first page; the swipe has already shown the spinner, and
            // getDataSuccess hides it.
            pageNum = 0;
            presenter.getData(1,pageSize,pageNum,this);

    }

    @Override
    public void onLoadMoreRequested() {

        // pageNum goes up before the request and is rolled back when a load-more returns no list.
        pageNum ++;
        presenter.getData(1,pageSize,pageNum,this);
    }
    @Override
    protected void onDestroy() {
        presenter.clear();
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from this.adapter, the MallAdapter field that the adapter parameter
        // shadows, and position indexes its current data list.
        MallDetailActivity.launch(this.adapter.getData().get(position).getMerchandiseId(),this);
    }
}
