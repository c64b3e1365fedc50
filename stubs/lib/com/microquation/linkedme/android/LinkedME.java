// Stand-in for the LinkedME deep-link SDK's LinkedME (not served here): it keeps the activity the
// app names for links (setHandleActivity) and, once the app has called setImmediate(true), starts
// it for a link handed to it (openLink, a test's call standing for a link the user opened) with the
// link's LinkProperties as the extra "lmLinkProperties"; a link handed to it earlier waits till then.
package com.microquation.linkedme.android;

import android.content.Context;
import android.content.Intent;

import com.microquation.linkedme.android.util.LinkProperties;

public class LinkedME {
    private static final LinkedME INSTANCE = new LinkedME();

    private String handleActivity;
    private boolean immediate;
    private Context context;
    private LinkProperties pendingLink;

    public static LinkedME getInstance() {
        return INSTANCE;
    }

    public void setPrivacyStatus(boolean agreed) {
    }

    public void setHandleActivity(String activityName) {
        handleActivity = activityName;
    }

    public void setImmediate(boolean immediate) {
        this.immediate = immediate;
        deliver();
    }

    public void openLink(Context context, LinkProperties link) {
        this.context = context.getApplicationContext();
        pendingLink = link;
        deliver();
    }

    private void deliver() {
        if (!immediate || handleActivity == null || pendingLink == null) {
            return;
        }
        context.startActivity(new Intent().setClassName(context, handleActivity)
                .putExtra("lmLinkProperties", pendingLink).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        pendingLink = null;
    }
}
