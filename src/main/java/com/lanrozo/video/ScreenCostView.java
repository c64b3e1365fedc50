/*
 * A panel inflated from layout_screen_cost with an exit label, hidden at first. It implements the
 * player's control component interface but does nothing in each player callback. Its visibility is
 * therefore set only by the host and by its own exit label.
 */
package com.lanrozo.video;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import com.lanrozo.R;

public class ScreenCostView extends LinearLayout implements IControlComponent {


    public TextView exitView;

    public ScreenCostView(@NonNull Context context) {
        this(context, null);
    }

    public ScreenCostView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScreenCostView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Starts hidden and clickable, so once the host shows it, taps are consumed here instead of
     * reaching views underneath.
     */
    private void initView(Context context) {
        setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.layout_screen_cost, this);
        exitView = findViewById(R.id.tv_exit);
        setClickable(true);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        // noop
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // noop
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // noop
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // noop
    }

    @Override
    public void setProgress(int duration, int position) {
        // noop
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // noop
    }

    /**
     * The exit label hides this panel before forwarding the click; with a null listener it only
     * hides.
     */
    public void setExitScreenCost(OnClickListener listener) {
        exitView.setOnClickListener(v -> {
            setVisibility(GONE);
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }
}
