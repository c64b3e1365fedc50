/*
 * Receives push callbacks from the Aliyun push SDK base service and only writes each event's
 * fields to the debug log under one tag. None of the handlers change app state, show UI or use
 * their Context.
 */
package com.lanrozo.receiver;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public class MyMessageIntentService extends AliyunMessageIntentService {

    /**
     * Log tag shared by all six callbacks, so every push event can be filtered together in logcat.
     */
    private static final String TAG = "MyMessageIntentService";

    /**
     * 推送通知的回调方法
     */
    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Log.d(TAG, "收到一条推送通知 ： " + title + ", summary:" + summary);
    }

    /**
     * 推送消息的回调方法
     */
    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        // Unlike notifications, a pass-through message arrives as a CPushMessage object, so its
        // title and content are read through getters.
        Log.d(TAG, "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    /**
     * 从通知栏打开通知的扩展处理
     */
    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Log.d(TAG, "onNotificationOpened ： " + " : " + title + " : " + summary + " : " + extraMap);
    }

    /**
     * 无动作通知点击回调
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.d(TAG, "onNotificationClickedWithNoAction ： " + " : " + title + " : " + summary + " : " + extraMap);
    }

    /**
     * 通知删除回调
     */
    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        Log.d(TAG, "onNotificationRemoved ： " + messageId);
    }

    /**
     * 应用处于前台时通知到达回调
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        // Also logs the open type, target activity and URL delivered with the notification; they
        // are only logged, not acted on.
        Log.d(TAG, "onNotificationReceivedInApp ： " + " : " + title + " : " + summary + "  " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
    }
}
