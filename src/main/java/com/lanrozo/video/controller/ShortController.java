/*
 * Controls the overlay for short-video playback. Its widgets are a start button, a seek bar with
 * time labels inside a bottom container, and a thin bottom progress bar shown in place of that
 * container. The constructor finds the views and wires the tips view, the seek bar and the start
 * button. Play state changes, overlay visibility and setProgress calls keep these widgets in step.
 * Dragging the seek bar sets isTracking, so setProgress leaves the bars alone until the drag ends
 * and a seek is issued.
 */
package com.lanrozo.video.controller;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanrozo.R;
import com.lanrozo.video.BaseController;
import com.lanrozo.video.view.TipsView;


import xyz.doikki.videoplayer.player.VideoViewManager;
import unnamed.LiveColumnLauncher;

/**
 * 短视频播放的控制器
 */
public class ShortController extends BaseController implements SeekBar.OnSeekBarChangeListener {

    public ImageView thumbView;
    public ImageButton startButton;
    public TextView currentTimeText;
    public SeekBar seekBar;
    public TextView totalTimeText;
    public LinearLayout bottomContainer;
    public ProgressBar bottomProgress;

    /**
     * True during a seek-bar drag; setProgress returns early while it is set.
     */
    public boolean isTracking;

    public ShortController(@NonNull Context context) {
        super(context);
        bindViews();
    }

    public final void bindViews() {
        thumbView = findViewById(R.id.thumb);
        startButton = findViewById(R.id.ib_start);
        tipView = findViewById(R.id.tip_view);
        currentTimeText = findViewById(R.id.curr_time);
        seekBar = findViewById(R.id.seekBar);
        totalTimeText = findViewById(R.id.total_time);
        bottomContainer = findViewById(R.id.bot_container);
        bottomProgress = findViewById(R.id.bottom_progress);

        // Continue allows mobile-network playback on the shared VideoViewManager before starting,
        // stop finishes the activity, and the tip action replays with the given retry flag.
        tipView.setOnTipClickListener(new TipsView.TipListener() {
            @Override
            public void onContinuePlay() {
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                mControlWrapper.start();
            }

            @Override
            public void onStopPlay() {
                finishActivity();
            }

            @Override
            public void onTipAction(boolean retry) {
                mControlWrapper.replay(retry);
            }
        });
        seekBar.setOnSeekBarChangeListener(this);
        startButton.setOnClickListener(this::onStartClicked);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_short_controller;
    }

