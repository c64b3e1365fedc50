/*
 * Posts the audio player's single notification. The constructor creates a low-importance channel
 * on Android O and later. showPlay and showPause post under the same ID with different state text,
 * so each replaces the last. cancel() removes it.
 */
package com.lanrozo.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lanrozo.R;
import com.lanrozo.bean.VoiceBean;

/** The audio player's notification: the lesson playing or paused, removed when playback ends. */
public class NotificationUtils {

    private static final String CHANNEL_ID = "voice_player";
    /**
     * A fixed ID means repeated show calls update one notification instead of stacking new ones.
     */
    private static final int NOTIFICATION_ID = 1001;

    private final Context context;
    private final NotificationManager manager;

    public NotificationUtils(Context context) {
        this.context = context;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O; earlier versions skip this and ignore
        // the channel ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "音频播放", NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void showPlay(VoiceBean bean) {
        show(bean, "正在播放");
    }

    public void showPause(VoiceBean bean) {
        show(bean, "已暂停");
    }

    private void show(VoiceBean bean, String state) {
        // With a null bean nothing is posted, and any notification already shown stays as it was.
        if (bean == null) {
            return;
        }
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(bean.getCourse_name())
                .setContentText(state)
                .setOngoing(true)
                .build());
    }

    public void cancel() {
        manager.cancel(NOTIFICATION_ID);
    }
}
