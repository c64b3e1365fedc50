/*
 * Shows the session's current item as a notification, reading the metadata and playback state
 * through a MediaControllerCompat built on the service's session token. The started flag chooses
 * the path. On the first shown notification the service goes to the foreground with it, and later
 * calls re-post the same id as an update. stopNotification leaves the foreground and cancels the
 * notification.
 */
package com.lanrozo.voice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.RemoteException;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.lanrozo.R;

/**
 * The notification of VoicePlayService: what its session plays (title, album), opening the session's
 * screen. While it shows, the service runs in the foreground.
 */
public class MediaNotificationManager {
    /**
     * The channel is created on every start on Android O and later. Creating an existing channel
     * again does not add a second one.
     */
    private static final String CHANNEL_ID = "com.lanrozo.voice.PLAYBACK";
    /**
     * One id serves both startForeground and notify, so an update replaces the foreground
     * notification rather than adding another.
     */
    private static final int NOTIFICATION_ID = 412;

    private final VoicePlayService service;
    private final MediaControllerCompat controller;
    private final NotificationManagerCompat notificationManager;
    private boolean started;

    /**
     * Throws RemoteException when no controller can be built from the session token.
     */
    public MediaNotificationManager(VoicePlayService service) throws RemoteException {
        this.service = service;
        this.controller = new MediaControllerCompat(service, service.getSessionToken());
        this.notificationManager = NotificationManagerCompat.from(service);
    }

    /** Shows the notification of the current item, or brings it up to date. */
    public void startNotification() {
        // Without both metadata and a playback state there is nothing to show. The call then
        // returns, and the service is not made foreground.
        if (controller.getMetadata() == null || controller.getPlaybackState() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = service.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    service.getString(R.string.playing), NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = createNotification();
        if (started) {
            notificationManager.notify(NOTIFICATION_ID, notification);
        } else {
            service.startForeground(NOTIFICATION_ID, notification);
            started = true;
        }
    }

    public void stopNotification() {
        if (started) {
            started = false;
            // true also removes the foreground notification. The cancel below runs in every case.
            service.stopForeground(true);
        }
        notificationManager.cancel(NOTIFICATION_ID);
    }

    private Notification createNotification() {
        MediaDescriptionCompat description = controller.getMetadata().getDescription();
        // Only STATE_PLAYING makes the notification ongoing, so a paused or stopped item can be
        // swiped away.
        boolean playing = controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING;
        return new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon_yuzhilai_normal)
                .setContentTitle(description.getTitle())
                .setContentText(description.getSubtitle())
                .setContentIntent(controller.getSessionActivity())
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(playing)
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(service.getSessionToken()))
                .build();
    }
}
