package com.lanrozo.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.ControlWrapper;

/**
 * Holds the "more" panel (MoreChoiceView) of the on-demand controller: playback speed and the
 * sleep timer. Timer choices: 1 off, 2 stop after this video, 3 pause after 30 minutes, 4 pause
 * after 60 minutes.
 */
public class ExtendView extends FrameLayout implements MoreChoiceView.ChoiceListener {
    /**
     * Indexed by speedChoice - 1, so choice 2, the default, is 1.0x.
     */
    public static final float[] SPEEDS = {0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    public ControlWrapper controlWrapper;
    public int speedChoice = 2;
    public int timeChoice = 1;

    /**
     * Runs when the 30 or 60 minute timer ends. The choice goes back to off, and playback is
     * paused only if it is playing.
     */
    public final Runnable pauseTask = () -> {
        timeChoice = 1;
        if (controlWrapper != null && controlWrapper.isPlaying()) controlWrapper.pause();
    };

    public ExtendView(@NonNull Context context) {
        this(context, null);
    }

    public ExtendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /**
     * @param orientation 1 竖屏  2 横屏
     */
    public void show(ControlWrapper wrapper, int orientation) {
        controlWrapper = wrapper;
        // Each show builds a new panel, so it opens on the current speed and timer choices.
        removeAllViews();
        MoreChoiceView choiceView = new MoreChoiceView(getContext(), orientation, speedChoice, timeChoice);
        choiceView.setOnButtonClickListener(this);
        addView(choiceView);
        setVisibility(VISIBLE);
    }

    public void dismiss() {
        setVisibility(GONE);
        removeAllViews();
    }

    /**
     * True when the timer is set to stop once the current video ends.
     */
    public boolean isStopAtEnd() {
        return timeChoice == 2;
    }

    @Override
    public void onSpeedSelected(int speed) {
        speedChoice = speed;
        if (controlWrapper != null) controlWrapper.setSpeed(SPEEDS[speed - 1]);
        dismiss();
    }

    @Override
    public void onTimeSelected(int time) {
        timeChoice = time;
        // Any pending pause is dropped first, so a new choice replaces the old timer. For example,
        // choice 3 waits 30 × 60 × 1000 = 1,800,000 ms.
        removeCallbacks(pauseTask);
        if (time == 3 || time == 4) postDelayed(pauseTask, (time == 3 ? 30 : 60) * 60 * 1000L);
        dismiss();
    }

    @Override
    public void onDismiss() {
        dismiss();
    }
}
