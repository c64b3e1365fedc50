/*
 * Shows a screen-casting bar with an exit control and a navigation button, each forwarded to a
 * ScreenCostListener. The layout is inflated into this view at construction.
 */
package com.lanrozo.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrozo.R;

/**
 * 屏幕投射
 */
public class ScreenCostView extends LinearLayout {

    public ScreenCostListener listener;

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

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_screen_cost, this);
        findViewById(R.id.tv_exit).setOnClickListener(this::onExitClick);
        findViewById(R.id.ib_navigation).setOnClickListener(this::onNavigationButtonClick);
    }

    private void onExitClick(View v) {
        // Exit only calls the listener's hide method; this view does not change its own
        // visibility, and taps are ignored while no listener is set.
        if (listener != null) listener.hide();
    }

    private void onNavigationButtonClick(View v) {
        if (listener != null) listener.onNavigationClick();
    }

    public void setOnScreenCostClickListener(ScreenCostListener l) {
        listener = l;
    }

    public interface ScreenCostListener {
        void onNavigationClick(); // 点击导航按钮

        void hide();//点击退出投屏
    }
}
