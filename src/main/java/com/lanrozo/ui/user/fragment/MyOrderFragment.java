/*
 * Shows one order type as a paged list with pull-to-refresh and load-more. The type comes from the
 * "position" argument set by newInstance, plus one. getData restarts at page 1, and
 * onLoadMoreRequested fetches the next page. getSuccess and getFailure use the shared pageNo to
 * either replace or append rows. On failure they either undo the page step or show a placeholder.
 * Tapping an order opens its express tracking screen.
 */
package com.lanrozo.ui.user.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrozo.R;
import com.lanrozo.base.BaseFragment;
import com.lanrozo.bean.user.Order;
import com.lanrozo.ui.user.activity.ExpressActivity;
import com.lanrozo.ui.user.adapter.MyOrderAdapter;

import java.util.List;

import unnamed.ToastUtils;

public class MyOrderFragment extends BaseFragment implements OrderContract.OrderView,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    private OrderPresenterImpl presenter;
    private MyOrderAdapter adapter;
    /**
     * Page last requested; 1 means a full reload, larger values mean appended pages.
     */
    private int pageNo = 1;
    private final int pageSize = 10;

    private View noDataView;
    private View noNetView;
    private View noServerView;

    private void getData() {
        // Without arguments nothing is fetched and the list stays as it was.
        Bundle bundle = getArguments();
        if (bundle == null) return;
        // Order type is the stored position plus one: position 0 requests type 1, position 2
        // requests type 3.
        int orderType = bundle.getInt("position", 0) + 1;
        pageNo = 1;
        adapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rv.getParent());
        presenter.fetchOrders(this, orderType, pageNo, pageSize);
    }

    /**
     * Factory that stores the tab position under "position", which getData and onLoadMoreRequested
     * read back.
     */
    public static MyOrderFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);

        MyOrderFragment fragment = new MyOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layout() {
        return R.layout.fragment_my_order;
    }

    @Override
    public void getFailure(int errno, String msg) {
        // The toast is shown for both first-page and load-more failures.
        swipe.setRefreshing(false);
        ToastUtils.show(supportActivity, msg);
        // A failed load-more undoes the increment made in onLoadMoreRequested, so retrying page 3
        // after a failure asks for page 3 again.
        if (pageNo > 1) {
            pageNo--;
            adapter.loadMoreFail();
            return;
        }
        // A first-page failure clears the rows so the placeholder picked by errno is shown: errno
        // 0 gives the server one, anything else the network one.
        adapter.setNewData(null);
        if (errno == 0) {
            adapter.setEmptyView(noServerView);
        } else {
            adapter.setEmptyView(noNetView);
        }
    }

    @Override
    public void getSuccess(List<Order> orderList) {
        // Every success stops the spinner and resets the empty view, whether the page is the first
        // or an appended one.
        swipe.setRefreshing(false);
        adapter.setEmptyView(noDataView);
        if (pageNo == 1) {
            adapter.setNewData(orderList);
            // Turns load-more off when the first page does not fill the screen.
            adapter.disableLoadMoreIfNotFullPage(rv);
        } else {
            adapter.addData(orderList);
            // Fewer than pageSize rows, such as 4 of 10, means the last page was reached; a full
            // page leaves load-more available.
            if (orderList.size() < pageSize) {
                adapter.loadMoreEnd(true);
            } else {
                adapter.loadMoreComplete();
            }
        }

    }

    @Override
    public void init() {
        presenter = new OrderPresenterImpl(this);
        // The placeholders are inflated before getData runs at the end of init, since the
        // callbacks assign them.
        noDataView = getLayoutInflater().inflate(R.layout.layout_no_data1, (ViewGroup) rv.getParent(), false);
        noNetView = getLayoutInflater().inflate(R.layout.layout_no_data2, (ViewGroup) rv.getParent(), false);
        noServerView = getLayoutInflater().inflate(R.layout.layout_no_data3, (ViewGroup) rv.getParent(), false);

        noNetView.setOnClickListener(v -> getData());
        noServerView.setOnClickListener(v -> getData());

        rv.setLayoutManager(new LinearLayoutManager(supportActivity));
        adapter = new MyOrderAdapter();
        // Load-more is bound to rv before the adapter is attached to it.
        adapter.setOnLoadMoreListener(this, rv);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, i) -> {
            // Uses the typed field this.adapter, because the lambda's own adapter parameter
            // shadows it and would not return an Order.
            Order order = this.adapter.getItem(i);
            if (order == null) return;
            // Opens tracking for the order's express number.
            ExpressActivity.launch(supportActivity, order.getExpressNo());
        });

        swipe.setColorSchemeResources(R.color.main_color);
        swipe.setOnRefreshListener(this::getData);

        // First load for this fragment's order type.
        getData();
    }

    @Override
    public void onDestroyView() {
        // Detaches from the presenter before the superclass destroys the view.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onLoadMoreRequested() {
        // Recomputes the order type the same way as getData; without arguments pageNo is left
        // unchanged.
        Bundle bundle = getArguments();
        if (bundle == null) return;
        int orderType = bundle.getInt("position", 0) + 1;
        presenter.fetchOrders(this, orderType, ++pageNo, pageSize);
    }

}
