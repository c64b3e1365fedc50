/*
 * A danmaku view that builds its rendering configuration and an empty parser at construction, so
 * it holds no items until text is pushed through addDanmaku. prepareDanmaku passes both to the
 * library's prepare, and the prepared callback starts drawing at once. Each added item is timed at
 * the view's current time and styled by a numeric role.
 */
package com.lanrozo.video.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import master.flame.danmaku.ui.widget.DanmakuView;

import java.util.HashMap;

import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import unnamed.DensityUtil;

/**
 * 弹幕View
 */
public class MyDanmakuView extends DanmakuView {
    public BaseDanmakuParser danmakuFactory;
    public DanmakuContext danmakuConfig;


    public MyDanmakuView(@NonNull Context context) {
        this(context, null);
    }

    public MyDanmakuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyDanmakuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDanmaku();
    }

    private void initDanmaku() {
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(1, 5); // 类型1最多显示5行
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);

        danmakuConfig = DanmakuContext.create()
                .setDanmakuStyle(2, 3f)  //设置描边样式  3
                .setDuplicateMergingEnabled(false) //是否显示Bitmap弹幕
                .setScrollSpeedFactor(1.2f) //设置弹幕滚动速度系数,只对滚动弹幕有效
                .setScaleTextSize(1.2f) //设置缩放倍数
                .setMaximumLines(maxLinesPair)//设置最大行数
                .preventOverlapping(overlappingEnablePair)//设置是否禁止重叠
                .setDanmakuMargin(40);  //设置弹幕上下间距


        danmakuFactory = new BaseDanmakuParser() {
            @Override
            public Danmakus parse() {
                return new Danmakus();
            }
        };

        setCallback(new DrawHandler.Callback() {
            @Override
            public void danmakuShown(BaseDanmaku danmaku) {

            }

            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void drawingFinished() {

            }

            @Override
            public void prepared() {
                // Drawing starts as soon as preparation finishes, so callers only need to call
                // prepareDanmaku.
                start();
            }
        });

        enableDanmakuDrawingCache(true);
    }

    /**
     * Must be called before added items can be drawn; it uses the config and parser built in
     * initDanmaku.
     */
    public void prepareDanmaku() {
        prepare(danmakuFactory, danmakuConfig);
    }

    public void addDanmaku(String text, int role) {
        // Type 1 is the same type capped at five lines in initDanmaku. If the factory returns
        // null, the text is dropped without notice.
        BaseDanmaku danmaku = danmakuConfig.mDanmakuFactory.createDanmaku(1);
        if (danmaku == null) return;
        danmaku.text = text;
        danmaku.isLive = true; //防刷屏
        danmaku.padding = 8;
        // Stamped with the view's current time so the item is shown immediately rather than
        // scheduled for later.
        danmaku.setTime(getCurrentTime());//初始化时间
        // Converts 14sp to pixels for the current display.
        danmaku.textSize = DensityUtil.sp2px(getContext(), 14f);

        // Role 1 gets white text with an accent-colored border, role 2 gets accent-colored text
        // with no border, and any other role gets plain white text. All roles get a gray shadow.
        if (role == 1) {
            danmaku.textColor = Color.WHITE;
            danmaku.borderColor = Color.parseColor("#ff654f");
        } else if (role == 2) {
            danmaku.textColor = Color.parseColor("#ff654f");
            danmaku.borderColor = Color.TRANSPARENT;
        } else {
            danmaku.textColor = Color.WHITE;
            danmaku.borderColor = Color.TRANSPARENT;
        }
        danmaku.textShadowColor = Color.GRAY;
        addDanmaku(danmaku);
    }
}
