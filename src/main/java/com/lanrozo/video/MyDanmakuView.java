package com.lanrozo.video;

import a.b.h0;
import a.b.i0;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import app.common.util.UserUtils;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.util.PlayerUtils;

import f.a.a.c.c_2;
import f.a.a.d.b.m;
import f.a.a.d.b.s.d_2;
import f.a.a.d.b.s.f_2;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Barrage layer attached to the player as a control component. It reacts to play state and to full
 * screen. All three constructors repeat the same setup, so any change to it must be made in each.
 */
public class MyDanmakuView extends DanmakuView implements IControlComponent {
    public d_2 danmakuContext;
    public f.a.a.d.c.a_2 adapter;

    public MyDanmakuView(@h0 Context context) {
        super(context);
        danmakuContext = d_2.e();
        danmakuContext
                .H(2, 3.0F)
                .L(false)
                .X(1.2f)
                .W(1.2f)
                .S(null)
                .v(null)
                .G(40);
        adapter = new f.a.a.d.c.a_2() {
            @Override
            public m f() {
                return new f_2();
            }
        };
        // Drawing is started from the t callback. The other callbacks are ignored.
        setCallback(new c_2.d_2() {
            @Override
            public void t() {
                MyDanmakuView.this.start();
            }

            @Override
            public void o() {

            }

            @Override
            public void u(f.a.a.d.b.d_2 danmaku) {

            }

            @Override
            public void w(f.a.a.d.b.f_2 danmakus) {

            }
        });
        f(false);
        v(true);
    }

    /**
     * 添加弹幕
     */
    public void addDanmaku(String content, int uid) {
        // A null result means nothing is added.
        f.a.a.d.b.d_2 danmaku = danmakuContext.A.b(1);
        if (danmaku == null) {
            return;
        }
        danmaku.c = content;
        danmaku.z = true;
        // The barrage is stamped with the view's current time, so it appears right away.
        danmaku.G(getCurrentTime());
        danmaku.l = PlayerUtils.sp2px(getContext(), 12);
        // uid 1 and uid 2 get the #ff654f accent in different fields. Every other uid gets white
        // and transparent.
        if (uid == 1) {
            danmaku.g = Color.WHITE;
            danmaku.m = Color.parseColor("#ff654f");
        } else if (uid == 2) {
            danmaku.g = Color.parseColor("#ff654f");
            danmaku.m = Color.TRANSPARENT;
        } else {
            danmaku.g = Color.WHITE;
            danmaku.m = Color.TRANSPARENT;
        }
        danmaku.j = Color.GRAY;
        a(danmaku);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        adapter.g();
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // State 0 releases the view. State 1 stops it if needed and prepares it again with the
        // adapter. State 5 clears and stops it.
        switch (playState) {
            case 0:
                release();
                break;
            case 1:
                if (h()) {
                    H();
                }
                j(adapter, danmakuContext);
                break;
            case 3:
                // The view resumes only if both checks pass. Pause and resume mirror the player.
                if (h() && r()) {
                    resume();
                }
                break;
            case 4:
                if (h()) {
                    pause();
                }
                break;
            case 5:
                clear();
                p();
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        switch (playerState) {
            case 10:
                // The barrage is always hidden in normal mode. In full screen it follows
                // "is_open", defaulting to shown, which is the same key and default as
                // LiveController's switch.
                setVisibility(View.GONE);
                break;
            case 11:
                setVisibility(UserUtils.getBoolean(getContext(), "is_open", Boolean.TRUE) ? View.VISIBLE : View.GONE);
                break;
        }
    }

    public MyDanmakuView(@h0 Context context, @i0 AttributeSet attrs) {
        super(context, attrs);
        danmakuContext = d_2.e();
        danmakuContext
                .H(2, 3.0F)
                .L(false)
                .X(1.2f)
                .W(1.2f)
                .S(null)
                .v(null)
                .G(40);
        adapter = new f.a.a.d.c.a_2() {
            @Override
            public m f() {
                return new f_2();
            }
        };
        setCallback(new c_2.d_2() {
            @Override
            public void t() {
                MyDanmakuView.this.start();
            }

            @Override
            public void o() {

            }

            @Override
            public void u(f.a.a.d.b.d_2 danmaku) {

            }

            @Override
            public void w(f.a.a.d.b.f_2 danmakus) {

            }
        });
        f(false);
        v(true);
    }

    public MyDanmakuView(@h0 Context context, @i0 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        danmakuContext = d_2.e();
        danmakuContext
                .H(2, 3.0F)
                .L(false)
                .X(1.2f)
                .W(1.2f)
                .S(null)
                .v(null)
                .G(40);
        adapter = new f.a.a.d.c.a_2() {
            @Override
            public m f() {
                return new f_2();
            }
        };
        setCallback(new c_2.d_2() {
            @Override
            public void t() {
                MyDanmakuView.this.start();
            }

            @Override
            public void o() {

            }

            @Override
            public void u(f.a.a.d.b.d_2 danmaku) {

            }

            @Override
            public void w(f.a.a.d.b.f_2 danmakus) {

            }
        });
        f(false);
        v(true);
    }

    //noop
    @Override
    public void attach(@h0 ControlWrapper controlWrapper) {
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
