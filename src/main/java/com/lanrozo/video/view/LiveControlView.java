/*
 * Builds the player's overlay controls: a top bar with title, viewer count, share and voice
 * buttons, plus a bottom bar in one of two styles (live, with input row and danmu toggle, or
 * on-demand, with seek bar, progress bar and time labels). The constructor inflates only the top
 * bar. setBottomInfoBar must run before showControls, hideControls, applyCutoutPadding or
 * switchMode, because those use bottomContainer and fullscreenButton without null checks. Clicks
 * on every bound button go through onClick to a single ControlViewListener. Progress updates take
 * effect only after the on-demand bar has been bound.
 */
package com.lanrozo.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrozo.R;

import unnamed.ClickUtils;
import unnamed.LiveColumnLauncher;

/**
 * 直播/点播通用的控制界面
 */

public class LiveControlView extends FrameLayout implements View.OnClickListener {
    public TextView titleView;
    public TextView numView;
    public View topContainer;
    public View bottomContainer;

    /**
     * Bound only by the live bottom bar; in on-demand mode these stay null, which is why callers
     * null-check them.
     */
    public View inputLayout;
    public ImageButton danmuButton;

    /**
     * Never assigned in this class, so switchMode changes it only if it was set from outside.
     */
    public ImageView liveIcon;
    /**
     * Bound only by the on-demand bottom bar; updateProgress does nothing while any of these four
     * is null.
     */
    public ProgressBar bottomProgress;
    public TextView currentTimeView;
    public TextView totalTimeView;
    public SeekBar seekBar;

    /**
     * Bound by setBottomInfoBar in both modes; stays null until then.
     */
    public ImageButton fullscreenButton;

    public ControlViewListener controlListener;

    public LiveControlView(@NonNull Context context) {
        this(context, null);
    }

    public LiveControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates only the top bar and routes the share and voice buttons to onClick. The bottom bar
     * is not part of this layout, so bottomContainer and fullscreenButton stay null until
     * setBottomInfoBar runs.
     */
    public final void initView(Context context) {
        inflate(context, R.layout.view_player_live_control, this);
        titleView = findViewById(R.id.tv_title);
        numView = findViewById(R.id.tv_num);
        ImageButton shareButton = findViewById(R.id.ib_share);

        ImageButton voiceButton = findViewById(R.id.ib_voice);

        topContainer = findViewById(R.id.top_container);

        shareButton.setOnClickListener(this);

        voiceButton.setOnClickListener(this);
    }

    /**
     * 显示底部,顶部工具栏
     *
     * @param animation 动画
     */
    public void showControls(Animation animation) {
        // The thin bottom progress bar is hidden while the full controls are visible. The same
        // Animation instance is started on both containers.
        topContainer.setVisibility(VISIBLE);
        bottomContainer.setVisibility(VISIBLE);
        if (bottomProgress != null) bottomProgress.setVisibility(GONE);
        if (animation != null) {
            topContainer.startAnimation(animation);
            bottomContainer.startAnimation(animation);
        }
    }

    /**
     * 隐藏底部,顶部工具栏
     *
     * @param animation 动画
     * @param isAll     是否隐藏所有 true->隐藏顶部,底部工具栏  false->只隐藏底部工具栏,显示底部进度条
     */
    public void hideControls(Animation animation, boolean isAll) {
        topContainer.setVisibility(GONE);
        bottomContainer.setVisibility(GONE);

        if (animation != null) {
            topContainer.startAnimation(animation);
            bottomContainer.startAnimation(animation);
        }

        // When isAll is false, the thin progress bar takes over from the hidden bottom bar and
        // fades from transparent to opaque over 300 ms. When isAll is true, it is hidden too.
        if (bottomProgress != null) {
            if (isAll) bottomProgress.setVisibility(GONE);
            else {
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(300);
                bottomProgress.startAnimation(alphaAnimation);
                bottomProgress.setVisibility(VISIBLE);
            }
        }
    }

    public void applyCutoutPadding(int orientation, int safeInset) {
        // Only orientation values 0 and 8 get the inset on both sides; any other value clears it.
        // Example: orientation 8 with safeInset 80 pads both bars by 80 px left and right, and
        // gives the progress bar 80 px side margins.
        int paddingSides = ((orientation == 0 || orientation == 8) ? safeInset : 0);
        if (bottomProgress != null) {
            FrameLayout.LayoutParams params = (LayoutParams) bottomProgress.getLayoutParams();
            params.setMargins(paddingSides, 0, paddingSides, 0);
        }
        topContainer.setPadding(paddingSides, 0, paddingSides, 0);
        bottomContainer.setPadding(paddingSides, 0, paddingSides, 0);
    }


