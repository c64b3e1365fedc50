/*
 * Pairs the pay screen's two result callbacks with a presenter that sends one purchase request.
 */
package com.lanrozo.ui.user.activity;

import android.app.Activity;

import com.lanrozo.bean.BaseBean;
import com.lanrozo.mvp.BasePresenter;

public interface PayContract {
    interface View{
        void paySuccess(BaseBean baseBean);
        void payFail(BaseBean baseBean);
    }

    interface Presenter extends BasePresenter{
        /**
         * Both ids are passed as strings; deductedPoints is sent with the request as given.
         */
        void pay(String object_id, String user_id, int deductedPoints, Activity activity);
    }
}
