// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android, not served here).
// It never pays by itself: payV2 answers "6001" (cancelled by the user) unless a test's own call
// to setNextResult has set the answer for the next payment.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextStatus;
    private static String nextResult;

    /** Test-facing: the resultStatus (e.g. "9000" paid) and result of the next payV2 only. */
    public static synchronized void setNextResult(String resultStatus, String result) {
        nextStatus = resultStatus;
        nextResult = result;
    }

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> answer = new HashMap<>();
        synchronized (PayTask.class) {
            answer.put("resultStatus", nextStatus == null ? "6001" : nextStatus);
            answer.put("result", nextResult == null ? "" : nextResult);
            nextStatus = null;
            nextResult = null;
        }
        answer.put("memo", "");
        return answer;
    }
}
