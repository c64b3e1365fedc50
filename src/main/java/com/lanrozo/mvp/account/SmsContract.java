package com.lanrozo.mvp.account;

/** Sending an SMS code to a phone. */
public interface SmsContract {

    interface SmsView {
        void sendSuccess(String msg);

        /**
         * Only the message reaches the view; the failure's code is dropped.
         */
        void sendFailure(String msg);
    }
}
