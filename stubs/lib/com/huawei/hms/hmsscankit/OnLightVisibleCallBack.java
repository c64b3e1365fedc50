// Stand-in for Huawei Scan Kit's OnLightVisibleCallBack (not served here): told whether the
// flashlight button should show; see RemoteView.
package com.huawei.hms.hmsscankit;

public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
