/*
 * Passes CountDownTimer's tick and finish events on to a listener. With no listener set, ticks and
 * the finish are dropped. Only events that arrive after setOnTimeDownListener reach that listener.
 */
package com.lanrozo.utils;

import android.os.CountDownTimer;

/** A countdown that reports each tick and the end to its listener. */
public class TimeDownTool extends CountDownTimer {

    public interface OnTimeDownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private OnTimeDownListener listener;

    public TimeDownTool(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setOnTimeDownListener(OnTimeDownListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listener != null) {
            listener.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }
}
