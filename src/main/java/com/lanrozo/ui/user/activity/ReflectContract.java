/*
 * Pairs the withdrawal screen with its presenter: the presenter sends a points withdrawal for a
 * card and reports back through one of two view callbacks.
 */
package com.lanrozo.ui.user.activity;

import android.app.Activity;

import com.lanrozo.bean.BaseBean;
import com.lanrozo.mvp.BasePresenter;

public interface ReflectContract {
    interface View {
        void withdrawSuccess(BaseBean baseBean);

        void withdrawFail(BaseBean baseBean);
    }

    interface Presenter extends BasePresenter {
        /**
         * points is a count of points, not a money amount.
         */
        void withdraw(String userId, long points, String cardNo, Activity activity);
    }
}
