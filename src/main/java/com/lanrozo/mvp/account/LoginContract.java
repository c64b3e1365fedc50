package com.lanrozo.mvp.account;

import com.lanrozo.bean.user.UserInfo;
import com.lanrozo.bean.user.WxInfo;

/** Signing in with a phone number and its SMS code. */
public interface LoginContract {

    interface LoginView {
        /** type: the answer's code (1000 is success); wxInfo: the WeChat account sent along. */
        void loginSuccess(int type, UserInfo userInfo, WxInfo wxInfo);

        /**
         * Only when the request failed outright; a refused sign-in reaches loginSuccess with its
         * code.
         */
        void loginFailure(String msg);
    }
}
