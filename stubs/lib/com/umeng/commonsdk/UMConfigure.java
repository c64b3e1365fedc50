// Stand-in for the Umeng common SDK's UMConfigure (com.umeng.umsdk:common, not served here):
// init is accepted and only logged; nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, int deviceType, String pushSecret) {
        Log.d("UMConfigure", "init, device type " + deviceType);
    }
}
