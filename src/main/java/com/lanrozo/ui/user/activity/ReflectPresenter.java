/*
 * Submits a points cash-out to the pointsWithdraw endpoint through RetrofitFactory and reports the
 * result to the view given at construction. withdraw sends the user id, points and card number. It
 * adds the returned disposable to mDisposables of BasePresenterImpl, and routes success to
 * withdrawSuccess and failure to withdrawFail with the response bean.
 */
package com.lanrozo.ui.user.activity;

import android.app.Activity;

import com.lanrozo.app.Api;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

import java.util.LinkedHashMap;

/** Asks to cash out points to the bank card. */
public class ReflectPresenter extends BasePresenterImpl implements ReflectContract.Presenter {

    private final ReflectContract.View view;

    public ReflectPresenter(ReflectContract.View view) {
        this.view = view;
    }

    @Override
    public void withdraw(String userId, long points, String cardNo, Activity activity) {
        // LinkedHashMap keeps the order user_id, points, card_no in the request.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("user_id", userId);
        map.put("points", points);
        map.put("card_no", cardNo);
        mDisposables.add(RetrofitFactory.getInstance().requestJava(Api.pointsWithdraw, map, BaseBean.class, new NetWorkCallBack<BaseBean>() {
            @Override
            public void success(BaseBean data) {
                view.withdrawSuccess(data);
            }

            @Override
            public void fail(BaseBean baseBean) {
                // The base fail handling runs first; the view is told afterwards.
                super.fail(baseBean);
                view.withdrawFail(baseBean);
            }
        }));
    }
}
