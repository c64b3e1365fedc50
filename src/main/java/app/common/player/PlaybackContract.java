package app.common.player;

import android.os.Parcelable;

import com.lanrozo.player.PlaybackService;

/**
 * What a player screen hears from PlaybackService. States are PlaybackStateCompat states; times are
 * in milliseconds.
 */
public interface PlaybackContract {

    interface BaseView {
        /** The screen is bound to the service and may drive it. */
        void onPlaybackServiceBound(PlaybackService service);

        /**
         * state is a PlaybackStateCompat state such as STATE_PLAYING or STATE_PAUSED.
         */
        void onPlayStateChanged(int state);

        /** Another item (a Course or a ConsultCase) is playing. */
        void onPlayDataChanged(Parcelable data);

        /** The sleep timer has remain left. */
        void onTimer(long remain);

        /** The sleep timer is over or off. */
        void onFinish();
    }
}
