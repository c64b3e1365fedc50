/*
 * Declares the purchase-record screen's callback for a loaded OrderList and the presenter call
 * that loads it for a user.
 */
package com.lanrozo.ui.user.activity;

import android.app.Activity;

import com.lanrozo.bean.user.OrderList;
import com.lanrozo.mvp.BasePresenter;

public interface PurchaseRecordContract {
    interface View{
        void getCashLogSuccess(OrderList orderList);
    }

    interface Presenter extends BasePresenter{
       void  getCashLog(String user_id, Activity activity);
    }
}
