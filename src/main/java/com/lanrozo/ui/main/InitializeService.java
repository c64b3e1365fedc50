/*
 * Runs one-off app start-up work on an IntentService worker thread. start() sends an intent tagged
 * with ACTION_INIT, and onHandleIntent checks that action before calling initApplication.
 * initApplication sets up the push channel, then the analytics SDK, then the X5 web kernel. A
 * static block runs once when the class is loaded: it fixes the app to light mode and registers
 * share-platform keys before any instance exists. IntentService stops itself once its queued
 * intents are handled, which is when onDestroy logs.
 */
package com.lanrozo.ui.main;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatDelegate;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.HuaWeiRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.lanrozo.R;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;

/**
 * <pre>
 * desc   : 初始化服务
 * </pre>
 */
public class InitializeService extends IntentService {

    /**
     * Action string that start() sets and onHandleIntent() checks; intents with any other action
     * are ignored.
     */
    private static final String ACTION_INIT = "initApplication";

    static {
        // Runs on class load, so light mode applies to AppCompat activities created after that
        // point, whether or not an intent has been handled yet.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "");
        Config.DEBUG = false;
    }

    /**
     * 启动服务
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_INIT);
        // Only queues the work, which runs later on the service's worker thread, so code right
        // after start() cannot assume the SDKs are ready.
        context.startService(intent);
    }

    public InitializeService() {
        // The name labels the worker thread that IntentService creates.
        super("InitializeService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The intent can be null when the system restarts the service; that case and unknown
        // actions do nothing.
        if (intent != null) {
            String action = intent.getAction();
            if (ACTION_INIT.equals(action)) {
                initApplication();
            }
        }
    }

    /**
     * 初始化
     */
    private void initApplication() {
        // The application context is passed so the SDKs hold no reference to this short-lived
        // service.
        initCloudChannel(getApplicationContext());
        initUMeng(getApplicationContext());
        QbSdk.initX5Environment(getApplicationContext(), null);
    }

    private void initUMeng(Context context) {
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    /**
     * 初始化云推送通道
     *
     * @param applicationContext 上下文
     */
    private void initCloudChannel(Context applicationContext) {
        // The channel is created before the push SDK registers so that, on Android 8.0 and above,
        // notifications it posts have a channel to land in.
        createNotificationChannel(applicationContext);
        PushServiceFactory.init(applicationContext);
        // Fetched only after PushServiceFactory.init. register reports through the callback, where
        // success or failure is just logged and never retried.
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d("alireceiver", "init cloudchannel success:" + pushService.getDeviceId());
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d("alireceiver", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
        // The Xiaomi and Huawei channels are registered right away, without waiting for the main
        // registration callback.
        MiPushRegister.register(applicationContext, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY"); // 初始化小米辅助推送
        HuaWeiRegister.register(applicationContext); // 初始化华为辅助推送
    }

    private void createNotificationChannel(Context applicationContext) {
        // Android 8.0 及以上需要通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // High importance lets this channel's notifications show as heads-up alerts. Creating
            // a channel whose id already exists does not reset settings the user changed, so
            // running this on every start is harmless.
            NotificationChannel notificationChannel = new NotificationChannel("yuzhilai_channel_02", "预知来", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("预知来推送");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(ContextCompat.getColor(applicationContext, R.color.white));
            notificationChannel.enableVibration(true);
            // Values are milliseconds: the first is the delay before vibrating, then on and off
            // durations alternate, e.g. wait 100, vibrate 200, pause 300, vibrate 400.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    @Override
    public void onDestroy() {
        Log.d("TAG", "onDestroy: inited");
        super.onDestroy();
    }
}
