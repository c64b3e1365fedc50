/*
 * Declares the presenter call that checks the user's login state, and the view callbacks for a
 * parsed PointSign or a failure.
 */
package com.lanrozo.ui.point.view;

import com.lanrozo.bean.point.PointSign;
import com.lanrozo.mvp.BasePresenter;

public class GetLoginInfoContract {
    interface Presenter extends BasePresenter {
        /**
         * 查看用户登录情况
         */
        void getLoginInfo();
    }

    interface View {
        /**
         * 查看用户登录情况
         */
        void getDataSuccess(PointSign pointSign);

        void getDataFail();
    }
}
