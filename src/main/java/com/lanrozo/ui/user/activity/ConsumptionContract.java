/*
 * Declares a view that receives a user's monthly consumption or a typed failure, and a presenter
 * that loads it by user id and month.
 */
package com.lanrozo.ui.user.activity;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.user.Consumption;

public class ConsumptionContract {
    public interface ConsumptionView {
        void getSuccess(Consumption consumption);
        void getFailure(int errorType, String message);
    }

    public interface ConsumptionPresenter {
        void loadConsumption(FragmentActivity activity, String userId, String month);
    }
}
