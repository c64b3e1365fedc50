/*
 * Declares the two sides of the login flow: the Presenter methods the screen calls and the View
 * callbacks the presenter answers with once a request finishes.
 */
package com.lanrozo.ui.account;

import android.app.Activity;

import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.user.Login;
import com.lanrozo.bean.user.QQLogin;
import com.lanrozo.bean.user.UserBean;
import com.lanrozo.bean.user.WXLogin;
import com.lanrozo.mvp.BasePresenter;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 登录注册的契约类
 */

public interface LoginContract {

    interface View {
        void loginSuccess(UserBean user);

        /**
         * loginBean is the WeChat or QQ identity used for the attempt, or null for a phone login,
         * so the view can carry it into registration.
         */
        void loginFail(BaseBean baseBean, Login loginBean);

        void getCaptchaSuccess(BaseBean baseBean);

        void getCaptchaFail(BaseBean baseBean);

    }

    interface Presenter extends BasePresenter{

        void getCaptcha(String tel, Activity activity);

        void getQQUnionid(String access_token, String unionid, String nickname, String headimg);

        void qqLogin(QQLogin qqLogin);

        void umLogin(Activity activity, SHARE_MEDIA share_media);

        void userPswdLogin(String account, String password, Activity activity);

        void wxLogin(WXLogin WXLogin);
    }
}
