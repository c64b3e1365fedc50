/*
 * Requests a user's money record from Api.moneyRecord, parses the reply as an OrderList and passes
 * it to the view's getCashLogSuccess.
 */
package com.lanrozo.ui.user.activity;

import android.app.Activity;

import com.lanrozo.app.Api;
import com.lanrozo.bean.user.OrderList;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

import java.util.LinkedHashMap;

public class PurchaseRecordPresenter extends BasePresenterImpl implements PurchaseRecordContract.Presenter {
    PurchaseRecordContract.View view;
    public PurchaseRecordPresenter(PurchaseRecordContract.View view){
        this.view = view;
    }

    @Override
    public void getCashLog(String user_id, Activity activity) {
        // Only user_id is sent with this request.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("user_id",user_id);

        // The disposable returned for the request is kept in mDisposables, inherited from
        // BasePresenterImpl.
        mDisposables.add(RetrofitFactory.getInstance()
                .requestJava(Api.moneyRecord, params, OrderList.class, new NetWorkCallBack<OrderList>() {
                    @Override
                    public void success(OrderList baseBean) {
                        view.getCashLogSuccess(baseBean);
                    }

                }));
    }
}
