package common.core.player;

import android.support.v4.media.MediaMetadataCompat;

/**
 * A player of the voice service's items (VoicePlayService/PlaybackManager). Positions and
 * durations are in milliseconds, states are PlaybackStateCompat states.
 */
public interface Playback {

    /** What the player reports back to the one driving it (PlaybackManager). */
    interface Callback {
        /** The item ended. */
        void onCompletion();

        /** The player's state changed to state. */
        void onPlaybackStatusChanged(int state);

        /**
         * error is a readable message and may be null.
         */
        void onError(String error);

        /** The player moved to another item by itself. */
        void setCurrentMediaId(String mediaId);
    }

    void setCallback(Callback callback);

    /** Plays item from its start, or resumes it when it is the paused item. */
    void play(MediaMetadataCompat item);

    void pause();

    /** Stops and lets the item go; notifyListeners reports the stopped state to the callback. */
    void stop(boolean notifyListeners);

    /**
     * position is in milliseconds.
     */
    void seekTo(int position);

    boolean isPlaying();

    /** True when the player can report positions. */
    boolean isConnected();

    int getState();

    /**
     * Unlike play, pause and stop, this reports nothing to the callback in MediaPlayerPlayback.
     */
    void setState(int state);

    /**
     * 0 while buffering or with no item.
     */
    int getCurrentPosition();

    int getDuration();

    float getSpeed();

    void setSpeed(float speed);
}
