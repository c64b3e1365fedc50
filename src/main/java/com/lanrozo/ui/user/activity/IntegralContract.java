/*
 * Pairs the point-list request with two view callbacks: page 0 results go to getPointListSuccess
 * and later pages go to loadMoreSuccess.
 */
package com.lanrozo.ui.user.activity;

import android.app.Activity;

import com.lanrozo.bean.user.IntegralBean;
import com.lanrozo.mvp.BasePresenter;

public interface IntegralContract {

    interface Presenter extends BasePresenter{
        void getPointList(String user_id, boolean isPositive, int page_num, int page_size, Activity activity);
    }

    interface View {
        void getPointListSuccess(IntegralBean integralBean);

        void loadMoreSuccess(IntegralBean bean);
    }
}
