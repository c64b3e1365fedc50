/*
 * Drives a compact player overlay. It inflates its layout, wires the play button, the seek bar and
 * the retry, replay and mobile-network prompts to mControlWrapper, and rearranges view visibility
 * for each play-state code the base class reports. Progress comes in through setProgress, which
 * fills the seek bar, the thin bottom bar and the time labels. User drags go out through the
 * SeekBar listener methods, which pause those updates via isTracking and seek only on release.
 * initView must run before any other callback, because every handler dereferences the fields it
 * assigns without a null check.
 */
package com.lanrozo.video;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.VideoViewManager;
import xyz.doikki.videoplayer.util.PlayerUtils;
import com.lanrozo.R;

public class ShortVodController extends GestureVideoController implements SeekBar.OnSeekBarChangeListener {
    public ImageButton playButton;

    public LinearLayout bottomContainer;

    public TextView currTime;

    public TextView totalTime;

    public SeekBar seekBar;

    public ProgressBar bottomProgress;

    public LinearLayout loadingLayout;

    public LinearLayout netLayout;

    public TextView netSpeed;

    public LinearLayout errorLayout;

    public TextView replayText;

    /**
     * Set while the finger is on the seek bar. setProgress returns early while it is true, so
     * periodic updates do not overwrite the thumb or the time label during a drag.
     */
    public boolean isTracking;

    public ShortVodController(@NonNull Context context) {
        this(context, null);
    }

    public ShortVodController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShortVodController(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_short_vod_controller;
    }


    @Override
    public void initView() {
        // Base class setup runs first. Each view is then looked up by id in the inflated layout
        // and either stored or given its click handler.
        super.initView();
        playButton = findViewById(R.id.ib_start);
        playButton.setOnClickListener(v -> mControlWrapper.togglePlay());

        bottomContainer = findViewById(R.id.bot_container);
        currTime = findViewById(R.id.curr_time);
        totalTime = findViewById(R.id.total_time);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        bottomProgress = findViewById(R.id.bottom_progress);

        loadingLayout = findViewById(R.id.ll_loading);

        netLayout = findViewById(R.id.ll_net);
        netSpeed = findViewById(R.id.net_speed);
        // Continue on mobile data hides the prompt and sets the global VideoViewManager flag
        // before calling start, so the start sees mobile play already allowed.
        findViewById(R.id.continue_play).setOnClickListener(v -> {
            netLayout.setVisibility(GONE);
            VideoViewManager.instance().setPlayOnMobileNetwork(true);
            mControlWrapper.start();
        });
        // Stop leaves the screen by sending back to the Activity found from this view's context.
        findViewById(R.id.stop_play).setOnClickListener(v -> PlayerUtils.scanForActivity(getContext()).onBackPressed());

        errorLayout = findViewById(R.id.ll_error);
        // Retry and the replay text both restart through the wrapper; they differ only in the
        // boolean passed to replay, false here and true below.
        findViewById(R.id.retry).setOnClickListener(v -> {
            errorLayout.setVisibility(GONE);
            mControlWrapper.replay(false);
        });

        replayText = findViewById(R.id.tv_replay);
        replayText.setOnClickListener(v -> {
            replayText.setVisibility(GONE);
            mControlWrapper.replay(true);
        });
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // Each case sets a fixed view arrangement for one play-state code, after the base class
        // has been told. Codes not listed fall to default and leave every view as it is.
        switch (playState) {
            // Code 3 marks the play button selected, shows the controls and starts progress
            // updates through the wrapper.
            case 3:
                playButton.setSelected(true);
                mControlWrapper.show();
                mControlWrapper.startProgress();
                break;
            case 4:
                playButton.setSelected(false);
                break;
            // Codes 1 and 6 both show the loading layout and hide the play button and both bars.
            // Code 6 also syncs the button's selected state with whether the player is playing
            // right now.
            case 1:
                bottomContainer.setVisibility(GONE);
                bottomProgress.setVisibility(GONE);
                loadingLayout.setVisibility(VISIBLE);
                playButton.setVisibility(GONE);
                bottomContainer.setVisibility(GONE);
                bottomProgress.setVisibility(GONE);
                break;
            case 6:
                playButton.setSelected(mControlWrapper.isPlaying());
                loadingLayout.setVisibility(VISIBLE);
                playButton.setVisibility(GONE);
                bottomContainer.setVisibility(GONE);
                bottomProgress.setVisibility(GONE);
                break;
            // Code 7 undoes the loading look: loading hidden, play button and control row shown,
            // thin bar hidden.
            case 7:
                loadingLayout.setVisibility(GONE);
                playButton.setVisibility(VISIBLE);
                playButton.setSelected(mControlWrapper.isPlaying());
                bottomContainer.setVisibility(VISIBLE);
                bottomProgress.setVisibility(GONE);
                break;
            // Code -1 hides loading and both bars and shows the error layout, which the retry
            // button hides again.
            case -1:
                loadingLayout.setVisibility(GONE);
                bottomProgress.setVisibility(GONE);
                bottomContainer.setVisibility(GONE);
                errorLayout.setVisibility(VISIBLE);
                break;
            // Code 5 shows the replay text and rewinds the primary and secondary progress of both
            // bars to 0, so a replay starts from an empty bar.
            case 5:
                replayText.setVisibility(VISIBLE);
                bottomContainer.setVisibility(GONE);
                bottomProgress.setVisibility(GONE);
                //重置播放进度
                bottomProgress.setProgress(0);
                bottomProgress.setSecondaryProgress(0);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
            // Code 2 ends with the play button and the control row visible and the loading layout
            // and thin bar hidden; the later calls on a view decide its final state.
            case 2:
                bottomContainer.setVisibility(GONE);
                bottomProgress.setVisibility(GONE);
                loadingLayout.setVisibility(GONE);
                playButton.setVisibility(VISIBLE);
                bottomContainer.setVisibility(VISIBLE);
                bottomProgress.setVisibility(GONE);
                break;
            // Code 0 hides both bars and zeroes every progress value, the same reset as code 5 but
            // without showing the replay text.
            case 0:
                bottomContainer.setVisibility(GONE);
                bottomProgress.setVisibility(GONE);
                bottomProgress.setProgress(0);
                bottomProgress.setSecondaryProgress(0);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
            // Code 8 hides the bars and shows the mobile-network prompt, which is answered by the
            // continue_play and stop_play handlers.
            case 8:
                bottomContainer.setVisibility(GONE);
                bottomProgress.setVisibility(GONE);
                netLayout.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Only forwards to the base class; no views change with the player state here.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
    }

    /**
     * Left empty, so locking has no visual effect in this controller.
     */
    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the label. Calls to SeekBar.setProgress from setProgress report
        // fromUser as false and are ignored here.
        if (!fromUser) return;
        long duration = mControlWrapper.getDuration();
        // The product is computed in long before the division to avoid int overflow. For example,
        // duration 200000, progress 250 and max 1000 give 50000, which is formatted into the label
        // while dragging.
        long newPosition = (duration * progress) / this.seekBar.getMax();
        if (currTime != null)
            currTime.setText(PlayerUtils.stringForTime((int) newPosition));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stopping progress updates and the fade-out keeps the thumb and the controls still while
        // the finger is down. onStopTrackingTouch restarts both.
        isTracking = true;
        mControlWrapper.stopProgress();
        mControlWrapper.stopFadeOut();

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks once on release, using the same proportion as onProgressChanged. isTracking is
        // cleared before progress restarts, so the next update is not skipped.
        long duration = mControlWrapper.getDuration();
        long newPosition = (duration * seekBar.getProgress()) / this.seekBar.getMax();
        mControlWrapper.seekTo((int) newPosition);
        isTracking = false;
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut();
    }

