/*
 * Submits profile changes as a partial update: only the fields the caller filled in are put in the
 * request map. The map is sent on an IO thread, and the view hears of success or failure on the
 * main thread.
 */
package com.lanrozo.ui.user.activity;

import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.BaseEntity;

import java.util.Map;

import unnamed.ApiObserver;
import unnamed.BasePresenter;
import unnamed.ApiClient;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class UserInfoPresenterImpl extends BasePresenter<UserInfoContract.UserInfoView> implements UserInfoContract.UserInfoPresenter {


    public UserInfoPresenterImpl(UserInfoContract.UserInfoView view) {
        super(view);
    }


    @Override
    public void updateUserInfo(FragmentActivity provider, String userName, String userAvatar, String userTxtPhoneCode) {
        // Empty or null arguments are left out rather than sent blank. Example: name "nick",
        // avatar "" and code null send only userNickname. If all three are empty, an empty map is
        // still sent.
        Map<String,Object> map= new ArrayMap<>();
        if (!TextUtils.isEmpty(userName)) {
            map.put("userNickname", userName);
        }
        if (!TextUtils.isEmpty(userAvatar)) {
            map.put("userAvatar", userAvatar);
        }
        if (!TextUtils.isEmpty(userTxtPhoneCode)) {
            // The third argument is stored under the key userWx.
            map.put("userWx", userTxtPhoneCode);
        }
        ApiClient.getInstance().getApi().updateUserInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindLifecycle(provider)).subscribe(new ApiObserver<BaseEntity>() {
            @Override
            public void onFailure(int i, String s) {
                getView().updateFail(s);
            }

            @Override
            public void onSuccess(BaseEntity baseEntity) {
                getView().updateSuccess();
            }
        });
    }


}
