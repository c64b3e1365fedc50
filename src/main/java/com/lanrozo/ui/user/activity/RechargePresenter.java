/*
 * Sends recharge order requests and passes the reply to the view. Each method fills an ordered
 * parameter map and sends it through the shared RetrofitFactory instance, each to a different Api
 * endpoint. Each returned disposable is added to mDisposables, inherited from BasePresenterImpl,
 * so it can be released with the presenter. Success from either request reaches the same view
 * callback. Failures go to fail or fail2, so the view can tell which request failed.
 */
package com.lanrozo.ui.user.activity;

import android.app.Activity;

import com.lanrozo.app.Api;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.user.DepositCash;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

import java.util.LinkedHashMap;

public class RechargePresenter extends BasePresenterImpl implements RechargeContract.Presenter {
    /**
     * Receives the results; set once by the constructor and called from the network callbacks.
     */
    RechargeContract.View view;

    public RechargePresenter(RechargeContract.View view) {
        this.view = view;
    }

    @Override
    public void getDepositCash(String userId, String money, int type, String platform, Activity activity) {
        // LinkedHashMap keeps insertion order, so the parameters are handed on in the order they
        // are put below.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("user_id", userId);
        params.put("recharge_money", money);
        // Type 2 becomes "alipay_APP"; any other value, including 0 or an unknown code, becomes
        // "wx_APP".
        params.put("recharge_type", type == 2 ? "alipay_APP" : "wx_APP");
        params.put("recharge_platform", platform);
        mDisposables.add(RetrofitFactory.getInstance().requestJava(Api.unifiedOrder, params, DepositCash.class,
                new NetWorkCallBack<DepositCash>() {
                    @Override
                    public void success(DepositCash data) {
                        view.getDepositCashSuccess(data);
                    }

                    @Override
                    public void fail(BaseBean baseBean) {
                        view.fail(baseBean);
                    }


                }));
    }

    @Override
    public void getDepositCash2(String userId, String money, int type, String platform, Activity activity) {
        // Same shape as getDepositCash, but with different parameter names and values, sent to
        // Api.order.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("user_id", userId);
        params.put("total_fee", money);
        // Type 2 maps to "alipay" and every other type to "wxPay".
        params.put("out_trade_way", type == 2 ? "alipay" : "wxPay");
        params.put("out_trade_platform", platform);
        mDisposables.add(RetrofitFactory.getInstance().requestJava(Api.order, params, DepositCash.class,
                new NetWorkCallBack<DepositCash>() {
                    @Override
                    public void success(DepositCash data) {
                        view.getDepositCashSuccess(data);
                    }

                    @Override
                    public void fail(BaseBean baseBean) {
                        // Failures here go to fail2, while getDepositCash reports through fail.
                        view.fail2(baseBean);
                    }


                }));
    }
}
