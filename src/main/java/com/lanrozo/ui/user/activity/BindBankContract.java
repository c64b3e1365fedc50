/*
 * Pairs the bind-card screen with its presenter. The presenter sends the SMS code and bind
 * requests, and reports each outcome to View through a success or fail callback that carries the
 * server's BaseBean.
 */
package com.lanrozo.ui.user.activity;

import android.app.Activity;

import com.lanrozo.bean.BaseBean;
import com.lanrozo.mvp.BasePresenter;

public interface BindBankContract {
    interface View{
        void sendSmsSuccess(BaseBean t);
        void sendSmsFail(BaseBean t);
        void bindCardSuccess(BaseBean t);
        void bindCardFail(BaseBean t);
    }

    interface Presenter extends BasePresenter {
        void sendSms(String phone, Activity activity );
        void bindCard(String cardNo, String userId, String bankName,
                   String ownerName, String ownerId, String ownerTel,
                   String captcha, Activity activity);
    }
}
