/*
 * Overlay control component that lets the user pick a playback speed or a timer option. It starts
 * hidden; showMainMenu reveals the two entry buttons, and each entry button switches to
 * showSpeedMenu or showTimerMenu. Both submenus reuse the same option views and rebind their text,
 * selected state and click handlers every time they open. Tapping an option stores its index in
 * speedIndex or timerIndex, passes a value to the SpeedTimerListener if one is set, and hides the
 * overlay. Tapping the overlay background or any player state change also hides it.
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
import android.widget.TextView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import com.lanrozo.R;

/**
 * Shown and hidden through setVisibility alone; no animation is played here.
 */
public class AdjustView extends FrameLayout implements IControlComponent {
    /**
     * Entry buttons of the main menu; they are visible only while the main menu is shown.
     */
    public TextView timerButton;
    public TextView speedButton;
    /**
     * Rows shared by both submenus, so a click handler on a row always belongs to whichever
     * submenu was opened last.
     */
    public TextView option1, option2, option3, option4, option5;

    /**
     * Optional; while it is null, a selection still updates the index and closes the overlay.
     */
    public SpeedTimerListener speedTimerListener;

    // 当前选中的倍速选项（1-5），0 表示未选择
    public int speedIndex;
    // 当前选中的定时选项（1-4），0 表示未选择
    public int timerIndex;

    /**
     * onSpeedChanged receives the multiplier. onTimerChanged receives -1 or 0 for the first two
     * timer rows, and milliseconds for the other two.
     */
    public interface SpeedTimerListener{
        void onSpeedChanged(float speed);
        void onTimerChanged(long millis);
    }

    public AdjustView(Context context) {
        this(context, null);
    }

    public AdjustView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdjustView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The wrapper is not kept, because this component never drives the player itself.
     */
    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {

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

    }

    /**
     * Closes an open menu whenever the player state changes, whatever the new state is.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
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

    /**
     * Must run before any show method, because it assigns every view field that those methods
     * dereference.
     */
    private void initView(Context context){
        setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.layout_play_adjust_view, this);
        timerButton = findViewById(R.id.bn1);
        speedButton = findViewById(R.id.bn2);
        option1 = findViewById(R.id.tv1);
        option2 = findViewById(R.id.tv2);
        option3 = findViewById(R.id.tv3);
        option4 = findViewById(R.id.tv4);
        option5 = findViewById(R.id.tv5);

