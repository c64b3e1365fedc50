package com.lanrozo.ui.account;

import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.user.UserBean;
import com.lanrozo.mvp.BasePresenter;

/** Reading a user's account (nickname, balance, points, vip) by id. */
public interface UserInfoContract {

    interface View {
        void getUserInfoSuccess(UserBean userBean);

        /**
         * baseBean is the server's envelope, or status -1 when the request itself failed.
         */
        void getUserInfoFail(BaseBean baseBean);
    }

    interface Presenter extends BasePresenter {
        void getUserInfo(String userId);
    }
}
