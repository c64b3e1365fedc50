/*
 * A bound service that downloads an update package into the app's external Downloads folder and
 * reports progress through a notification and a listener supplied by the caller. Callers bind with
 * bindDownloadService, receive a DownloadBinder and call startDownload; the binder and the static
 * helpers forward into the service instance. The service implements DownloadTask.Callback and
 * hands itself to the Downloader built in onCreate. Its onStart, onProgress, onComplete and
 * onError callbacks update notification 5 and the listener. The service stops itself on
 * completion, on an error or on a bad URL, and onDestroy cancels the downloader.
 */
package com.lanrozo.service;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import core.app.download.DownloadListener;
import core.app.download.DownloadTask;
import core.app.download.Downloader;
import unnamed.ToastUtils;
import unnamed.ImageUrls;

import com.lanrozo.R;
import com.lanrozo.bean.other.AppUpdate;

import java.io.File;

public class UpdateDownloadService extends Service implements DownloadTask.Callback {
    public Downloader downloader;

    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;//通知的构造器

    /**
     * Stays null until downloadUpdate runs, which is why each callback checks it before use.
     */
    public DownloadListener listener;



    public static void startDownload(UpdateDownloadService service, AppUpdate appUpdate, DownloadListener listener) {
        service.downloadUpdate(appUpdate, listener);
    }

    public static void reportError(UpdateDownloadService service, String error) {
        service.showErrorAndStop(error);
    }

    // 绑定Service
    public static void bindDownloadService(Context context, ServiceConnection connection) {
        // BIND_AUTO_CREATE creates the service if it is not running, so onCreate builds the
        // downloader before the connection receives the binder.
        context.bindService(new Intent(context, UpdateDownloadService.class), connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 显示通知开启前台服务
     */
    private void showForegroundNotification() {
        // The channel must exist before the notification is posted on Android 8 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("yuzhilai", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        notificationBuilder = new NotificationCompat.Builder(this, "yuzhilai");
        notificationBuilder.setContentTitle("开始下载")
                .setContentText("正在连接服务器")
                .setSmallIcon(R.mipmap.icon_yuzhilai_normal)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_yuzhilai_normal))
                .setOngoing(true)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        // Posts the notification and then promotes the service to the foreground under the same id
        // 5. Later notify(5, ...) calls in onProgress and showErrorAndStop therefore replace this
        // one notification.
        notificationManager.notify(5, notificationBuilder.build());
        startForeground(5, notificationBuilder.build());
    }

    // 下载更新包
    private void downloadUpdate(AppUpdate appUpdate, DownloadListener listener) {
        this.listener = listener;
        // Resolves the stored download URL. An empty result reports the error to the listener and
        // the notification, then returns before any folder or file is touched.
        String downloadUrl = ImageUrls.resolve(appUpdate.getAndroidDownloadUrl());
        if (TextUtils.isEmpty(downloadUrl)) {
            listener.onError("新版本下载路径错误");
            showErrorAndStop("新版本下载路径错误");
            return;
        }

        File myFile = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (!myFile.exists()) {
            myFile.mkdirs();
        }

        // The file name embeds the latest version id, so an id of 42 gives update_42.apk and each
        // version downloads to its own file.
        File file = new File(myFile + File.separator + "update_" + appUpdate.getLatestVersionId() + ".apk");
        downloader.download(downloadUrl, file);
    }

    private void showErrorAndStop(String errorMessage) {
        // notificationBuilder stays null until onStart runs. An error before the download starts
        // therefore only stops the service and leaves the notification untouched.
        if (notificationBuilder != null) {
            notificationBuilder.setContentTitle(getString(R.string.app_name)).setContentText(errorMessage);
            Notification notification = notificationBuilder.build();
            // Replaces all flags with auto-cancel. This also drops the ongoing flag, so the user
            // can dismiss the error.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(5, notification);
        }
        stopSelf();
    }

    @Override
    public void onComplete(File apkFile) {
        if (listener != null) {
            listener.onComplete(apkFile);
        }
        stopSelf();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new DownloadBinder();
    }

    public class DownloadBinder extends Binder {
        public void startDownload(AppUpdate appUpdate, DownloadListener listener) {
            UpdateDownloadService.startDownload(UpdateDownloadService.this, appUpdate, listener);
        }

        public void reportError(String error) {
            UpdateDownloadService.reportError(UpdateDownloadService.this, error);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        downloader = new Downloader(this);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public void onDestroy() {
        // Cancels any download still running when the service is unbound or stopped, before the
        // manager reference is dropped.
        downloader.cancel();
        notificationManager = null;
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public void onError(String message) {
        ToastUtils.show(this, "更新新版本出错，" + message);
        if (listener != null) {
            listener.onError(message);
        }
        // Wrapped in a try so that a failure while cancelling the notification or stopping the
        // service does not escape this callback.
        try {
            notificationManager.cancel(5);
            stopSelf();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onProgress(int progress) {
        if (listener != null) {
            listener.onProgress(progress);
        }
        if (notificationBuilder != null) {
            // Progress is a percentage: a value of 37 shows "37%" and fills a determinate bar 37
            // of 100.
            notificationBuilder.setContentTitle("正在下载：" + getString(R.string.app_name)).setContentText(progress + "%")

                    .setProgress(100, progress, false)
                    .setWhen(System.currentTimeMillis());

            Notification notification = notificationBuilder.build();
            // FLAG_ONLY_ALERT_ONCE keeps each progress update from sounding or vibrating again.
            notification.flags = Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(5, notification);
        }
    }

    @Override
    public void onStart() {
        // The foreground notification is created here, on the downloader's start callback, rather
        // than when the download is requested.
        showForegroundNotification();
        if (listener != null) {
            listener.onStart();
        }
    }
}
