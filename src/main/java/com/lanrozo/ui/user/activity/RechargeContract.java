/*
 * Declares the recharge screen's callbacks, one for a DepositCash result and two for failures, and
 * a presenter with two deposit requests that take the same arguments.
 */
package com.lanrozo.ui.user.activity;

import android.app.Activity;

import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.user.DepositCash;
import com.lanrozo.mvp.BasePresenter;

public interface RechargeContract {
    interface View{
        void getDepositCashSuccess(DepositCash depositCash);
        void fail(BaseBean baseBean);
        void fail2(BaseBean baseBean);
    }

    interface Presenter extends BasePresenter{
        /**
         * The price is passed as a string, alongside the user id, a type and a device id.
         */
        void getDepositCash(String user_id, String price, int type, String deviceId, Activity activity);
        void getDepositCash2(String user_id, String price, int type, String deviceId, Activity activity);
    }
}
