// Stand-in for Umeng share's UMShareAPI (not served here). There is no WeChat app to sign in
// with: getPlatformInfo hands the caller the WeChat profile a test has set with setTestProfile
// (keys as the callers read them: "uid" = union id, "name" = nickname, "iconurl" = avatar) and
// reports the sign-in cancelled when none is set, or for any other platform. isInstall answers
// true so that the callers' sign-in and share flows run.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> testProfile;

    /** Test-facing: the WeChat profile the next sign-ins return; null makes them cancelled. */
    public static void setTestProfile(Map<String, String> profile) {
        testProfile = profile == null ? null : new HashMap<>(profile);
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> profile = platform == SHARE_MEDIA.WEIXIN ? testProfile : null;
        if (profile == null) {
            listener.onCancel(platform, 0);
        } else {
            listener.onComplete(platform, 0, new HashMap<>(profile));
        }
    }

    /** Nothing is kept for a platform here, so removing the authorisation always succeeds. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onStart(platform);
            listener.onComplete(platform, 0, new HashMap<>());
        }
    }

    /**
     * Empty, as no platform screen opens here; Umeng passes the result on to the pending sign-in
     * or share.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }
}
