/*
 * Declares a view that gets one parcel's trace or a failure message, and a presenter that looks up
 * a trace by tracking number and order phone.
 */
package com.lanrozo.ui.user.activity;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.other.KD;

public class ExpressTraceContract {

    public interface ExpressTraceView {
        void getSuccess(KD.Trace trace);

        void getFailure(String message);
    }


    public interface ExpressTracePresenter {
        void loadExpressTrace(FragmentActivity provider, String postNumber, String orderPhone);

    }

}
