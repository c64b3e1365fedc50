/*
 * Sends the Alipay binding request and reports the outcome to the view held by the base presenter.
 * bindAlipay puts only the non-null arguments into the request map. The call runs on the io
 * scheduler, delivers on the main thread, and is tied to the given activity's lifecycle. It then
 * calls bindSuccess, or bindFailure with the server message. Both callbacks check getView() first,
 * so nothing is called once the view is gone.
 */
package com.lanrozo.ui.user.mvp;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.BaseEntity;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiClient;
import unnamed.ApiObserver;
import unnamed.BasePresenter;

public class BindPresenter extends BasePresenter<BindContract.BindView2> {

    public BindPresenter(BindContract.BindView2 view) {
        super(view);
    }

    /**
     * Binds the account: by an Alipay authorization (authCode), or by real name and account number
     * (with the SMS code when changing them). Parameters not given are null and not sent.
     */
    public void bindAlipay(FragmentActivity activity, String authCode, String realName, String alipayAccount, String captcha) {
        // A HashMap, so the keys are not sent in any fixed order.
        Map<String, Object> params = new HashMap<>();
        // Only null is skipped. With only authCode given, the map has just "authCode"; an empty
        // string would still be sent.
        putIfGiven(params, "authCode", authCode);
        putIfGiven(params, "userRealName", realName);
        putIfGiven(params, "userAlipayAccount", alipayAccount);
        putIfGiven(params, "captcha", captcha);
        ApiClient.getInstance().getApi().bindAlipay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle(activity))
                .subscribe(new ApiObserver<BaseEntity<Object>>() {
                    @Override
                    public void onSuccess(BaseEntity<Object> result) {
                        // The view may already be detached when the response arrives.
                        if (getView() != null) {
                            getView().bindSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Only the message reaches the view; the code is dropped.
                        if (getView() != null) {
                            getView().bindFailure(msg);
                        }
                    }
                });
    }

    private static void putIfGiven(Map<String, Object> params, String key, String value) {
        // Null is the only value treated as not given.
        if (value != null) {
            params.put(key, value);
        }
    }
}
