/*
 * Pairs a presenter that cancels an order by its trade number with a view that is told only
 * whether it succeeded or failed.
 */
package com.lanrozo.ui.shop.activity;

import android.app.Activity;

/**
 * Cancelling an unpaid mall order.
 */
public interface CancelOrderContract {
    interface View {
        void cancelSuccess();

        void cancelFail();
    }

    interface Presenter {
        void cancel(String outTradeNo, Activity activity);
    }
}
