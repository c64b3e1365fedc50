// Stand-in for Umeng share's ShareAction (not served here), for the app's share helpers
// (com.lanrozo.utils.ShareUtil / unnamed.ShareUtils): share() sends nothing anywhere; it tells
// the callback the share started and went through.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private Object media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        Log.d("ShareAction", "share to " + platform + ": " + media);
        if (callback != null) {
            callback.onStart(platform);
            callback.onResult(platform);
        }
    }
}
