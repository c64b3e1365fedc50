// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android, not served here).
// It never pays by itself: payV2 answers "6001" (cancelled by the user) unless a test's own call
// to setNextResult has set the answer for the next payment. When that answer is "9000" (paid),
// it first sends Alipay's payment notice to the notify_url the order string names, with the
// order's out_trade_no and total_amount, as Alipay tells the merchant's server.
package com.alipay.sdk.app;

import android.app.Activity;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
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
        if ("9000".equals(answer.get("resultStatus")) && orderInfo != null) {
            // Alipay's own notice comes from its servers as a signed form post; this one is
            // unsigned JSON with three fields, sent from the device before payV2 returns.
            notifyMerchant(orderInfo);
        }
        answer.put("memo", "");
        return answer;
    }

    private static void notifyMerchant(String orderInfo) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        if (fields.get("notify_url") == null) return;
        JsonObject notice = new JsonObject();
        notice.addProperty("out_trade_no", fields.get("out_trade_no"));
        notice.addProperty("total_amount", fields.get("total_amount"));
        notice.addProperty("trade_status", "TRADE_SUCCESS");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(fields.get("notify_url")).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(notice.toString().getBytes(StandardCharsets.UTF_8));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException ignored) {
            // the merchant's server did not take the notice; the payment stays unconfirmed there
        }
    }
}
