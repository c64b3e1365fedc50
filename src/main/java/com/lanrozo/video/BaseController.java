package com.lanrozo.video;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lanrozo.video.view.TipsView;

import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Common base of the live and short-video controllers: keeps the last play state and shows the
 * matching tip (loading, buffering, error, replay, mobile-network prompt) on tipView, which the
 * subclass binds from its layout.
 */
public abstract class BaseController extends GestureVideoController {

    public TipsView tipView;

    public int playState;

    public BaseController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // Stored before the tipView check, so playState stays current even without a tip view.
        this.playState = playState;
        if (tipView == null) return;
        switch (playState) {
            case VideoView.STATE_ERROR:
                tipView.showError();
                break;
            case VideoView.STATE_PREPARING:
                tipView.showLoading();
                break;
            case VideoView.STATE_BUFFERING:
                tipView.showBuffering();
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                tipView.showReplay();
                break;
            // The player stopped before starting on a mobile network; the tip asks whether to go
            // on.
            case VideoView.STATE_START_ABORT:
                tipView.showNetChange();
                break;
            default:
                // Any other state, such as playing or paused, shows no tip.
                tipView.hideAll();
                break;
        }
    }
}
