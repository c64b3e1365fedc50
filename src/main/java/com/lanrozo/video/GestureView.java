/*
 * Overlay that shows feedback while the player handles slide gestures for position, brightness and
 * volume. attach stores the ControlWrapper, and that must happen before a slide starts, because
 * onStartSlide calls it. When a slide starts, the centre panel appears and the other controls are
 * hidden. Each change callback then sets the panel's orientation, icon and text. When the slide
 * stops, the view posts itself as a Runnable that hides the panel 2000 ms later; that task is
 * cancelled if a new slide starts or the view detaches. The visibility of the whole view follows
 * the play state.
 */
package com.lanrozo.video;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IGestureComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;
import com.lanrozo.R;

import java.util.Locale;

/**
 * Implements Runnable so that the view itself is the delayed task that hides the panel.
 */
public class GestureView extends FrameLayout implements IGestureComponent, Runnable {
    public ImageView icon;
    public TextView percentText;
    public LinearLayout centerContainer;
    /**
     * Null until attach is called.
     */
    public ControlWrapper controlWrapper;

    public GestureView(@NonNull Context context) {
        this(context, null);
    }

    public GestureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        // Stays hidden until onPlayStateChanged makes it visible.
        setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.layout_layout_gesture_control_view, this);
        icon = findViewById(R.id.iv_icon);
        percentText = findViewById(R.id.tv_percent);
        centerContainer = findViewById(R.id.center_container);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * View出现和消失的时候会被调用
     * @param isVisible
     * @param animation 出现或消失时的动画
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation animation) {

    }

    /**
     * 播放状态改变时会被调用
     * @param playState
     */
    @Override
    public void onPlayStateChanged(int playState) {
        // The listed play states hide the whole gesture overlay; every other state shows it.
        switch (playState){
            case 0:
            case 8:
            case 1:
            case 2:
            case -1:
            case 5:
                setVisibility(GONE);
                break;
            default:
                setVisibility(VISIBLE);
        }
    }

    /**
     * 播放器状态改变时会被调用
     * @param playerState
     */
    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    /**
     * 设置播放进度
     * @param duration 总时长
     * @param position 当前时长
     */
    @Override
    public void setProgress(int duration, int position) {

    }

    /**
     *
     * @param isLock 是否锁定播放器
     */
    @Override
    public void onLockStateChanged(boolean isLock) {

    }

    @Override
    public void onStartSlide() {
        // Without this, a hide posted by the previous slide could close the panel in the middle of
        // the new gesture.
        removeCallbacks(this);//取消尚未执行的延时隐藏操作
        controlWrapper.hide();
        centerContainer.setVisibility(VISIBLE);
    }

    @Override
    public void onStopSlide() {
        // Keeps the panel on screen for 2000 ms after the slide ends; run() then hides it.
        postDelayed(this, 2000);
    }

    /**
     * 滑动中改变播放位置
     * @param newPosition 新的播放位置
     * @param duration 视频总时长
     */
    @Override
    public void onPositionChange(int newPosition, int oldPosition, int duration) {
        // Position feedback stacks the icon above the text.
        centerContainer.setOrientation(LinearLayout.VERTICAL);
        // Equal positions fall to the rewind icon.
        if (newPosition > oldPosition) {
            icon.setImageResource(R.drawable.player_ic_action_fast_forward);
        } else {
            icon.setImageResource(R.drawable.player_ic_action_fast_rewind);
        }
        // Shows "new/total", with both times formatted by PlayerUtils.stringForTime.
        percentText.setText(String.format("%s/%s",
                PlayerUtils.stringForTime(newPosition), PlayerUtils.stringForTime(duration)));
    }

    /**
     * 滑动中调整亮度
     *
     * @param percent 亮度百分比 0-100
     */
    @Override
    public void onBrightnessChange(int percent) {
        // Brightness and volume place the icon beside the percentage.
        centerContainer.setOrientation(LinearLayout.HORIZONTAL);
        icon.setImageResource(R.drawable.player_ic_action_brightness);
        // "%d%%" prints a literal percent sign, so 40 shows as "40%".
        percentText.setText(String.format(Locale.getDefault(), "%d%%", percent));
    }

    /**
     * 滑动中改变音量
     *
     * @param percent 音量百分比 0-100
     */
    @Override
    public void onVolumeChange(int percent) {
        centerContainer.setOrientation(LinearLayout.HORIZONTAL);
        // A value of 0 or less shows the muted icon.
        if (percent <= 0) {
            icon.setImageResource(R.drawable.player_ic_action_volume_off);
        } else {
            icon.setImageResource(R.drawable.player_ic_action_volume_up);
        }
        percentText.setText(String.format(Locale.getDefault(), "%d%%", percent));
    }

    @Override
    public void run() {
        // Hides only the centre panel; the view's own visibility is left to onPlayStateChanged.
        centerContainer.setVisibility(GONE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending hide so that it does not run after the view leaves the window.
        removeCallbacks(this);
    }
}
