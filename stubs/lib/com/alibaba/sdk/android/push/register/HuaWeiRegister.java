// Stand-in for Aliyun push's Huawei channel register (vendor repo, not served here): accepted;
// nothing is registered anywhere.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class HuaWeiRegister {
    public static void register(Context context) {
    }
}
