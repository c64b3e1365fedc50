/*
 * Drives the store-login screen with two independent requests: a login that posts phone and
 * password as a map, and a store-list fetch. Each runs on an IO thread and comes back on the main
 * thread. Each also reports through its own pair of view callbacks, so the screen can tell which
 * request failed.
 */
package com.lanrozo.ui.user.activity;

import android.util.ArrayMap;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.user.Store;

import java.util.List;
import java.util.Map;

import unnamed.ApiObserver;
import unnamed.BasePresenter;
import unnamed.ApiClient;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LoginStorePresenterImpl extends BasePresenter<LoginStoreContract.LoginStoreView> implements LoginStoreContract.LoginStorePresenter {

    public LoginStorePresenterImpl(LoginStoreContract.LoginStoreView view) {
        super(view);
    }


    @Override
    public void login(FragmentActivity provider, String phone, String password) {
        // The body is built fresh on each call, and no credentials are kept in a field.
        Map<String, String> body = new ArrayMap<>();
        body.put("userTel", phone);
        body.put("userPassword", password);
        ApiClient.getInstance().getApi().loginStore(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle(provider)).subscribe(new ApiObserver<BaseEntity<String>>() {
            @Override
            public void onFailure(int i, String s) {
                getView().getFailure(s);
            }

            @Override
            public void onSuccess(BaseEntity<String> rechargeDataBaseEntity) {
                // On success the view receives the response message, not its data, through
                // getSuccess.
                getView().getSuccess(rechargeDataBaseEntity.getMessage());
            }
        });


    }

    @Override
    public void loadStores(FragmentActivity owner) {
        ApiClient.getInstance().getApi().getStores().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindLifecycle(owner)).subscribe(new ApiObserver<BaseEntity<List<Store>>>() {
            @Override
            public void onFailure(int i, String s) {
                // Store-list failures go to getStoreFailure, kept apart from the login's
                // getFailure.
                getView().getStoreFailure(s);
            }

            @Override
            public void onSuccess(BaseEntity<List<Store>> rechargeDataBaseEntity) {
                 getView().getStoreSuccess(rechargeDataBaseEntity.getData());
            }
        });
    }
}
