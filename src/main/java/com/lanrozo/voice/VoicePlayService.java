/*
 * Hosts the media session and exposes it to clients as a media browser service with an empty
 * browse tree. Session callbacks go to a PlaybackManager. The service implements PlaybackHost, so
 * the manager can activate the session, publish state and metadata, drive the notification and
 * control the service's lifetime. A ServiceHandler carries two delayed messages. Message 0 stops
 * the service if nothing is playing when it fires, and message 1 is the sleep timer, which pauses
 * playback.
 */
package com.lanrozo.voice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.MediaBrowserServiceCompat;
import androidx.media.session.MediaButtonReceiver;

import common.core.player.MediaPlayerPlayback;
import common.core.player.MusicSource;
import common.core.player.Playback;

import com.lanrozo.ui.main.MainActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VoicePlayService extends MediaBrowserServiceCompat implements PlaybackManager.PlaybackHost {
    public static final int STOP_DELAY_MS = 30000;
    public static final String CMD_NAME_EXTRA = "CMD_NAME";
    public static final String ACTION_CMD = "com.example.android.uamp.ACTION_CMD";
    public static final String PAUSE_COMMAND = "CMD_PAUSE";
    public MediaSessionCompat mediaSession;
    public Playback player;
    public MusicSource playbackAdapter;
    public MediaNotificationManager notificationManager;

    public PlaybackManager playbackManager;
    public final ServiceHandler handler = new ServiceHandler(this);
    public static final String ROOT_ID = "__ROOT__";

    @Override
    public void setSleepTimer(long duration) {
        // A negative duration cancels a pending message 1. Otherwise message 1 is queued to fire
        // after duration ms.
        if (duration < 0L) {
            handler.removeMessages(1);
        } else {
            handler.sendEmptyMessageDelayed(1, duration);
        }
    }

    @Override
    public void startNotification() {
        notificationManager.startNotification();
    }

    @Override
    public void startPlaybackService() {
        mediaSession.setActive(true);
        // Clears any pending delayed stop message, so restarting playback keeps the
        // service alive.
        handler.removeMessages(0);
        // startService keeps the service running after clients unbind, until stopSelf runs.
        startService(new Intent(getApplicationContext(), VoicePlayService.class));
    }

    @Override
    public void stopPlaybackService() {
        mediaSession.setActive(false);
        // Clears every queued message, including a pending sleep timer, before queuing the 30000
        // ms stop check.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(0, STOP_DELAY_MS);
        // Passing true also removes the foreground notification.
        stopForeground(true);
    }

    @Override
    public void setPlaybackState(PlaybackStateCompat playbackState) {
        mediaSession.setPlaybackState(playbackState);
    }

    @Override
    public void setMetadata(MediaMetadataCompat metadata) {
        mediaSession.setMetadata(metadata);
    }

    @Override
    public void setExtras(Bundle extras) {
        mediaSession.setExtras(extras);
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Create a new MediaSession.
        mediaSession = new MediaSessionCompat(this, "VoicePlayService");
        // The token lets browser clients connect to this session.
        setSessionToken(mediaSession.getSessionToken());
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        player = new MediaPlayerPlayback(this);
        playbackAdapter = new MusicSource(this);
        // The manager registers itself as the player's callback in its constructor, and it becomes
        // the session callback on the next line.
        playbackManager = new PlaybackManager(player, playbackAdapter, this);
        mediaSession.setCallback(playbackManager);

        // Open MainActivity from the session UI.
        Context context = getApplicationContext();
        Intent intent = new Intent(context, MainActivity.class);
        // Request code 99 with FLAG_UPDATE_CURRENT updates an existing matching PendingIntent
        // instead of creating a second one.
        PendingIntent pi = PendingIntent.getActivity(context, 99, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mediaSession.setSessionActivity(pi);
        // Publishes an initial state so clients see the player state as soon as the session
        // exists.
        playbackManager.updatePlaybackState(null);
        try {
            notificationManager = new MediaNotificationManager(this);
        } catch (RemoteException e) {
            // A failure here aborts service creation rather than letting the service run without a
            // notification manager.
            throw new IllegalStateException("Could not create a MediaNotificationManager", e);
        }
    }

    @Override
    public void onDestroy() {
        playbackManager.stopPlayback(null);
        notificationManager.stopNotification();
        // Dropping queued messages keeps a pending stop check or sleep timer from reaching the
        // manager after the session is released.
        handler.removeCallbacksAndMessages(null);
        mediaSession.release();
    }

    @Override
    public int onStartCommand(Intent startIntent, int flags, int startId) {
        // Under START_STICKY the system can restart the service with a null intent, hence this
        // check.
        if (startIntent != null) {
            String action = startIntent.getAction();
            String command = startIntent.getStringExtra(CMD_NAME_EXTRA);
            // An ACTION_CMD intent with any command other than PAUSE_COMMAND is ignored.
            if (ACTION_CMD.equals(action)) {
                if (PAUSE_COMMAND.equals(command)) {
                    playbackManager.pausePlayback();
                }
            } else {
                // Try to handle the intent as a media button event wrapped by MediaButtonReceiver
                MediaButtonReceiver.handleIntent(mediaSession, startIntent);
            }
        }
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Removing the app's task from recents ends the service.
        stopSelf();
    }

    @Nullable
    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        // Every client gets the same root, whatever its package or uid.
        return new BrowserRoot(ROOT_ID, null);
    }

    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        // The result is detached and answered at once with an empty list, so every parent has no
        // children.
        result.detach();
        // Browsing not allowed
        result.sendResult(new ArrayList<>());
    }


    /**
     * A simple handler that stops the service if playback is not active (playing)
     */
    public static class ServiceHandler extends Handler {
        public final WeakReference<VoicePlayService> mWeakReference;

        public ServiceHandler(VoicePlayService service) {
            // The weak reference keeps queued delayed messages from holding a destroyed service in
            // memory.
            mWeakReference = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            VoicePlayService service = mWeakReference.get();
            if (null != service && getPlaybackManager(service).getPlayer() != null) {
                // Sleep timer trace: message 1 pauses a playing player, and pausePlayback asks the
                // host to stop the service. That queues message 0, and 30 s later stopSelf runs if
                // nothing is playing by then.
                if (msg.what == 1) {
                    getPlaybackManager(service).pausePlayback();
                    return;
                }
                // A stop check that arrives while audio plays is dropped. The next pause or stop
                // queues a fresh one through stopPlaybackService.
                if (getPlaybackManager(service).getPlayer().isPlaying()) {
                    return;
                }
                service.stopSelf();
            }
        }
    }

    public static PlaybackManager getPlaybackManager(VoicePlayService service) {
        return service.playbackManager;
    }
}
