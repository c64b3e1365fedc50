// Stand-in for Aliyun feedback's FeedbackAPI (vendor repo, not served here). The vendor's
// feedback page can't be had: the user's nick and contact are accepted and opening the page does
// nothing; activity (the vendor's open feedback page) stays null.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Activity;
import android.util.Log;

public class FeedbackAPI {
    public static Activity activity;

    public static void setUserNick(String nick) {
    }

    public static void setDefaultUserContactInfo(String contact) {
    }

    public static void openFeedbackActivity() {
        Log.d("FeedbackAPI", "the vendor feedback page is not available here");
    }
}
