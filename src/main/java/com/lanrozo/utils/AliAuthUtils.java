package com.lanrozo.utils;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import unnamed.AlipayLauncher;

/** Asks Alipay to authorize the app with a signed request; success gives the Alipay user id. */
public class AliAuthUtils {

    public interface Callback {
        void onSuccess(String result);

        void onError(String error);
    }

    public static void auth(Activity activity, String authInfo, final Callback callback) {
        // activity must be a FragmentActivity, or the cast throws; callback is called without a
        // null check, so it must be non-null.
        AlipayLauncher.authAsync((FragmentActivity) activity, authInfo, new AlipayLauncher.AuthCallback() {
            @Override
            public void onSuccess(String userId) {
                callback.onSuccess(userId);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }
}
