/*
 * Requests one page of a user's order list and sends the result to the view. The first page goes
 * to getDataSuccess, later pages go to getDataMore, and a failure goes to getDataFail. Each
 * request's handle is added to the mDisposables inherited from BasePresenterImpl.
 */
package com.lanrozo.ui.shop.fragment;

import com.lanrozo.app.Api;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.shop.Order;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

import java.util.LinkedHashMap;

public class OrderPresenter extends BasePresenterImpl implements OrderContract.Presenter{

    private OrderContract.View view;

    OrderPresenter(OrderContract.View view){
        this.view = view;
    }

    @Override
    public void getData(String userId, int outTradeStatus, final int pageNum , int pageSize) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>(4);
        params.put("userId", userId);
        // A status of 0 leaves the filter out, so getData("u", 0, 0, 10) sends only userId,
        // pageNum and pageSize.
        if (outTradeStatus != 0)
            params.put("outTradeStatus", outTradeStatus);
        params.put("pageNum" , pageNum);
        params.put("pageSize" , pageSize);
        mDisposables.add(RetrofitFactory.getInstance().requestJava(Api.orderList, params, Order.class, new NetWorkCallBack<Order>() {
            @Override
            public void success(Order order) {
                if (pageNum == 0)
                    view.getDataSuccess(order);
                else
                    view.getDataMore(order);
            }

            @Override
            public void fail(BaseBean baseBean) {
                view.getDataFail();
            }
        }));
    }
}
