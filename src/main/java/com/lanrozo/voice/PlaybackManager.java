/*
 * Connects a media session's transport controls to a Playback player and a MusicSource queue, and
 * reports back through a PlaybackHost. The constructor registers the manager as the player's
 * callback, so status changes, completion and errors come back here. For a typical play request,
 * the current id is set on musicSource. startPlayback then asks the host to start the service and
 * plays the current metadata. updatePlaybackState builds a PlaybackStateCompat from the player and
 * the queue and hands it to the host, which also starts the notification while playing or paused.
 */
package com.lanrozo.voice;

import androidx.annotation.NonNull;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import common.core.player.MusicSource;
import common.core.player.Playback;

/**
 * Manages playback state for the VoicePlayService foreground service.
 *
 */
public class PlaybackManager extends MediaSessionCompat.Callback implements Playback.Callback {

    /**
     * Listener to provide state updates from
     * {@link PlaybackManager} to the MediaSession.
     */
    public interface PlaybackHost {

        void startPlaybackService();

        void stopPlaybackService();

        void setPlaybackState(PlaybackStateCompat playbackState);

        void setMetadata(MediaMetadataCompat metadata);

        void startNotification();

        void setExtras(Bundle extras);

        void setSleepTimer(long duration);
    }

    public Playback player;
    public MusicSource musicSource;
    public PlaybackHost host;

    public PlaybackManager(Playback player, MusicSource musicSource, PlaybackHost host) {
        this.player = player;
        this.musicSource = musicSource;
        this.host = host;
        this.player.setCallback(this);
    }

    public static final String ACTION_SPEED = "speed";
    public static final String ACTION_TIMER = "timer";
    public static final String ACTION_SWITCH = "switch";


    /**
     * PAUSE is offered only while the player is playing, and PLAY only when it is not. The other
     * five actions are always offered.
     */
    private long getAvailableActions() {
        long actions = PlaybackStateCompat.ACTION_PLAY_PAUSE
                | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
                | PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH
                | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                | PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
        if (player.isPlaying()) {
            actions |= PlaybackStateCompat.ACTION_PAUSE;
        } else {
            actions |= PlaybackStateCompat.ACTION_PLAY;
        }
        return actions;
    }

    @Override
    public void setCurrentMediaId(String currentMediaId) {
        musicSource.setCurrentMediaId(currentMediaId);
    }

    @Override
    public void onPlaybackStatusChanged(int state) {
        updatePlaybackState(null);
    }

    public Playback getPlayer() {
        return player;
    }

    public void pausePlayback() {
        // Does nothing unless the player is playing, so a second pause neither calls the player
        // nor asks the host to stop the service again.
        if (player.isPlaying()) {
            player.pause();
            host.stopPlaybackService();
        }
    }

    public void startPlayback() {
        MediaMetadataCompat metadata = musicSource.getCurrentMetadata();
        // With no current metadata, the service is not started and the player is not called.
        if (metadata != null) {
            host.startPlaybackService();
            player.play(metadata);
        }
    }

    public void setPlaybackSpeed(int currentSpeed) {
        float speed = 1.0F;
        // Speed codes: 1 gives 0.5, 3 gives 1.25, 4 gives 1.5 and 5 gives 2.0. Any other code,
        // such as 2, leaves 1.0.
        switch (currentSpeed) {
            case 1:
                speed = 0.5F;
                break;
            case 3:
                speed = 1.25F;
                break;
            case 4:
                speed = 1.5F;
                break;
            case 5:
                speed = 2.0F;
                break;
        }
        player.setSpeed(speed);
        // Republishes the state so the session reports the new speed.
        updatePlaybackState(null);
    }

    public void stopPlayback(String error) {
        player.stop(true);
        host.stopPlaybackService();
        updatePlaybackState(error);
    }

    public void setSleepTimer(int time) {
        // -1 is kept for any code other than 2, 3 and 4, and the host reads a negative duration as
        // a cancel.
        long duration = -1L;
        // Code 2 gives the remaining time: a 600000 ms item at position 150000 gives 450000. Code
        // 3 gives 1800000 ms and code 4 gives 3600000 ms.
        switch (time) {
            case 2:
                // until the current voice ends
                duration = player.getDuration() - player.getCurrentPosition();
                break;
            case 3:
                duration = 30 * 60 * 1000L;
                break;
            case 4:
                duration = 60 * 60 * 1000L;
                break;
        }
        host.setSleepTimer(duration);
    }

