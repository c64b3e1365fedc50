/*
 * Builds the on-demand player's overlay from two layouts and exposes their widgets as public
 * fields for a controller to drive. The controller toggles the toolbars with showControls and
 * hideControls, calls switchMode when the screen mode changes, and calls updateProgress on each
 * progress tick. Button clicks reach one ControlViewListener, while seek-bar drags go to whatever
 * SeekBar listener was set.
 */
package com.lanrozo.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrozo.R;

import unnamed.ClickUtils;
import unnamed.LiveColumnLauncher;

/**
 * 点播的控制界面: 顶部(标题,声音,分享,更多)和底部(进度,时间,全屏)工具栏
 */
public class VodControlView extends FrameLayout implements View.OnClickListener {
    public TextView titleView;
    public View topContainer;
    public View bottomContainer;
    public ProgressBar bottomProgress;
    public TextView currentTimeView;
    public TextView totalTimeView;
    public SeekBar seekBar;
    public ImageButton fullscreenButton;
    public ImageButton shareButton;

    public ControlViewListener controlListener;

    public VodControlView(@NonNull Context context) {
        this(context, null);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both layouts are inflated into this FrameLayout in turn, with the bottom bar added last,
        // so the ids looked up below may come from either layout.
        inflate(context, R.layout.view_player_vod_control, this);
        inflate(context, R.layout.layout_vod_bottombar, this);
        titleView = findViewById(R.id.tv_title);
        topContainer = findViewById(R.id.top_container);
        bottomContainer = findViewById(R.id.bot_container);
        bottomProgress = findViewById(R.id.bottom_progress);
        currentTimeView = findViewById(R.id.curr_time);
        totalTimeView = findViewById(R.id.total_time);
        seekBar = findViewById(R.id.seekBar);
        fullscreenButton = findViewById(R.id.ib_full);
        shareButton = findViewById(R.id.ib_share);
        // All four buttons share onClick, which picks the action by view id.
        shareButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        findViewById(R.id.ib_voice).setOnClickListener(this);
        findViewById(R.id.ib_more).setOnClickListener(this);
    }

    /**
     * 显示底部,顶部工具栏
     */
    public void showControls(Animation animation) {
        topContainer.setVisibility(VISIBLE);
        bottomContainer.setVisibility(VISIBLE);
        // The thin bottom progress bar is hidden while the full toolbars show; hideControls with
        // isAll false brings it back.
        bottomProgress.setVisibility(GONE);
        if (animation != null) {
            topContainer.startAnimation(animation);
            bottomContainer.startAnimation(animation);
        }
    }

    /**
     * 隐藏底部,顶部工具栏
     *
     * @param isAll 是否隐藏所有 true->连底部进度条一起隐藏  false->显示底部进度条
     */
    public void hideControls(Animation animation, boolean isAll) {
        topContainer.setVisibility(GONE);
        bottomContainer.setVisibility(GONE);
        if (animation != null) {
            topContainer.startAnimation(animation);
            bottomContainer.startAnimation(animation);
        }
        if (isAll) {
            bottomProgress.setVisibility(GONE);
        } else {
            // While the toolbars leave, the bottom progress bar fades in over 300 ms.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(300);
            bottomProgress.startAnimation(alphaAnimation);
            bottomProgress.setVisibility(VISIBLE);
        }
    }

    /**
     * 全屏时显示标题和分享,隐藏全屏按钮;竖屏时相反
     */
    public void switchMode(boolean isFullScreen) {
        fullscreenButton.setVisibility(isFullScreen ? GONE : VISIBLE);
        // INVISIBLE keeps the title's space in the layout while it is hidden.
        titleView.setVisibility(isFullScreen ? VISIBLE : INVISIBLE);
        shareButton.setVisibility(isFullScreen ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void updateProgress(int duration, int position, int bufferPercentage) {
        if (duration > 0) {
            seekBar.setEnabled(true);
            // Scales the position to the seek bar's range: duration 200000, position 50000 and max
            // 1000 give 250. Multiplying by 1.0 first avoids integer division to 0. The bottom bar
            // gets the same value, so both bars need the same max.
            int pos = (int) (position * 1.0 / duration * seekBar.getMax());
            seekBar.setProgress(pos);
            bottomProgress.setProgress(pos);
        } else seekBar.setEnabled(false);
        // From 95 percent buffered onward, both secondary bars are drawn full.
        if (bufferPercentage >= 95) {
            seekBar.setSecondaryProgress(seekBar.getMax());
            bottomProgress.setSecondaryProgress(bottomProgress.getMax());
        } else {
            // Multiplying the percent by 10 assumes a bar max of 1000, so 40 percent gives 400.
            seekBar.setSecondaryProgress(bufferPercentage * 10);
            bottomProgress.setSecondaryProgress(bufferPercentage * 10);
        }
        totalTimeView.setText(LiveColumnLauncher.formatDuration(duration));
        currentTimeView.setText(LiveColumnLauncher.formatDuration(position));
    }

    public void setCurrentTime(long currentTime) {
        // The value is narrowed to int before formatting, as updateProgress's arguments already
        // are.
        currentTimeView.setText(LiveColumnLauncher.formatDuration((int) currentTime));
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped when no listener is set or when ClickUtils.isFastClick(v) returns
        // true.
        if (controlListener == null || ClickUtils.isFastClick(v)) return;
        int id = v.getId();
        if (id == R.id.ib_share) {
            controlListener.onShareClick();
        } else if (id == R.id.ib_voice) {
            controlListener.onVoiceClick();
        } else if (id == R.id.ib_more) {
            controlListener.onMoreClick();
        } else if (id == R.id.ib_full) {
            controlListener.onFullscreenClick();
        }
    }

    public void setOnControlViewClickListener(ControlViewListener listener) {
        this.controlListener = listener;
    }

    /**
     * The caller's listener handles user drags, while updateProgress keeps setting the progress
     * from code.
     */
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener l) {
        seekBar.setOnSeekBarChangeListener(l);
    }

    /**
     * 全屏,分享,声音,更多按钮事件监听
     */
    public interface ControlViewListener {
        void onFullscreenClick(); // 点击全屏

        void onShareClick();// 点击分享

        void onVoiceClick();// 点击声音(切换音频)

        void onMoreClick();// 点击更多(倍速,定时)
    }
}
