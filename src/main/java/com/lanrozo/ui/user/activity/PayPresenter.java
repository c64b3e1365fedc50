/*
 * Sends one purchase request and passes the server's BaseBean to the view's success or failure
 * callback.
 */
package com.lanrozo.ui.user.activity;

import android.app.Activity;

import com.lanrozo.app.Api;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

import java.util.LinkedHashMap;

public class PayPresenter extends BasePresenterImpl implements PayContract.Presenter {
    private PayContract.View view;
    /**
     * Package-private, so only classes in this package, such as PayActivity, can create it.
     */
    PayPresenter(PayContract.View view){
        this.view = view;
    }

    @Override
    public void pay(String object_id, String user_id, int deductedPoints, Activity activity) {
        // LinkedHashMap keeps the parameters in insertion order; object_id is sent under the key
        // album_id.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("user_id",user_id);
        params.put("album_id",object_id);
        params.put("device_id","");
        params.put("deductedPoints",deductedPoints);

        // The disposable returned for the request is kept in mDisposables, inherited from
        // BasePresenterImpl.
        mDisposables.add(RetrofitFactory.getInstance()
                .requestJava(Api.purchase, params, BaseBean.class, new NetWorkCallBack<BaseBean>() {
                    @Override
                    public void success(BaseBean baseBean) {
                        view.paySuccess(baseBean);
                    }

                    @Override
                    public void fail(BaseBean baseBean) {
                        view.payFail(baseBean);
                    }
                }));
    }
}
