/*
 * Overlays scrolling comments on the video as a player control component that follows the player's
 * states. Each constructor builds the same DanmakuContext and an adapter whose parse returns an
 * empty collection. The view therefore starts blank and shows only items pushed through
 * addDanmaku. The draw callback starts rendering as soon as preparation finishes. Play-state
 * changes prepare, pause, resume, clear or release the view. Mode changes show it only in
 * fullscreen, and only when the saved danmaku preference is on.
 */
package com.lanrozo.video;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import unnamed.UserPrefs;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;

import master.flame.danmaku.ui.widget.DanmakuView;

public class MyDanmakuView extends DanmakuView implements IControlComponent {
    /**
     * Rendering settings built in each constructor: style, scroll speed and text scale are set,
     * duplicate merging is off, null is passed for line limits and overlap rules, and the margin
     * is 40.
     */
    public DanmakuContext danmakuContext;
    /**
     * Parser handed to prepare in play state 1; it yields an empty Danmakus and is released on
     * detach.
     */
    public master.flame.danmaku.danmaku.parser.BaseDanmakuParser adapter;

    public MyDanmakuView(@NonNull Context context) {
        super(context);
        danmakuContext = DanmakuContext.create();
        danmakuContext
                .setDanmakuStyle(2, 3.0F)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setMaximumLines(null)
                .preventOverlapping(null)
                .setDanmakuMargin(40);
        adapter = new master.flame.danmaku.danmaku.parser.BaseDanmakuParser() {
            @Override
            public IDanmakus parse() {
                return new Danmakus();
            }
        };
        // Rendering begins from the prepared callback, so calling prepare in onPlayStateChanged is
        // enough to start drawing.
        setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                MyDanmakuView.this.start();
            }

            @Override
            public void drawingFinished() {

            }

            @Override
            public void danmakuShown(master.flame.danmaku.danmaku.model.BaseDanmaku danmaku) {

            }

            @Override
            public void updateTimer(master.flame.danmaku.danmaku.model.DanmakuTimer danmakus) {

            }
        });
        showFPS(false);
        enableDanmakuDrawingCache(true);
    }

    /**
     * 添加弹幕
     */
    public void addDanmaku(String content, int uid) {
        // Creates a type 1 item from the context's factory and returns quietly if none is
        // produced. The item is marked live and timed at the view's current time so it shows at
        // once. uid 1 gives white text with a colored border, uid 2 gives that color as text with
        // no border, and any other uid gives plain white text.
        master.flame.danmaku.danmaku.model.BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);
        if (danmaku == null) {
            return;
        }
        danmaku.text = content;
        danmaku.isLive = true;
        danmaku.setTime(getCurrentTime());
        danmaku.textSize = PlayerUtils.sp2px(getContext(), 12);
        if (uid == 1) {
            danmaku.textColor = Color.WHITE;
            danmaku.borderColor = Color.parseColor("#ff654f");
        } else if (uid == 2) {
            danmaku.textColor = Color.parseColor("#ff654f");
            danmaku.borderColor = Color.TRANSPARENT;
        } else {
            danmaku.textColor = Color.WHITE;
            danmaku.borderColor = Color.TRANSPARENT;
        }
        danmaku.textShadowColor = Color.GRAY;
        // Calls the base-class overload that takes a BaseDanmaku, not this String version.
        addDanmaku(danmaku);
    }

    /**
     * Releases the parser after the view itself has detached.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        adapter.release();
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // State 0 releases the view. State 1 stops an already prepared session before preparing
        // again, so each load starts fresh. State 3 resumes only when prepared and paused. State 4
        // pauses when prepared. State 5 clears both pending and on-screen items. Other states are
        // ignored.
        switch (playState) {
            case 0:
                release();
                break;
            case 1:
                if (isPrepared()) {
                    stop();
                }
                prepare(adapter, danmakuContext);
                break;
            case 3:
                if (isPrepared() && isPaused()) {
                    resume();
                }
                break;
            case 4:
                if (isPrepared()) {
                    pause();
                }
                break;
            case 5:
                clear();
                clearDanmakusOnScreen();
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Normal mode always hides the overlay; fullscreen shows it only when the preference
        // toggled by the controller's danmaku button is on.
        switch (playerState) {
            case 10:
                setVisibility(View.GONE);
                break;
            case 11:
                setVisibility(UserPrefs.INSTANCE.getDanmuShow() ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * Same setup as the one-argument constructor, with XML attributes passed to the base view.
     */
    public MyDanmakuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        danmakuContext = DanmakuContext.create();
        danmakuContext
                .setDanmakuStyle(2, 3.0F)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setMaximumLines(null)
                .preventOverlapping(null)
                .setDanmakuMargin(40);
        adapter = new master.flame.danmaku.danmaku.parser.BaseDanmakuParser() {
            @Override
            public IDanmakus parse() {
                return new Danmakus();
            }
        };
        setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                MyDanmakuView.this.start();
            }

            @Override
            public void drawingFinished() {

            }

            @Override
            public void danmakuShown(master.flame.danmaku.danmaku.model.BaseDanmaku danmaku) {

            }

            @Override
            public void updateTimer(master.flame.danmaku.danmaku.model.DanmakuTimer danmakus) {

            }
        });
        showFPS(false);
        enableDanmakuDrawingCache(true);
    }

    /**
     * Same setup again, also passing the default style attribute to the base view.
     */
    public MyDanmakuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        danmakuContext = DanmakuContext.create();
        danmakuContext
                .setDanmakuStyle(2, 3.0F)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setMaximumLines(null)
                .preventOverlapping(null)
                .setDanmakuMargin(40);
        adapter = new master.flame.danmaku.danmaku.parser.BaseDanmakuParser() {
            @Override
            public IDanmakus parse() {
                return new Danmakus();
            }
        };
        setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                MyDanmakuView.this.start();
            }

            @Override
            public void drawingFinished() {

            }

            @Override
            public void danmakuShown(master.flame.danmaku.danmaku.model.BaseDanmaku danmaku) {

            }

            @Override
            public void updateTimer(master.flame.danmaku.danmaku.model.DanmakuTimer danmakus) {

            }
        });
        showFPS(false);
        enableDanmakuDrawingCache(true);
    }

    //noop
    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    //noop
    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    //noop
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    //noop
    @Override
    public void setProgress(int duration, int position) {
    }
}
