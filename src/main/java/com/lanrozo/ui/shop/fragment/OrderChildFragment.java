/*
 * One tab of the order list. It reads a position argument, uses it as the status filter (0 to 4),
 * and loads orders from OrderPresenter into an OrderAdapter, pageSize at a time, with pageNum
 * starting at 0. Pull-to-refresh, returning from the detail screen with RESULT_OK, a successful
 * payment callback and the "wxpaysuccess" event all reload page 0; load-more advances pageNum and
 * appends the results. Depending on status, row buttons start payment, show a toast, confirm
 * receipt through ConfirmOrderPresenter, or reopen the product page. Without a stored user id, no
 * request is made and the list is emptied.
 */
package com.lanrozo.ui.shop.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lanrozo.R;
import com.lanrozo.base.SimpleFragment;
import com.lanrozo.bean.shop.Order;
import com.lanrozo.bean.user.DepositCash;
import com.lanrozo.ui.shop.activity.ExpressActivity;
import com.lanrozo.ui.shop.activity.MallDetailActivity;
import com.lanrozo.ui.shop.activity.OrderDetailActivity;
import com.lanrozo.ui.shop.adapter.OrderAdapter;
import com.lanrozo.utils.MyALipayUtils;
import com.lanrozo.utils.MyWXPayUtils;
import com.lanrozo.utils.SpUtils;

/**
 * Implements both contracts' View interfaces, so both presenters call back into this instance.
 */
public class OrderChildFragment extends SimpleFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        ConfirmOrderContract.View, OrderContract.View {


