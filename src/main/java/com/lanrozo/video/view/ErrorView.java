/*
 * Inflates the error layout and sends clicks on its retry button to the single ErrorRetryListener
 * held in a public field. With no listener set, a click does nothing.
 */
package com.lanrozo.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lanrozo.R;

/**
 * Play error overlay with a retry button. Hiding the view is left to the owner (TipsView).
 */
public class ErrorView extends FrameLayout {

    public ErrorRetryListener listener = null;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.view_player_error, this);
        // The method reference defers to onRetryClick, which reads listener at click time, so a
        // listener set after construction still takes effect.
        rootView.findViewById(R.id.retry).setOnClickListener(this::onRetryClick);
    }

    private void onRetryClick(View v) {
        if (listener != null) listener.onRetry();
    }

    /**
     * Replaces any earlier listener; passing null turns retry clicks off.
     */
    public void setOnRetryClickListener(ErrorRetryListener l) {
        listener = l;
    }

    public interface ErrorRetryListener {
        void onRetry();
    }
}
