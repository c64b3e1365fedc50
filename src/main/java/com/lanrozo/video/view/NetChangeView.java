/*
 * Shows a prompt with buttons to continue or stop playback and forwards each tap to a
 * NetChangeListener. The layout is inflated into this view at construction, and taps are ignored
 * while no listener is set. Hiding the view is left to whoever owns the listener.
 */
package com.lanrozo.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanrozo.R;

public class NetChangeView extends RelativeLayout {
    public NetChangeListener listener = null;

    public NetChangeView(Context context) {
        this(context, null);
    }

    public NetChangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // With this view passed as root, inflate attaches the layout here and returns this view
        // itself, so rootView is not a separate child.
        LayoutInflater inflater = (LayoutInflater) getContext().getApplicationContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.view_player_netchange, this);
        rootView.findViewById(R.id.continue_play).setOnClickListener(this::onContinueClick);
        rootView.findViewById(R.id.stop_play).setOnClickListener(this::onStopClick);
    }

    /**
     * 切换播放流程的流量播放点击事件
     */
    private void onContinueClick(View v) {
        if (listener != null) listener.onContinuePlay();
    }

    /**
     * 切换播放流程的停止播放点击事件
     */
    private void onStopClick(View v) {
        if (listener != null) listener.onStopPlay();
    }

    public void setOnNetChangeClickListener(NetChangeListener l) {
        listener = l;
    }

    public interface NetChangeListener {
        void onContinuePlay(); // 点击继续流量播放

        void onStopPlay();// 点击停止播放
    }
}
