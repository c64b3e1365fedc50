/*
 * Declares two callback contracts. One reports whether apply and cancel actions succeeded or
 * failed, with a message on cancel failure. The other marks when an activity is entered and left.
 */
package com.lanrozo.ui.user.activity;

import androidx.fragment.app.FragmentActivity;

public class ActivityCallbacks {
    public interface ApplyCancelCallback {
        void applyFailure();

        void applySuccess();

        void cancelFailure(String msg);

        void cancelSuccess();
    }

    public interface LifecycleCallback {
        void onEnter(FragmentActivity activity);

        void onLeave(FragmentActivity activity);
    }
}
