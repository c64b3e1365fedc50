/*
 * Sends one cancel request with the trade number and passes the network callback on to the view:
 * success calls cancelSuccess and fail calls cancelFail. The request's disposable is added to
 * mDisposables, which comes from BasePresenterImpl, so the request lives alongside the presenter's
 * other work.
 */
package com.lanrozo.ui.shop.activity;

import android.app.Activity;

import com.lanrozo.app.Api;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

import java.util.LinkedHashMap;

/**
 * Sends the cancellation of an order by its trade number and tells the view how it went.
 */
public class CancelOrderPresenter extends BasePresenterImpl implements CancelOrderContract.Presenter {

    private final CancelOrderContract.View view;

    CancelOrderPresenter(CancelOrderContract.View view) {
        this.view = view;
    }

    @Override
    public void cancel(String outTradeNo, Activity activity) {
        // The request body holds a single key, outTradeNo, which is why the map is created with
        // capacity 1.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>(1);
        params.put("outTradeNo", outTradeNo);
        mDisposables.add(RetrofitFactory.getInstance().requestJava(Api.cancelOrder, params, BaseBean.class, new NetWorkCallBack<BaseBean>() {
            @Override
            public void success(BaseBean data) {
                view.cancelSuccess();
            }

            @Override
            public void fail(BaseBean data) {
                view.cancelFail();
            }
        }));
    }
}
