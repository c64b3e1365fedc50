// Stand-in for Aliyun push's AliyunMessageIntentService (vendor repo, not served here): the
// service the app subclasses to hear pushes. No push server is reached; a push intent given to the
// service (its action names the hook: "onNotification", "onMessage", "onNotificationOpened", ...;
// extras "title", "summary", "content", "extraMap", "messageId", "openType", "openActivity",
// "openUrl") is passed to that hook.
package com.alibaba.sdk.android.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class AliyunMessageIntentService extends IntentService {

    public AliyunMessageIntentService() {
        super("AliyunMessageIntentService");
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onHandleIntent(Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return;
        }
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        switch (action) {
            case "onNotification":
                onNotification(this, title, summary, (Map<String, String>) intent.getSerializableExtra("extraMap"));
                break;
            case "onMessage":
                onMessage(this, new CPushMessage(title, intent.getStringExtra("content")));
                break;
            case "onNotificationOpened":
                onNotificationOpened(this, title, summary, intent.getStringExtra("extraMap"));
                break;
            case "onNotificationClickedWithNoAction":
                onNotificationClickedWithNoAction(this, title, summary, intent.getStringExtra("extraMap"));
                break;
            case "onNotificationRemoved":
                onNotificationRemoved(this, intent.getStringExtra("messageId"));
                break;
            case "onNotificationReceivedInApp":
                onNotificationReceivedInApp(this, title, summary, (Map<String, String>) intent.getSerializableExtra("extraMap"),
                        intent.getIntExtra("openType", 0), intent.getStringExtra("openActivity"), intent.getStringExtra("openUrl"));
                break;
        }
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationRemoved(Context context, String messageId);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl);
}
