// Stand-in for GSYVideoPlayer's GSYVideoManager (not served here): the one media player shared by
// the video views (android.media.MediaPlayer), the player options, and the view that went full
// screen, so that back can bring it out of full screen.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    private static GSYVideoManager instance;
    private List<VideoOptionModel> optionModelList = new ArrayList<>();
    MediaPlayer mediaPlayer;
    StandardGSYVideoPlayer listener;
    StandardGSYVideoPlayer fullScreenPlayer;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) instance = new GSYVideoManager();
        return instance;
    }

    /**
     * Options are only kept here; GSYVideoPlayer passes them to its IJK player.
     */
    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    public List<VideoOptionModel> getOptionModelList() {
        return optionModelList;
    }

    /** The player that plays now; a new one replaces (and releases) the old. */
    public MediaPlayer newPlayer(StandardGSYVideoPlayer owner) {
        releaseMediaPlayer();
        mediaPlayer = new MediaPlayer();
        listener = owner;
        return mediaPlayer;
    }

    public StandardGSYVideoPlayer listener() {
        return listener;
    }

    public long getCurrentPosition() {
        try {
            return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public long getDuration() {
        try {
            return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public void seekTo(long time) {
        if (mediaPlayer != null) mediaPlayer.seekTo((int) time);
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    public void start() {
        if (mediaPlayer != null) mediaPlayer.start();
    }

    public boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        StandardGSYVideoPlayer owner = manager.listener;
        manager.listener = null;
        manager.releaseMediaPlayer();
        if (owner != null) owner.onVideoReleased();
    }

    public void setFullScreenPlayer(StandardGSYVideoPlayer player) {
        fullScreenPlayer = player;
    }

    /** Brings the full-screen player back into its page; false when none was full screen. */
    public static boolean backFromWindowFull(Context context) {
        // The context is ignored here; GSYVideoPlayer uses it to find the full-screen view in the
        // activity's window.
        StandardGSYVideoPlayer player = instance().fullScreenPlayer;
        if (player == null) return false;
        player.exitWindowFullscreen();
        return true;
    }
}
