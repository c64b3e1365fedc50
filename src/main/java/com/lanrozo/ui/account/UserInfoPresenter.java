/*
 * Asks RetrofitFactory for the user with the given user_id and reports the result to the View. The
 * request's Disposable goes into mDisposables, so clear() cancels it.
 */
package com.lanrozo.ui.account;

import com.lanrozo.app.Api;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.user.UserBean;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

import java.util.LinkedHashMap;

public class UserInfoPresenter extends BasePresenterImpl implements UserInfoContract.Presenter {

    private final UserInfoContract.View view;

    public UserInfoPresenter(UserInfoContract.View view) {
        this.view = view;
    }

    @Override
    public void getUserInfo(String userId) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("user_id", userId);
        mDisposables.add(RetrofitFactory.getInstance().requestJava(Api.userInfo, map, UserBean.class, new NetWorkCallBack<UserBean>() {
            @Override
            public void success(UserBean data) {
                view.getUserInfoSuccess(data);
            }

            // Logs through the default fail, then tells the view. Network errors arrive here too,
            // because the default error() calls fail with status -1.
            @Override
            public void fail(BaseBean baseBean) {
                super.fail(baseBean);
                view.getUserInfoFail(baseBean);
            }
        }));
    }
}