    /**
     * 切换播放的模式
     *
     * @param isLive true–>直播模式 false–>点播模式
     */
    public void switchMode(boolean isLive) {
        // Live mode shows the fullscreen button and hides the title, input row and live icon;
        // on-demand mode does the reverse. INVISIBLE keeps a view's space in the layout, while
        // GONE releases it.
        fullscreenButton.setVisibility(isLive ? VISIBLE : GONE);
        titleView.setVisibility(isLive ? INVISIBLE : VISIBLE);
        if (inputLayout != null)
            inputLayout.setVisibility(isLive ? INVISIBLE : VISIBLE);
        if (liveIcon != null)
            liveIcon.setVisibility(isLive ? GONE : VISIBLE);

    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * 设置在线人数
     */
    public void setNum(int num) {
        // The string resource is a format pattern that takes num as its only argument.
        numView.setText(String.format(getContext().getString(R.string.live_online_count), num));
    }

    public void setShowDanmuku(boolean isShow) {
        // Selected state drives the button's look. The call is ignored in on-demand mode, where
        // the button is not bound.
        if (danmuButton != null) danmuButton.setSelected(isShow);
    }

    /**
     * 设置底部工具箱,直播模式/点播模式的样式是不一样的
     */
    public void setBottomInfoBar(boolean isLive) {
        // Inflates the chosen bar on top of the existing content and binds only that mode's
        // widgets; the other mode's fields keep whatever they held. Both layouts must provide
        // bot_container and ib_full, which are bound after the branch.
        if (isLive) {
            inflate(getContext(), R.layout.layout_live_bottombar, this);
            inputLayout = findViewById(R.id.ll_input);
            danmuButton = findViewById(R.id.ib_danmu);
            TextView inputButton = findViewById(R.id.input);
            danmuButton.setOnClickListener(this);
            inputButton.setOnClickListener(this);
            numView.setVisibility(VISIBLE);
        } else {
            inflate(getContext(), R.layout.layout_vod_bottombar, this);
            bottomProgress = findViewById(R.id.bottom_progress);
            currentTimeView = findViewById(R.id.curr_time);
            seekBar = findViewById(R.id.seekBar);
            totalTimeView = findViewById(R.id.total_time);
            numView.setVisibility(GONE);
        }
        bottomContainer = findViewById(R.id.bot_container);
        fullscreenButton = findViewById(R.id.ib_full);
        fullscreenButton.setOnClickListener(this);
    }


    public void updateProgress(int duration, int position, int bufferPercentage) {
        // Returns silently unless the on-demand bar is bound, so calling this in live mode has no
        // effect.
        if (seekBar == null || bottomProgress == null || totalTimeView == null || currentTimeView == null)
            return;
        // With a duration of 0 or less, the seek bar is disabled and keeps its last progress, but
        // the time labels are still rewritten below.
        if (duration > 0) { // 更新进度
            seekBar.setEnabled(true);
            // Computed in double so the ratio does not truncate to 0. Example: duration 200000,
            // position 50000 and max 1000 give 250. The same value goes to bottomProgress.
            int pos = (int) (position * 1.0 / duration * seekBar.getMax());
            seekBar.setProgress(pos);
            bottomProgress.setProgress(pos);
        } else seekBar.setEnabled(false);
        // 更新缓冲进度
        if (bufferPercentage >= 95) {
            // From 95 percent on, buffering counts as complete and each bar is filled to its own
            // max.
            seekBar.setSecondaryProgress(seekBar.getMax());
            bottomProgress.setSecondaryProgress(bottomProgress.getMax());
        } else {
            // Below that, the percentage is multiplied by 10 (for example, 40 gives 400), which
            // matches the real share only on a bar whose max is 1000.
            int bufferProgress = bufferPercentage * 10;
            seekBar.setSecondaryProgress(bufferProgress);
            bottomProgress.setSecondaryProgress(bufferProgress);
        }
        totalTimeView.setText(LiveColumnLauncher.formatDuration(duration));
        currentTimeView.setText(LiveColumnLauncher.formatDuration(position));
    }

    public void setCurrentTime(long currentTime) {
        // The long is narrowed to int before formatting, the same type used for updateProgress
        // positions.
        if (currentTimeView != null)
            currentTimeView.setText(LiveColumnLauncher.formatDuration((int) currentTime));
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped when no listener is set or when ClickUtils reports a fast repeated
        // click. Ids not listed below fall through with no action.
        if (controlListener == null || ClickUtils.isFastClick(v)) return;
        switch (v.getId()) {
            case R.id.ib_share:
                controlListener.onShareClick();
                break;
            case R.id.ib_danmu:
                controlListener.onDanmuClick();
                break;
            case R.id.input:
                controlListener.onInputClick();
                break;
            case R.id.ib_voice:
                controlListener.onVoiceClick();
                break;
            case R.id.ib_full:
                controlListener.onFullscreenClick();
                break;
        }
    }

    public void setOnControlViewClickListener(ControlViewListener listener) {
        this.controlListener = listener;
    }

    /**
     * Takes effect only if the on-demand bar was inflated before this call; otherwise the listener
     * is discarded.
     */
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        if (seekBar != null) seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
    }

    /**
     * 全屏,分享,弹幕按钮事件监听
     */
    public interface ControlViewListener {
        void onFullscreenClick(); // 点击全屏

        void onShareClick();// 点击分享

        void onInputClick(); // 点击输入框

        void onDanmuClick(); // 点击弹幕开关

        void onVoiceClick();// 点击声音开关
    }
}
