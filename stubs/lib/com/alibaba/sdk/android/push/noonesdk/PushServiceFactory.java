// Stand-in for Aliyun push's PushServiceFactory (vendor repo, not served here). No push server is
// reached: registering succeeds at once with a device id made on this device, and no push ever
// arrives.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public class PushServiceFactory {
    /**
     * This makes a new id at every process start, where Aliyun keeps one id per install.
     */
    private static final String DEVICE_ID = UUID.randomUUID().toString().replace("-", "");

    private static final CloudPushService SERVICE = new CloudPushService() {
        @Override
        public void register(Context context, CommonCallback callback) {
            callback.onSuccess("success");
        }

        @Override
        public String getDeviceId() {
            return DEVICE_ID;
        }
    };

    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
