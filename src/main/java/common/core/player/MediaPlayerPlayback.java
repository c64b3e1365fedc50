/*
 * Plays one item at a time on a MediaPlayer and reports each state change through the Callback.
 * play() either resumes the paused item or drops the old player and builds a new one for the
 * item's stream. That new player prepares asynchronously with state BUFFERING, and onPrepared then
 * calls start(), which starts it, applies the stored speed and sets PLAYING. The state field is
 * this class's own record, written by setStateAndNotify, stop and setState, and position queries
 * answer 0 while it is BUFFERING.
 */
package common.core.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.io.IOException;

/**
 * Playback on the platform MediaPlayer: the item's stream (METADATA_KEY_MEDIA_URI) is prepared
 * asynchronously and starts once ready, at the chosen speed.
 */
public class MediaPlayerPlayback implements Playback, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    /**
     * The application context is kept so this long-lived player holds no screen passed in by the
     * caller.
     */
    private final Context context;
    /**
     * Null before the first play and after stop; every method that reaches it from outside play
     * checks for null first.
     */
    private MediaPlayer mediaPlayer;
    private Callback callback;
    private int state = PlaybackStateCompat.STATE_NONE;
    /**
     * The id of the item last given to play, compared there to decide between resuming and
     * starting over.
     */
    private String currentMediaId;
    /**
     * Kept even without a player and applied on each start, so a speed chosen while paused (say
     * 1.5) takes effect when playing resumes.
     */
    private float speed = 1.0F;

    public MediaPlayerPlayback(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void play(MediaMetadataCompat item) {
        String mediaId = item.getDescription().getMediaId();
        // Resuming needs a player, the PAUSED state and the same non-null id; a stopped player or
        // any other id rebuilds the player and starts the item from the beginning.
        if (mediaPlayer != null && state == PlaybackStateCompat.STATE_PAUSED && mediaId != null && mediaId.equals(currentMediaId)) {
            start();
            return;
        }
        currentMediaId = mediaId;
        // The old player is released before the new one is made, so only one MediaPlayer is ever
        // held.
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        try {
            // If setting the source throws, only the message is reported: the state stays as it
            // was and no BUFFERING is sent.
            mediaPlayer.setDataSource(context, android.net.Uri.parse(item.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)));
            mediaPlayer.prepareAsync();
            setStateAndNotify(PlaybackStateCompat.STATE_BUFFERING);
        } catch (IOException e) {
            if (callback != null) {
                callback.onError(e.getMessage());
            }
        }
    }

    private void start() {
        // The speed is applied on every start, so a new item or a resume plays at the stored speed
        // rather than at 1x.
        mediaPlayer.start();
        applySpeed();
        setStateAndNotify(PlaybackStateCompat.STATE_PLAYING);
    }

    @Override
    public void pause() {
        // MediaPlayer.pause is called only while really playing, but PAUSED is set and reported in
        // every case, even with no player.
        if (isPlaying()) {
            mediaPlayer.pause();
        }
        setStateAndNotify(PlaybackStateCompat.STATE_PAUSED);
    }

    @Override
    public void stop(boolean notifyListeners) {
        // The state is set before release and is reported only when asked; afterwards mediaPlayer
        // is null, so the next play builds a new player.
        state = PlaybackStateCompat.STATE_STOPPED;
        if (notifyListeners && callback != null) {
            callback.onPlaybackStatusChanged(state);
        }
        releasePlayer();
    }

    @Override
    public void seekTo(int position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }

    @Override
    public boolean isPlaying() {
        // Both this class's state and the player's own flag must say playing.
        return mediaPlayer != null && state == PlaybackStateCompat.STATE_PLAYING && mediaPlayer.isPlaying();
    }

    @Override
    public boolean isConnected() {
        return true;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int getCurrentPosition() {
        // The player has no position or duration until it is prepared, so 0 is returned while
        // buffering or with no player.
        return mediaPlayer != null && state != PlaybackStateCompat.STATE_BUFFERING ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return mediaPlayer != null && state != PlaybackStateCompat.STATE_BUFFERING ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
        // The speed is applied at once only while playing; otherwise start() applies it later.
        if (isPlaying()) {
            applySpeed();
        }
    }

    /** Speeds need Android 6; before it items play at 1x. */
    private void applySpeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The current params are read and only their speed is changed, so their other settings
            // stay as they were.
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
        }
    }

    private void setStateAndNotify(int state) {
        this.state = state;
        if (callback != null) {
            callback.onPlaybackStatusChanged(state);
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Preparation ends here, moving the state from BUFFERING to PLAYING.
        start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The state is left unchanged here; what comes next is up to the callback.
        if (callback != null) {
            callback.onCompletion();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (callback != null) {
            callback.onError("MediaPlayer error " + what + " (" + extra + ")");
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }
}
