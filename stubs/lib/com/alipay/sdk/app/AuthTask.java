// Stand-in for the Alipay SDK's AuthTask (not served here). It never authorises by itself:
// authV2 answers "6001" (cancelled by the user) unless a test's own call to setNextResult has
// set the answer for the next authorisation (e.g. "9000" with "result_code=200&user_id=...").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static String nextStatus;
    private static String nextResult;

    /** Test-facing: the resultStatus and result of the next authV2 only. */
    public static synchronized void setNextResult(String resultStatus, String result) {
        nextStatus = resultStatus;
        nextResult = result;
    }

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> answer = new HashMap<>();
        synchronized (AuthTask.class) {
            answer.put("resultStatus", nextStatus == null ? "6001" : nextStatus);
            answer.put("result", nextResult == null ? "" : nextResult);
            nextStatus = null;
            nextResult = null;
        }
        answer.put("memo", "");
        return answer;
    }
}
