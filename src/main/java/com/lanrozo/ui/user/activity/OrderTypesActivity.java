/*
 * Shows one user's orders of a single product type in a pull-to-refresh list. launch packs the
 * user id and type into the intent, and init reads the type, builds the presenter, adapter and
 * three fallback views, then loads once. Each load goes through
 * OrderListPresenterImpl.fetchUserOrders, which answers through getSuccess or getFailure. Both
 * callbacks stop the refresh spinner and choose which empty view the adapter shows. productType
 * must be set before the first getData call, since every fetch reuses it.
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
import com.lanrozo.bean.user.Order;
import com.lanrozo.ui.user.adapter.UserOrderAdapter;
import com.lanrozo.ui.user.fragment.OrderListContract;
import com.lanrozo.ui.user.fragment.OrderListPresenterImpl;
import com.lanrozo.widget.TopBar;

import java.util.List;

import unnamed.ToastUtils;

public class OrderTypesActivity extends BaseActivity implements OrderListContract.OrderListView {

    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.top_bar)
    public TopBar topBar;
    private UserOrderAdapter orderAdapter;
    /**
     * Holds this activity as its view and is created in init, before the first load.
     */
    private OrderListPresenterImpl presenter;
    /**
     * noDataView is shown for a successful but empty result, noServerView when errorCode is 0, and
     * noNetView for any other error code.
     */
    private View noDataView;
    private View noNetView;
    private View noServerView;
    /**
     * Read once from the "type" extra and defaults to 0 when the extra is absent.
     */
    private int productType;

    private void getData() {
        // Shows a placeholder layout while the request is pending; the callbacks later swap in one
        // of the inflated views.
        orderAdapter.setEmptyView(R.layout.layout_no_data, ((ViewGroup) rv.getParent()));
        String userId = getIntent().getStringExtra("userId");
        // For launch(context, "7", 2), this fetches the orders of type 2 for user "7".
        presenter.fetchUserOrders(this, userId, productType);

    }

    @Override
    public int layout() {
        return R.layout.activity_oder_types;
    }

    public static void launch(Context context, String userId, int type) {
        Intent intent = new Intent(context, OrderTypesActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        // Must run before getData so the fetch uses the intent's type rather than the default 0.
        computeProductType();
        topBar.setNavigationOnClickListener(view -> finish());

        presenter = new OrderListPresenterImpl(this);

        swipe.setColorSchemeResources(R.color.main_color);
        swipe.setOnRefreshListener(this::getData);

        orderAdapter = new UserOrderAdapter();
        // Inflated with attachToRoot false so the adapter, not the parent, decides when each view
        // appears.
        noDataView = getLayoutInflater().inflate(R.layout.layout_no_data1, ((ViewGroup) rv.getParent()), false);
        noNetView = getLayoutInflater().inflate(R.layout.layout_no_data2, ((ViewGroup) rv.getParent()), false);
        noServerView = getLayoutInflater().inflate(R.layout.layout_no_data3, ((ViewGroup) rv.getParent()), false);
        // Both error views retry the same load when tapped; noDataView has no listener.
        noNetView.setOnClickListener(view -> getData());
        noServerView.setOnClickListener(view -> getData());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(orderAdapter);
        getData();
    }

    private void computeProductType() {
        productType = getIntent().getIntExtra("type", 0);
        // Only types 1, 2, 4 and 11 get a title here; any other value keeps whatever title the
        // layout sets.
        if (productType == 1) {
            topBar.setTitleText("年卡订单");
        } else if (productType == 2) {
            topBar.setTitleText("书籍订单");
        } else if (productType == 4) {
            topBar.setTitleText("直播订单");
        }else if(productType == 11){
            topBar.setTitleText("策略班订单");
        }
    }

    @Override
    public void getFailure(int errorCode, String msg) {
        swipe.setRefreshing(false);
        // Clearing the data empties the list so the chosen error view becomes visible.
        orderAdapter.setNewData(null);
        ToastUtils.show(this, msg);
        if (errorCode == 0) {
            orderAdapter.setEmptyView(noServerView);
        } else {
            orderAdapter.setEmptyView(noNetView);
        }
    }

    @Override
    public void getSuccess(List<Order> bean) {
        swipe.setRefreshing(false);
        // The empty view is set before the data so that an empty result list shows noDataView
        // instead of the loading placeholder.
        orderAdapter.setEmptyView(noDataView);
        orderAdapter.setNewData(bean);
    }
}
