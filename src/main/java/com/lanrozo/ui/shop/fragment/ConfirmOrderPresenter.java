/*
 * Sends a confirm-receipt request with the order number as its only parameter and forwards the
 * result to the view. The list position is not sent; the callback holds it and hands it back on
 * success so the view can update that row.
 */
package com.lanrozo.ui.shop.fragment;

import com.lanrozo.app.Api;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

import java.util.LinkedHashMap;

public class ConfirmOrderPresenter extends BasePresenterImpl implements ConfirmOrderContract.Presenter {

    private ConfirmOrderContract.View view;

    public ConfirmOrderPresenter(ConfirmOrderContract.View view) {
        this.view = view;
    }

    @Override
    public void confirm(String outTradeNo, int position) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>(1);
        params.put("outTradeNo", outTradeNo);
        // Adding the request to mDisposables from BasePresenterImpl ties it to this presenter,
        // which the fragment clears in onDestroy.
        mDisposables.add(RetrofitFactory.getInstance().requestJava(Api.confirmReceive, params, BaseBean.class, new NetWorkCallBack<BaseBean>() {
            @Override
            public void success(BaseBean data) {
                // The position given to confirm is returned unchanged, so it points at the row
                // that was tapped.
                view.confirmSuccess(position);
            }

            @Override
            public void fail(BaseBean o) {
                view.confirmFail();
            }
        }));
    }
}
