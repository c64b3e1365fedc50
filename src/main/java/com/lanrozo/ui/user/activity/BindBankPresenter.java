/*
 * Sends the two bind-card network requests and routes each response to the View callback for that
 * request and outcome. Each method builds a form map and passes it to RetrofitFactory's
 * requestJava with a NetWorkCallBack. It then adds the returned Disposable to the inherited
 * mDisposables.
 */
package com.lanrozo.ui.user.activity;

import android.app.Activity;

import com.lanrozo.app.Api;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class BindBankPresenter extends BasePresenterImpl implements BindBankContract.Presenter {

    /**
     * Held for the presenter's whole life, and every response callback calls it directly.
     */
    private BindBankContract.View view;

    public BindBankPresenter(BindBankContract.View view) {
        this.view = view;
    }

    @Override
    public void sendSms(String phone, Activity activity) {
        Map<String,Object> body = new HashMap<>();
        body.put("tel",phone);
        body.put("type",Api.captchaType_Bind_Bank_card);
        Disposable disposable = RetrofitFactory.getInstance()
                .requestJava(Api.captcha, body, BaseBean.class,new NetWorkCallBack<BaseBean>() {

                    @Override
                    public void success(BaseBean t) {
                        view.sendSmsSuccess(t);
                    }

                    @Override
                    public void fail(BaseBean t) {
                        view.sendSmsFail(t);
                    }
                });
        // Each call adds a new Disposable, so repeated taps keep several code requests alive at
        // once.
        mDisposables.add(disposable);
    }

    @Override
    public void bindCard(String cardNo, String userId, String bankName,
                         String ownerName, String ownerId, String ownerTel,
                         String captcha, Activity activity) {
        Map<String,Object> body = new HashMap<>();
        // These keys are the server's field names, and the activity passes values by parameter
        // position. Swapping two String arguments would send them under the wrong keys without a
        // compile error.
        body.put("card_no",cardNo);
        body.put("user_id",userId);
        body.put("bank_name",bankName);
        body.put("owner_name",ownerName);
        body.put("owner_id",ownerId);
        body.put("owner_tel",ownerTel);
        body.put("captcha",captcha);
        Disposable disposable = RetrofitFactory.getInstance()
                .requestJava(Api.bindBankCard, body, BaseBean.class,new NetWorkCallBack<BaseBean>() {

                    @Override
                    public void success(BaseBean t) {
                        view.bindCardSuccess(t);
                    }

                    @Override
                    public void fail(BaseBean t) {
                        view.bindCardFail(t);
                    }
                });
        // The bind request is tracked the same way as the SMS request.
        mDisposables.add(disposable);
    }

}
