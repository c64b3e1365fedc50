// Stand-in for Aliyun push's Xiaomi channel register (vendor repo, not served here): accepted;
// nothing is registered anywhere.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class MiPushRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