    @BindView(R.id.swipe_view)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_order)
    RecyclerView rv;

    protected OrderAdapter adapter;
    private ConfirmOrderPresenter confirmPresenter;
    protected OrderPresenter presenter;
    /**
     * The tab index read from the arguments; getData also sends it as the status.
     */
    protected int position = 0;

    protected int pageSize = 10;
    /**
     * A zero-based page index: reset to 0 on refresh, increased on load-more, and decreased again
     * when a load-more fails or returns a null list.
     */
    protected int pageNum = 0;

    /**
     * The position goes into the arguments Bundle, so the system keeps it when it re-creates the
     * fragment.
     */
    public static OrderChildFragment newInstance(int position) {
        OrderChildFragment myOrderFragment = new OrderChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        myOrderFragment.setArguments(bundle);
        return myOrderFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_child;
    }


    @Override
    protected void initEventAndData() {
        if (getArguments() != null) {
            position = getArguments().getInt("position", 0);
        }
        // The presenters must exist before getData below, which calls presenter.getData.
        confirmPresenter = new ConfirmOrderPresenter(this);
        presenter = new OrderPresenter(this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.prograss);
        adapter = new OrderAdapter();
        rv.setAdapter(adapter);
        // The empty view is attached to the RecyclerView's parent and appears when the adapter has
        // no data, for example after setNewData(null).
        adapter.setEmptyView(R.layout.no_data_list, (ViewGroup) rv.getParent());
        // Passing rv lets the adapter call onLoadMoreRequested as the list scrolls near its end.
        adapter.setOnLoadMoreListener(this, rv);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // Shows the spinner for the first load; getDataSuccess and getDataFail hide it.
        if (!refreshLayout.isRefreshing()) refreshLayout.setRefreshing(true);
        String userId = SpUtils.getUserId(mActivity);
        if (TextUtils.isEmpty(userId)) {
            adapter.setNewData(null);
        } else {
            pageNum = 0;
            getData(userId);
        }

    }

    protected void getData(String userId) {
        // Each case sends the tab position as the status, so position 2 requests status 2; a
        // position outside 0 to 4 sends no request.
        switch (position) {
            case 0:
                presenter.getData(userId, 0, pageNum, pageSize);
                break;
            case 1:
                //待付款
                presenter.getData(userId, 1, pageNum, pageSize);
                break;
            case 2:
                //待发货
                presenter.getData(userId, 2, pageNum, pageSize);
                break;
            case 3:
                //待收货
                presenter.getData(userId, 3, pageNum, pageSize);
                break;
            case 4:
                //已完成
                presenter.getData(userId, 4, pageNum, pageSize);
                break;
            default:
                break;

        }
    }

    @Override
    public void onRefresh() {
        String userId = SpUtils.getUserId(mActivity);
        if (TextUtils.isEmpty(userId)) {
            adapter.setNewData(null);
        } else {
            pageNum = 0;
            getData(userId);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the tapped order as a Parcelable extra and uses request code 111;
        // onActivityResult checks only the result code.
        startActivityForResult(new Intent(mActivity, OrderDetailActivity.class).putExtra("order", (Parcelable) this.adapter.getData().get(position)), 111);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads page 0 so that changes made on the detail screen show up.
        if (Activity.RESULT_OK == resultCode) {
            onRefresh();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        String userId = SpUtils.getUserId(mActivity);
        if (TextUtils.isEmpty(userId)) {
            adapter.setNewData(null);
        } else {
            // The page is advanced before the request and rolled back in getDataFail if it fails.
            pageNum++;
            getData(userId);
        }
    }

    @Override
    public void getDataSuccess(Order order) {
        // This callback replaces the whole list, so it serves page 0 from a refresh or the first
        // load.
        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
        adapter.setNewData(order.getOrderList());
        if (order.getOrderList() == null) {
            adapter.loadMoreFail();
        } else {
            // A short page ends paging: with pageSize 10, seven orders call loadMoreEnd(true),
            // while ten call loadMoreComplete so another page can be requested.
            if (order.getOrderList().size() < pageSize) {
                adapter.loadMoreEnd(true);
            } else {
                adapter.loadMoreComplete();
            }
        }

    }

    @Override
    public void getDataFail() {
        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
        // The page is rolled back only while a load-more is running; a failed refresh leaves
        // pageNum at 0.
        if (adapter.isLoading()) {
            if (pageNum > 0) pageNum--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void getDataMore(Order order) {
        // Results are appended, and the null check below rolls pageNum back so the same page is
        // requested again on retry.
        if (order.getOrderList() != null) adapter.addData(order.getOrderList());
        if (order.getOrderList() == null) {
            if (pageNum > 0) pageNum--;
            adapter.loadMoreFail();
        } else {
            if (order.getOrderList().size() < pageSize) {
                adapter.loadMoreEnd(true);
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void confirmSuccess(int postion) {
        ((Order.OrderListBean) adapter.getData().get(postion)).setOutTradeStatus(4);
        ToastUtils.show("确认收货成功");
        adapter.notifyItemChanged(postion);
    }

    @Override
    public void confirmFail() {
        ToastUtils.show("确认收货失败");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.bn_right) {
            // The status checks here match the bn_right text set for each status in OrderAdapter.
            Order.OrderListBean item = (Order.OrderListBean) this.adapter.getData().get(position);
            //订单状态判断
            if (item.getOutTradeStatus() == 1) {
                //待付款
                DepositCash depositCash = new Gson().fromJson(item.getPaySign(), DepositCash.class);
                if ("alipay".equals(item.getPayWay())) {
                    toAliPay(mActivity, depositCash);
                } else if ("wxPay".equals(item.getPayWay())) {
                    toWeChat(mActivity, depositCash);
                }
            } else if (item.getOutTradeStatus() == 2) {
                ToastUtils.show("已接受到您的提醒，我们会尽快发货，请您耐心等候");
            } else if (item.getOutTradeStatus() == 3) {
                //待收货
                confirmPresenter.confirm(item.getOutTradeNo(), position);
            } else if (item.getOutTradeStatus() == 4) {
                //订单完成
                MallDetailActivity.launch(item.getMerchandiseId(), mActivity);
            }

        } else if (view.getId() == R.id.logistics) {
            /** 查看物流 **/
            ExpressActivity.launchC(mActivity, ((Order.OrderListBean) this.adapter.getData().get(position)).getOutTradeNo());
        }
    }

    /**
     * 调用微信支付
     */
    public static void toWeChat(Context context, DepositCash depositCash) {
        // Copies each sign field into the builder; this path does not refresh the list itself,
        // which reloads on the "wxpaysuccess" event instead.
        MyWXPayUtils wxPayBuilder = new MyWXPayUtils.WXPayBuilder()
                .setAppId(depositCash.getAppid())
                .setNonceStr(depositCash.getNoncestr())
                .setTimeStamp(depositCash.getTimestamp())
                .setPartnerId(depositCash.getPartnerid())
                .setPrepayId(depositCash.getPrepayid())
                .setPackageValue(depositCash.getPackageX())
                .setSign(depositCash.getSign())
                .build();
        wxPayBuilder.toWXPayNotSign(context);
    }

    /**
     * 调用支付宝支付
     */
    public void toAliPay(Activity activity, DepositCash depositCash) {
        MyALipayUtils aLiPayBuilder = new MyALipayUtils.ALiPayBuilder().build();
        // The success callback calls onRefresh on this fragment so the paid order shows its new
        // status.
        aLiPayBuilder.setAliPaySuccessCallBack(new MyALipayUtils.AliPaySuccessCallBack() {
            @Override
            public void callBack() {
                ToastUtils.show("支付成功");
                onRefresh();
            }
        });
        aLiPayBuilder.toALiPay(activity, depositCash.getOrderStr());
    }

    public void onEventMainThread(String event) {
        // Only the exact string "wxpaysuccess" triggers a reload of page 0.
        if (event.equals("wxpaysuccess")) {
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both presenters are cleared after super.onDestroy; ConfirmOrderPresenter keeps its
        // requests in mDisposables.
        confirmPresenter.clear();
        presenter.clear();
    }
}