    /**
     * Update the current media player state, optionally showing an error message.
     *
     * @param error if not null, error message to present to the user.
     */
    public void updatePlaybackState(String error) {
        long position = PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN;
        // The position stays PLAYBACK_POSITION_UNKNOWN until the player reports that it is
        // connected.
        if (player != null && player.isConnected()) {
            position = player.getCurrentPosition();
        }

        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder()
                .setActions(getAvailableActions());

        int state = player.getState();

        // If there is an error message, send it to the playback state:
        if (error != null) {
            stateBuilder.setErrorMessage(error);
            // An error message overrides whatever state the player reports.
            state = PlaybackStateCompat.STATE_ERROR;
        }
        // The elapsedRealtime timestamp, together with the speed, lets clients extrapolate the
        // current position.
        stateBuilder.setState(state, position, player.getSpeed(), SystemClock.elapsedRealtime());

        // Set the activeQueueItemId if the current media id is known.
        MediaMetadataCompat currentMusic = musicSource.getCurrentMetadata();
        if (currentMusic != null) {
            if (currentMusic.getDescription() != null && currentMusic.getDescription().getMediaId() != null) {
                // The media id must be a decimal string for Long.parseLong. An id of "42" becomes
                // active queue item 42.
                stateBuilder.setActiveQueueItemId(Long.parseLong(currentMusic.getDescription().getMediaId()));
            }
        }

        host.setPlaybackState(stateBuilder.build());

        // The notification is started only for the playing and paused states, so stopped or error
        // states do not start it.
        if (state == PlaybackStateCompat.STATE_PLAYING ||
                state == PlaybackStateCompat.STATE_PAUSED) {
            host.startNotification();
        }
    }

    @Override
    public void onCompletion() {
        // Advances automatically. At the end of the queue, playback stops with no error message.
        if (musicSource.skipToNext()) {
            startPlayback();
            host.setMetadata(musicSource.getCurrentMetadata());
        } else {
            stopPlayback(null);
        }
    }

    @Override
    public void onError(String error) {
        updatePlaybackState(error);
    }

    @Override
    public void onCustomAction(@NonNull String action, Bundle extras) {
        // Each known action reads one value from extras, so extras must not be null for them.
        // Unknown action names are ignored.
        switch (action) {
            case ACTION_SPEED:
                setPlaybackSpeed(extras.getInt("speed"));
                break;
            case ACTION_TIMER:
                setSleepTimer(extras.getInt("timer"));
                break;
            case ACTION_SWITCH:
                musicSource.setCurrentMediaId(extras.getString("courseId"));
                startPlayback();
                host.setMetadata(musicSource.getCurrentMetadata());
                break;
        }
    }

    @Override
    public void onPlay() {
        startPlayback();
    }

    @Override
    public void onSeekTo(long position) {
        player.seekTo((int) position);
    }

    @Override
    public void onPlayFromMediaId(String mediaId, Bundle extras) {
        musicSource.setCurrentMediaId(mediaId);
        startPlayback();
        host.setMetadata(musicSource.getCurrentMetadata());
    }

    @Override
    public void onPause() {
        pausePlayback();
    }

    @Override
    public void onStop() {
        stopPlayback(null);
    }

    @Override
    public void onSkipToNext() {
        // When the skip fails, playback stops with a "Cannot skip" error. The metadata is
        // republished in both cases.
        if (musicSource.skipToNext()) {
            startPlayback();
        } else {
            stopPlayback("Cannot skip");
        }
        host.setMetadata(musicSource.getCurrentMetadata());
    }

    @Override
    public void onSkipToPrevious() {
        // Same flow as onSkipToNext, moving backwards through the queue.
        if (musicSource.skipToPrevious()) {
            startPlayback();
        } else {
            stopPlayback("Cannot skip");
        }
        host.setMetadata(musicSource.getCurrentMetadata());
    }

    @Override
    public void onPlayFromSearch(String query, Bundle extras) {
        // The player is marked as connecting before the queue is built. Extras are published and
        // playback starts only when setQueueFromSearch returns true.
        player.setState(PlaybackStateCompat.STATE_CONNECTING);
        boolean isOk = musicSource.setQueueFromSearch(extras);
        if (isOk) {
            host.setExtras(extras);
            startPlayback();
            host.setMetadata(musicSource.getCurrentMetadata());
        }
    }
}
