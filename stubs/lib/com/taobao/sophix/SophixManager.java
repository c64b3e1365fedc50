// Stand-in for Aliyun Sophix's SophixManager (hot patch, not served here). There is no patch
// server: a query never finds a new patch, so nothing is loaded. The app registers no patch-load
// listener with it (HotFixReceiver only hears the app's own "hotfix_need_restart" broadcast),
// so there is no one to tell.
package com.taobao.sophix;

import android.util.Log;

public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void queryAndLoadNewPatch() {
        Log.d("SophixManager", "no new patch");
    }
}