    /**
     * When visible, the play button and control row appear, animated if anim is given, and the
     * thin bar hides. Otherwise it is the reverse, and the thin bar fades in over 300 ms with its
     * own alpha animation.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (isVisible) {
            playButton.setVisibility(View.VISIBLE);
            bottomContainer.setVisibility(View.VISIBLE);
            if (anim != null) {
                playButton.startAnimation(anim);
                bottomContainer.startAnimation(anim);
            }
            bottomProgress.setVisibility(View.GONE);
        } else {
            playButton.setVisibility(View.GONE);
            bottomContainer.setVisibility(View.GONE);
            if (anim != null) {
                playButton.startAnimation(anim);
                bottomContainer.startAnimation(anim);
                bottomContainer.startAnimation(anim);
            }
            bottomProgress.setVisibility(View.VISIBLE);
            AlphaAnimation animIn = new AlphaAnimation(0, 1);
            animIn.setDuration(300);
            bottomProgress.startAnimation(animIn);
        }
    }

    @Override
    public void setProgress(int duration, int position) {
        // Skipped entirely while dragging, so the user's thumb position and label stay as they
        // are.
        if (isTracking) {
            return;
        }
        if (seekBar != null && bottomProgress != null) {
            // With a duration of 0 or less, the seek bar is disabled and its position left
            // unchanged, since the ratio below needs a positive duration.
            if (duration > 0) {
                seekBar.setEnabled(true);
                // The ratio is computed in double and scaled to the seek bar's max. For example,
                // position 30000 of duration 120000 with max 1000 gives 250, which is applied to
                // both bars.
                int pos = (int) (position * 1.0 / duration * seekBar.getMax());
                seekBar.setProgress(pos);
                bottomProgress.setProgress(pos);
            } else {
                seekBar.setEnabled(false);
            }
            // Buffering at 95 percent or more snaps both secondary bars to full. Below that, the
            // percent times 10 is used, so 40 becomes 400.
            int percent = mControlWrapper.getBufferedPercentage();
            if (percent >= 95) {
                seekBar.setSecondaryProgress(seekBar.getMax());
                bottomProgress.setSecondaryProgress(bottomProgress.getMax());
            } else {
                seekBar.setSecondaryProgress(percent * 10);
                bottomProgress.setSecondaryProgress(percent * 10);
            }
        }
        // The labels are written even when the duration is unknown. Each is null-checked on its
        // own, separately from the bar check above.
        if (currTime != null)
            currTime.setText(PlayerUtils.stringForTime(position));
        if (totalTime != null)
            totalTime.setText(PlayerUtils.stringForTime(duration));
    }

}
