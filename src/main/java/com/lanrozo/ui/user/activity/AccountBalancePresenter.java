/*
 * Fetches the recharge amount list with no parameters and passes the parsed BalanceList to the
 * view. The request's handle joins the inherited mDisposables.
 */
package com.lanrozo.ui.user.activity;

import android.app.Activity;

import com.lanrozo.app.Api;
import com.lanrozo.bean.user.BalanceList;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

public class AccountBalancePresenter extends BasePresenterImpl implements AccountBalanceContract.Presenter {


    AccountBalanceContract.View view;

    public AccountBalancePresenter(AccountBalanceContract.View view) {
        this.view = view;
    }

    @Override
    public void getPriceList(Activity activity) {
        // Only success is overridden here, so a failed request does not reach the view and the
        // list stays as it was.
        mDisposables.add(RetrofitFactory.getInstance().requestJava(Api.rechargeAmount, null, BalanceList.class, new NetWorkCallBack<BalanceList>() {
            @Override
            public void success(BalanceList bean) {
                view.getPriceListSuccess(bean);
            }
        }));
    }
}