        timerButton.setOnClickListener(v -> showTimerMenu());
        speedButton.setOnClickListener(v -> showSpeedMenu());
        // A tap on the overlay outside the buttons dismisses it; child views with their own click
        // listeners consume their own taps.
        setOnClickListener(v -> setVisibility(GONE));
    }

    /**
     * Opening the main menu also hides any option rows left visible by an earlier submenu.
     */
    public void showMainMenu(){
        setVisibility(VISIBLE);

        timerButton.setVisibility(VISIBLE);
        speedButton.setVisibility(VISIBLE);

        option1.setVisibility(GONE);
        option2.setVisibility(GONE);
        option3.setVisibility(GONE);
        option4.setVisibility(GONE);
        option5.setVisibility(GONE);
    }

    public void showSpeedMenu(){
        setVisibility(VISIBLE);

        timerButton.setVisibility(GONE);
        speedButton.setVisibility(GONE);

        option1.setVisibility(VISIBLE);
        option2.setVisibility(VISIBLE);
        option3.setVisibility(VISIBLE);
        option4.setVisibility(VISIBLE);
        option5.setVisibility(VISIBLE);

        // Each label comes from R.string.num_x formatted with its multiplier, so the text and the
        // value sent in the matching handler must be kept in step by hand.
        option1.setText(String.format(getContext().getString(R.string.num_x), 0.5f));
        option2.setText(String.format(getContext().getString(R.string.num_x), 0.75f));
        option3.setText(String.format(getContext().getString(R.string.num_x), 1f));
        option4.setText(String.format(getContext().getString(R.string.num_x), 1.25f));
        option5.setText(String.format(getContext().getString(R.string.num_x), 1.5f));

        // Highlights at most one row; while speedIndex is still 0, none is selected.
        option1.setSelected(speedIndex == 1);
        option2.setSelected(speedIndex == 2);
        option3.setSelected(speedIndex == 3);
        option4.setSelected(speedIndex == 4);
        option5.setSelected(speedIndex == 5);

        // Each handler stores its index, notifies the listener, then hides the overlay; tapping
        // row 2, for example, sets speedIndex to 2 and sends 0.75f.
        option1.setOnClickListener(v -> {
            speedIndex = 1;
            if (speedTimerListener != null){
                speedTimerListener.onSpeedChanged(0.5f);
            }
            setVisibility(GONE);
        });
        option2.setOnClickListener(v -> {
            speedIndex = 2;
            if (speedTimerListener != null){
                speedTimerListener.onSpeedChanged(0.75f);
            }
            setVisibility(GONE);
        });
        option3.setOnClickListener(v -> {
            speedIndex = 3;
            if (speedTimerListener != null){
                speedTimerListener.onSpeedChanged(1f);
            }
            setVisibility(GONE);
        });
        option4.setOnClickListener(v -> {
            speedIndex = 4;
            if (speedTimerListener != null){
                speedTimerListener.onSpeedChanged(1.25f);
            }
            setVisibility(GONE);
        });
        option5.setOnClickListener(v -> {
            speedIndex = 5;
            if (speedTimerListener != null){
                speedTimerListener.onSpeedChanged(1.5f);
            }
            setVisibility(GONE);
        });
    }

    /**
     * Only four timer choices exist, so option5 is hidden.
     */
    public void showTimerMenu(){
        setVisibility(VISIBLE);

        timerButton.setVisibility(GONE);
        speedButton.setVisibility(GONE);

        option1.setVisibility(VISIBLE);
        option2.setVisibility(VISIBLE);
        option3.setVisibility(VISIBLE);
        option4.setVisibility(VISIBLE);
        option5.setVisibility(GONE);

        option1.setText(getContext().getString(R.string.not_open));
        option2.setText(getContext().getString(R.string.play_complete_current));
        option3.setText(getContext().getString(R.string._30_min));
        option4.setText(getContext().getString(R.string._60_min));

        // While timerIndex is still 0, no timer row is highlighted.
        option1.setSelected(timerIndex == 1);
        option2.setSelected(timerIndex == 2);
        option3.setSelected(timerIndex == 3);
        option4.setSelected(timerIndex == 4);

        // Row 1 sends -1 and row 2 sends 0, and the listener must tell these apart from real
        // durations.
        option1.setOnClickListener(v -> {
            timerIndex = 1;
            if (speedTimerListener != null){
                speedTimerListener.onTimerChanged(-1);
            }
            setVisibility(GONE);
        });
        option2.setOnClickListener(v -> {
            timerIndex = 2;
            if (speedTimerListener != null){
                speedTimerListener.onTimerChanged(0);
            }
            setVisibility(GONE);
        });
        option3.setOnClickListener(v -> {
            timerIndex = 3;
            if (speedTimerListener != null){
                // 1800000 ms = 30 × 60 × 1000, which is 30 minutes.
                speedTimerListener.onTimerChanged(1800000);
            }
            setVisibility(GONE);
        });
        option4.setOnClickListener(v -> {
            timerIndex = 4;
            if (speedTimerListener != null){
                // 3600000 ms is 60 minutes.
                speedTimerListener.onTimerChanged(3600000);
            }
            setVisibility(GONE);
        });
    }

    /**
     * Replaces any earlier listener; passing null stops all callbacks.
     */
    public void setOnSpeedTimerChangedListener(SpeedTimerListener listener){
        this.speedTimerListener = listener;
    }
}
