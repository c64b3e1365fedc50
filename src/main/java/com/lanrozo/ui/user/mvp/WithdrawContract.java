package com.lanrozo.ui.user.mvp;

import com.lanrozo.bean.user.WithdrawInfo;

/** Cashing out the bonus to the bound Alipay account. */
public interface WithdrawContract {

    interface WithdrawView {
        void getSuccess(WithdrawInfo withdrawInfo);

        /**
         * Shared by all three requests: carries the server's message when loading the info, the
         * authorization or the cash-out fails.
         */
        void getFailure(String failure);

        /** The Alipay authorization request to start, to bind an account. */
        void aliAuth(String auth);

        void withdrawSuccess(String msg);
    }
}
