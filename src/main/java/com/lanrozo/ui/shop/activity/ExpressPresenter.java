/*
 * Sends one request to Api.express with outTradeNo as its only parameter, parses the reply as a
 * KDBean and passes it to the view. The request's disposable is added to the inherited
 * mDisposables, and only the success callback is overridden here.
 */
package com.lanrozo.ui.shop.activity;

import android.app.Activity;

import com.lanrozo.app.Api;
import com.lanrozo.bean.shop.KDBean;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

import java.util.HashMap;
import java.util.Map;

public class ExpressPresenter extends BasePresenterImpl implements ExpressContract.Presenter{

    ExpressContract.View view;

    ExpressPresenter(ExpressContract.View view){
        this.view = view;
    }

    @Override
    public void getData(String outTradeNo, Activity activity) {
        // The map is sized for its single entry.
        Map<String,Object> param = new HashMap<>(1);
        param.put("outTradeNo",outTradeNo);
        mDisposables.add(RetrofitFactory.getInstance().requestJava(Api.express, param, KDBean.class, new NetWorkCallBack<KDBean>() {
            @Override
            public void success(KDBean o) {
                view.getDataSuccess(o);
            }

        }));
    }

}
