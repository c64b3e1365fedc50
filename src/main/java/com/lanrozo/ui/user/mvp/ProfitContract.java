package com.lanrozo.ui.user.mvp;

import com.lanrozo.bean.distribute.Commission;

/** The user's commission: its totals and records, and cashing it out. */
public interface ProfitContract {

    interface ProfitView {
        void getDataSuccess(Commission commission);

        void getDataFail();

        void withdrawSuccess();

        /**
         * The message is either the server's or, for input that is not a number, the number
         * parser's.
         */
        void withdrawFail(String failure);
    }
}