    private void onStartClicked(View view) {
        togglePlay();
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        switch (playState) {
            // Where both are set, the bottom container and the thin bottom progress bar are never
            // made visible together.
            case -1:
                startButton.setVisibility(View.GONE);
                thumbView.setVisibility(View.VISIBLE);
                bottomProgress.setVisibility(View.GONE);
                bottomContainer.setVisibility(View.GONE);
                break;
            case 0:
                thumbView.setVisibility(View.VISIBLE);
                // States 0 and 5 reset both bars, including buffered progress, to zero.
                bottomProgress.setProgress(0);
                bottomProgress.setSecondaryProgress(0);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                bottomProgress.setVisibility(View.GONE);
                bottomContainer.setVisibility(View.GONE);
                startButton.setVisibility(View.GONE);
                break;
            case 1:
            // States 1 and 8 hide every playback widget but leave the cover as it is.
            case 8:
                bottomProgress.setVisibility(View.GONE);
                bottomContainer.setVisibility(View.GONE);
                startButton.setVisibility(View.GONE);
                break;
            case 3:
                thumbView.setVisibility(View.GONE);
                startButton.setImageResource(R.drawable.video_pause_click_selector);
                // In state 3 the container is shown if the overlay is showing; otherwise the thin
                // bar is shown.
                if (mControlWrapper.isShowing()) {
                    bottomProgress.setVisibility(View.GONE);
                    bottomContainer.setVisibility(View.VISIBLE);
                } else {
                    bottomProgress.setVisibility(View.VISIBLE);
                    bottomContainer.setVisibility(View.GONE);
                }
                mControlWrapper.startProgress();
                break;
            case 4:
                startButton.setImageResource(R.drawable.video_play_click_selector);
                break;
            case 5:
                bottomProgress.setProgress(0);
                bottomProgress.setSecondaryProgress(0);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                bottomProgress.setVisibility(View.GONE);
                bottomContainer.setVisibility(View.GONE);
                thumbView.setVisibility(View.VISIBLE);
                startButton.setVisibility(View.GONE);
                break;
            case 6:
                startButton.setVisibility(View.GONE);
                break;
            case 7:
                if (mControlWrapper.isShowing()) {
                    startButton.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the current-time label; the seek itself waits for
        // onStopTrackingTouch. For example, a duration of 120000 with progress 250 of max 1000
        // gives 30000.
        if (fromUser) {
            long duration = mControlWrapper.getDuration();

            long newPosition = (duration * progress) / seekBar.getMax();

            // formatDuration takes an int, so the long position is narrowed.
            currentTimeText.setText(LiveColumnLauncher.formatDuration((int) newPosition));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Pauses progress updates and auto-hide for the drag; onStopTrackingTouch restarts both
        // after seeking.
        isTracking = true;
        mControlWrapper.stopProgress();
        mControlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = mControlWrapper.getDuration();

        long newPosition = (duration * seekBar.getProgress()) / seekBar.getMax();
        // isTracking is cleared only after seekTo, then progress and auto-hide resume.
        mControlWrapper.seekTo((int) newPosition);
        isTracking = false;
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut();
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // While locked, visibility changes leave every widget here unchanged.
        if (!isLocked()) {
            if (isVisible) {
                if (playState != 6) {
                    startButton.setVisibility(View.VISIBLE);
                    if (anim != null)
                        startButton.startAnimation(anim);
                }
                bottomContainer.setVisibility(View.VISIBLE);
                if (anim != null) {
                    bottomContainer.startAnimation(anim);
                }
                bottomProgress.setVisibility(View.GONE);
            } else {
                startButton.setVisibility(View.GONE);
                bottomContainer.setVisibility(View.GONE);
                if (anim != null) {
                    startButton.startAnimation(anim);
                    bottomContainer.startAnimation(anim);
                }
                // When the overlay hides, the thin bar always fades in over 300 ms with its own
                // animation, whether or not anim is null.
                AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                animation.setDuration(300);
                bottomProgress.startAnimation(animation);
                bottomProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setProgress(int duration, int position) {
        if (isTracking) {
            return;
        }
        // With a duration of zero or less, the seek bar is disabled and keeps its last value, and
        // the division is skipped. For example, position 30000 of 120000 with max 1000 gives 250,
        // applied to both bars.
        if (duration > 0) {
            seekBar.setEnabled(true);
            int pos = (int) (1.0 * position / duration * seekBar.getMax());
            seekBar.setProgress(pos);
            bottomProgress.setProgress(pos);
        } else {
            seekBar.setEnabled(false);
        }
        int percent = mControlWrapper.getBufferedPercentage();
        // Below 95, the secondary progress is percent * 10, so 40 gives 400; that is 40% of a bar
        // whose max is 1000.
        if (percent >= 95) {
            // 缓冲接近完成时直接显示为满
            seekBar.setSecondaryProgress(seekBar.getMax());
            bottomProgress.setSecondaryProgress(bottomProgress.getMax());
        } else {
            seekBar.setSecondaryProgress(percent * 10);
            bottomProgress.setSecondaryProgress(percent * 10);
        }
        // The time labels update even when the duration is not positive.
        totalTimeText.setText(LiveColumnLauncher.formatDuration(duration));
        currentTimeText.setText(LiveColumnLauncher.formatDuration(position));
    }

    public final void finishActivity() {
        // Finishes only when the context is an Activity; otherwise nothing happens.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }
}
