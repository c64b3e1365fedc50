/*
 * Inflates the buffering layout into this FrameLayout and keeps a handle on its net_speed
 * TextView. Callers write the percent or speed figure through setPercent, which passes the text
 * straight to that view.
 */
package com.lanrozo.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanrozo.R;

/**
 * Buffering indicator with the buffered percent (or speed) text below it.
 */
public class BufferLoadingView extends FrameLayout {

    public TextView percentText;

    public BufferLoadingView(Context context) {
        this(context, null);
    }

    public BufferLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BufferLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this as root, inflate attaches the layout and returns this view, so findViewById
        // searches the new children. If net_speed is missing from the layout, percentText is null
        // and setPercent throws.
        percentText = inflater.inflate(R.layout.view_player_loading, this).findViewById(R.id.net_speed);
    }

    public void setPercent(String percent) {
        percentText.setText(percent);
    }
}
