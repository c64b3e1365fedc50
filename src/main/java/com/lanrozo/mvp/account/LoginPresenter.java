package com.lanrozo.mvp.account;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;

import com.lanrozo.bean.user.WxInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiClient;
import unnamed.BasePresenter;

/**
 * Signs in with the phone and its code (the same request as the current login), with the WeChat
 * account when one is being bound; the answer's code and user go to the view.
 */
public class LoginPresenter extends BasePresenter<LoginContract.LoginView> {

    public LoginPresenter(LoginContract.LoginView view) {
        super(view);
    }

    /**
     * With wxInfo null, only phone and code are sent; otherwise its unionid, nickname and picture
     * go along.
     */
    public void login(Activity activity, String phone, String code, WxInfo wxInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("userTel", phone);
        params.put("captcha", code);
        if (wxInfo != null) {
            params.put("userWx", wxInfo.unionid);
            params.put("userNickname", wxInfo.nickname);
            params.put("userAvatar", wxInfo.img_url);
        }
        ApiClient.getInstance().getApi().login(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle((LifecycleOwner) activity))
                .subscribe(result -> {
                    // Report only while a view is still held.
                    if (getView() != null) {
                        // Every answer lands here whatever its code, so the view must check type
                        // for success.
                        getView().loginSuccess(result.getCode(), result.getResult(), wxInfo);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().loginFailure(e.getMessage());
                    }
                });
    }
}
