// Stand-in for Huawei Scan Kit's OnResultCallback (not served here): codes read by the camera;
// see RemoteView.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
