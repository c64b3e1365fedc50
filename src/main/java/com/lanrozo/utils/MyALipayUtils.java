/*
 * Starts an Alipay payment for an order string. An instance comes from ALiPayBuilder.build(),
 * takes an optional success callback, then toALiPay hands the order to AlipayLauncher. On success
 * the callback runs if one is set; on error a toast shows the error text.
 */
package com.lanrozo.utils;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.hjq.toast.ToastUtils;

import unnamed.AlipayLauncher;

/** Pays a signed Alipay order string; the success callback runs only when Alipay reports success. */
public class MyALipayUtils {

    public interface AliPaySuccessCallBack {
        void callBack();
    }

    /**
     * Stays null unless setAliPaySuccessCallBack is called, in which case success is silent.
     */
    private AliPaySuccessCallBack callBack;

    private MyALipayUtils() {
    }

    public void setAliPaySuccessCallBack(AliPaySuccessCallBack callBack) {
        this.callBack = callBack;
    }

    public void toALiPay(Activity activity, String orderStr) {
        // The activity is cast to FragmentActivity, so passing any other Activity throws
        // ClassCastException.
        AlipayLauncher.payAsync((FragmentActivity) activity, orderStr, new AlipayLauncher.PayCallback() {
            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.callBack();
                }
            }

            @Override
            public void onError(String error) {
                // Errors never reach the callback; the toast is the only report.
                ToastUtils.show(error);
            }
        });
    }

    public static class ALiPayBuilder {
        public MyALipayUtils build() {
            return new MyALipayUtils();
        }
    }
}
