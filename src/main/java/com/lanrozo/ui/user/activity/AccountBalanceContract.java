/*
 * Pairs a view that receives the recharge amount list with a presenter that fetches it, given an
 * Activity.
 */
package com.lanrozo.ui.user.activity;

import android.app.Activity;

import com.lanrozo.bean.user.BalanceList;
import com.lanrozo.mvp.BasePresenter;

public interface AccountBalanceContract {
    interface View {
        void getPriceListSuccess(BalanceList balanceList);

    }

    interface Presenter extends BasePresenter {
        void getPriceList(Activity activity);
    }
}
