/*
 * Picks the resultStatus, memo and result entries out of a raw string map and exposes them through
 * getters; keys other than these three are ignored.
 */
package com.lanrozo.bean.pay;

import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

public class AliPayResult {
    private String resultStatus;
    private String memo;
    private String result;

    public AliPayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null instead of throwing.
        if (rawResult == null) return;

        Set<String> keys = rawResult.keySet();
        for (String key : keys) {
            // TextUtils.equals also takes a null key without throwing; it simply matches nothing.
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }

        }

    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

}
