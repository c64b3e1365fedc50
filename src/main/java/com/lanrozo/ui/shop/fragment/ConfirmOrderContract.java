/*
 * Declares the receipt-confirmation pair: the presenter takes an order number and a list position,
 * and the view gets that position back on success or a failure call.
 */
package com.lanrozo.ui.shop.fragment;

public interface ConfirmOrderContract {

    public interface View {
        void confirmSuccess(int position);

        void confirmFail();
    }

    public interface Presenter {
        void confirm(String outTradeNo, int position);
    }
}
