/*
 * Drives the overlay of a video player that runs either as a live stream or as ordinary seekable
 * playback, chosen by setPlayType, which sets isLive. The constructor finds the views and then
 * wires clicks. Button clicks, the control view's callbacks and the tips view lead either to
 * player actions on mControlWrapper or out to a LiveCallback. Player events arrive through
 * onPlayStateChanged, onPlayerStateChanged, onVisibilityChanged and setProgress, which show or
 * hide the cover, start, lock and control widgets. Start-button, progress and seek work is skipped
 * while isLive is true, and danmaku exist only in live mode.
 */
package com.lanrozo.video.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lanrozo.R;
import com.lanrozo.video.BaseController;
import com.lanrozo.video.view.LiveControlView;
import com.lanrozo.video.view.MyDanmakuView;
import com.lanrozo.video.view.TipsView;

import unnamed.BlurTransformation;
import unnamed.DensityUtil;
import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.ToastUtils;
import unnamed.UserPrefs;

import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * 直播播放控制器
 *
 */
public class LiveController extends BaseController implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Cover image: setThumb and several play states show it, and only play state 3 hides it.
     */
    public ImageView thumbView;

    /**
     * Created only by setPlayType(true), so it is null otherwise and every use checks for null
     * first.
     */
    public MyDanmakuView danmakuView;
    public ImageButton startButton;
    public LiveControlView controlView;
    public ImageButton lockButton;
    public ImageButton backButton;

    /**
     * True while the user drags the seek bar; setProgress returns early then, so progress updates
     * do not move the thumb out from under the drag.
     */
    public boolean isTracking;

    /**
     * Set only by setPlayType; when true, the start button, progress display and seek handling are
     * left untouched throughout this class.
     */
    public boolean isLive;

    /**
     * Events passed out to the host. Every call site checks liveCallback for null, so with no
     * callback set these events are simply dropped.
     */
    public interface LiveCallback {
        void onBackClicked();

        void onSwitchClicked();

        void onPlayClicked();

        void onCloseClicked();
    }

    public LiveCallback liveCallback;

    public LiveController(@NonNull Context context) {
        super(context);
        // Views must be found before bindListeners runs, because it calls setters on these fields
        // and would throw on null ones.
        bindViews();
        bindListeners();
    }

    public final void bindViews() {
        thumbView = findViewById(R.id.thumb);
        lockButton = findViewById(R.id.lock);
        startButton = findViewById(R.id.ib_start);
        backButton = findViewById(R.id.ib_back);
        tipView = findViewById(R.id.tip_view);
        controlView = findViewById(R.id.control_view);
    }

    public final void bindListeners() {
        lockButton.setOnClickListener(this);
        startButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        controlView.setOnControlViewClickListener(new LiveControlView.ControlViewListener() {
            @Override
            public void onVoiceClick() {
                // The voice click is forwarded to the host as onBackClicked.
                if (liveCallback != null) {
                    liveCallback.onBackClicked();
                }
            }

            @Override
            public void onFullscreenClick() {
                startFullScreen();
            }

            @Override
            public void onShareClick() {
                // The share click is forwarded to the host as onSwitchClicked.
                if (liveCallback != null) {
                    liveCallback.onSwitchClicked();
                }
            }

            @Override
            public void onInputClick() {
                // The controls are hidden before the host receives onCloseClicked.
                hide();
                if (liveCallback != null) {
                    liveCallback.onCloseClicked();
                }
            }

            @Override
            public void onDanmuClick() {
                // Toggles the effective state, not the stored preference: outside full screen
                // shouldShowDanmaku returns false, so a click there always stores true.
                boolean isShow = shouldShowDanmaku();
                updateShow(!isShow);
                controlView.setShowDanmuku(!isShow);
            }
        });
        tipView.setOnTipClickListener(new TipsView.TipListener() {
            @Override
            public void onContinuePlay() {
                // The mobile-network flag is set on the shared VideoViewManager instance, not on
                // this controller, before playback restarts.
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                mControlWrapper.start();
            }

            @Override
            public void onStopPlay() {
                finishActivity();
            }

            @Override
            public void onTipAction(boolean retry) {
                // The retry flag from the tip is passed straight to replay.
                mControlWrapper.replay(retry);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_live_controller;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lock) {
            mControlWrapper.toggleLockState();
        } else if (id == R.id.ib_start) {
            togglePlay();
        } else if (id == R.id.ib_back) {
            // While locked, back only shows a toast. Otherwise it leaves full screen first and
            // finishes the activity only from the normal view, so from full screen it takes two
            // presses.
            if (isLocked()) {
                ToastUtils.show(getContext(), "请先解锁屏幕");
                return;
            }
            if (mControlWrapper.isFullScreen()) {
                stopFullScreen();
            } else {
                finishActivity();
            }
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the controls without animation and selects the lock button; unlocking
        // shows them again. In live mode the start button keeps its visibility either way.
        if (isLocked) {
            if(!isLive) {
                startButton.setVisibility(View.GONE);
            }
            controlView.hideControls(null, false);
            lockButton.setSelected(true);
            Toast.makeText(getContext(), R.string.player_locked, Toast.LENGTH_SHORT).show();
        } else {
            if (!isLive) {
                startButton.setVisibility(View.VISIBLE);
            }
            controlView.showControls(null);
            lockButton.setSelected(false);
            Toast.makeText(getContext(), R.string.player_unlocked, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // The superclass handles the state first; the cases below then adjust widgets by state
        // number. States with no case here, such as 2, leave the widgets as they are.
        super.onPlayStateChanged(playState);
        switch (playState) {
            case -1: {
                if (!isLive) {
                    startButton.setVisibility(View.GONE);
                }
                thumbView.setVisibility(View.VISIBLE);
                controlView.hideControls(null, true);
                lockButton.setSelected(false);
                lockButton.setVisibility(View.GONE);
                break;
            }
            case 0: {
                thumbView.setVisibility(View.VISIBLE);
                if (!isLive) {
                    controlView.updateProgress(0, 0, 0);
                }
                controlView.hideControls(null, true);
                if (!isLive) {
                    startButton.setVisibility(View.GONE);
                }
                lockButton.setSelected(false);
                // The danmaku view exists only in live mode, where state 0 releases it.
                if (danmakuView != null) {
                    danmakuView.release();
                }
                break;
            }
            case 1: {
                thumbView.setVisibility(View.VISIBLE);
                controlView.hideControls(null, true);
                if(!isLive) {
                    startButton.setVisibility(View.GONE);
                }
                lockButton.setVisibility(View.GONE);
                break;
            }
            case 3: {
                thumbView.setVisibility(View.GONE);
                // State 3 hides the cover. For non-live playback it also sets the pause icon and
                // restarts progress. The controls follow the wrapper's showing flag, and danmaku
                // are prepared when the view exists.
                if (!isLive) {
                    startButton.setImageResource(R.drawable.video_pause_click_selector);
                }
                if(!isLive) {
                    mControlWrapper.startProgress();
                }
                if (mControlWrapper.isShowing()) {
                    controlView.showControls(null);
                } else {
                    controlView.hideControls(null, false);
                }
                if(danmakuView!=null)
                danmakuView.prepareDanmaku();
                break;
            }
            case 4: {
                if (!isLive) {
                    startButton.setImageResource(R.drawable.video_play_click_selector);
                }
                break;
            }
            case 5: {
                if (!isLive) {
                    controlView.updateProgress(0, 0, 0);
                }
                controlView.hideControls(null, true);
                thumbView.setVisibility(View.VISIBLE);
                lockButton.setVisibility(View.GONE);
                lockButton.setSelected(false);
                if (!isLive) {
                    startButton.setVisibility(View.GONE);
                }
                // State 5 also notifies the host through onPlayClicked.
                if (liveCallback != null) {
                    liveCallback.onPlayClicked();
                }
                break;
            }
            case 6: {
                if (!isLive) {
                    startButton.setVisibility(View.GONE);
                }
                break;
            }
            case 7: {
                // On state 7 the start button comes back only if the overlay is showing and the
                // player is not live, so a hidden overlay stays hidden.
                if (mControlWrapper.isShowing() && !isLive) {
                    startButton.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 8: {
                controlView.hideControls(null, true);
                if (!isLive) {
                    startButton.setVisibility(View.GONE);
                }
                lockButton.setSelected(false);
                lockButton.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        // Player state 10 always hides the lock button, while 11 shows it only when the overlay is
        // showing. Cutout margins are recomputed after every player state change because they
        // depend on the requested orientation.
        switch (playerState) {
            case 10:
                lockButton.setVisibility(View.GONE);
                controlView.switchMode(true);
                break;
            case 11:
                lockButton.setVisibility(isShowing() ? View.VISIBLE : View.GONE);
                controlView.switchMode(false);
                break;
        }
        updateCutoutMargins();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the shown time; the actual seek waits for onStopTrackingTouch.
        // For example, a duration of 120000 with progress 250 of max 1000 gives 30000.
        if (fromUser) {
            long duration = mControlWrapper.getDuration();
            long newPosition = (duration * progress) / seekBar.getMax();
            controlView.setCurrentTime(newPosition);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Pauses progress updates and auto-hide for the drag; onStopTrackingTouch restarts both.
        isTracking = true;
        mControlWrapper.stopProgress();
        mControlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = mControlWrapper.getDuration();
        // Uses the same proportion as onProgressChanged; the long result is narrowed to int for
        // seekTo.
        long newPosition = (duration * seekBar.getProgress()) / seekBar.getMax();
        mControlWrapper.seekTo((int) newPosition);
        // isTracking is cleared before progress restarts, so setProgress accepts the next update.
        isTracking = false;
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut();
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // The lock button follows overlay visibility only in full screen; outside it, its
        // visibility is left as it was.
        if (mControlWrapper.isFullScreen()) {
            lockButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            if (anim != null) {
                lockButton.startAnimation(anim);
            }
        }
        // While locked, only the lock button above reacts to visibility changes.
        if (!isLocked()) {
            if (isVisible) {
                // The start button is not shown in play state 6 or in live mode.
                if (playState != 6 && !isLive) {
                    startButton.setVisibility(View.VISIBLE);
                    if (anim != null) {
                        startButton.startAnimation(anim);
                    }
                }
                controlView.showControls(anim);
            } else {
                if (!isLive) {
                    // Only a start button that is visible gets hidden and animated, so no fade-out
                    // runs on a button that is already gone.
                    if (startButton.getVisibility() == View.VISIBLE) {
                        startButton.setVisibility(GONE);
                        if (anim != null) {
                            startButton.startAnimation(anim);
                        }
                    }

                }
                controlView.hideControls(anim, false);
            }
        }
    }

    public final void updateCutoutMargins() {
        // Needs the hosting activity; without one, the margins stay as laid out.
        if (mActivity == null) return;

        if (hasCutout()) {
            int orientation = mActivity.getRequestedOrientation();
            controlView.applyCutoutPadding(orientation, getCutoutHeight());

            // The back button's start margin is 12dp, plus the cutout height in either landscape
            // orientation. For example, with 12dp at 36 px and an 80 px cutout, it becomes 116 px.
            // In landscape the lock button's end margin becomes 24dp plus the cutout; in other
            // orientations it is not reset.
            int backStart = DensityUtil.dp2px(getContext(), 12f);
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                    orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                backStart += getCutoutHeight();
                FrameLayout.LayoutParams lockLp = (FrameLayout.LayoutParams) lockButton.getLayoutParams();
                lockLp.setMarginEnd(DensityUtil.dp2px(getContext(), 24f) + getCutoutHeight());
            }
            FrameLayout.LayoutParams backLp = (FrameLayout.LayoutParams) backButton.getLayoutParams();
            backLp.setMarginStart(backStart);
        }
    }

    public void sendDanmaku(String content, int role) {
        // Messages are dropped, not queued, while danmaku are hidden or outside live mode.
        if(danmakuView!=null && shouldShowDanmaku()){
            danmakuView.addDanmaku(content, role);
        }
    }

    public boolean shouldShowDanmaku() {
        // True only when the stored preference is on and the player is in full screen.
        return UserPrefs.INSTANCE.getDanmuShow()&&mControlWrapper.isFullScreen();
    }

    private void updateShow(boolean show) {
        UserPrefs.INSTANCE.setDanmuShow(show);
    }

    public final void finishActivity() {
        // Finishes only when the context is an Activity; otherwise nothing happens.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    public void setOnLiveCallback(LiveCallback onLiveCallback) {
        this.liveCallback = onLiveCallback;
    }

    public void setThumb(String cover) {
        // For non-live playback, the start button is also shown here if the overlay is showing.
        if (mControlWrapper.isShowing() && !isLive) {
            startButton.setVisibility(View.VISIBLE);
        }
        thumbView.setVisibility(View.VISIBLE);
        // Two image requests target thumbView: one through ImageLoader, with the default banner as
        // placeholder and error image, then a Glide load with BlurTransformation given 10f.
        new ImageLoader().load(getContext(), cover, new ImageOptions.Builder().placeholder(R.mipmap.icon_default_banner).error(R.mipmap.icon_default_banner).build())
                .into(thumbView);
        Glide.with(getContext()).load(cover).transform(new BlurTransformation(getContext(), 10f)).into(thumbView);
    }

    public void setTitle(String title) {
        controlView.setTitle(title);
    }

    public void setNum(int num) {
        // The count is passed on only in live mode and ignored otherwise.
        if (isLive) {
            controlView.setNum(num);
        }
    }

    public void setPlayType(boolean live) {
        // Each call with true creates another danmaku view, adds it and replaces the field. With
        // false, the seek listener is attached, so seek callbacks fire only for non-live playback.
        isLive = live;
        setCanChangePosition(!live);
        controlView.setBottomInfoBar(live);
        if (live) {
            danmakuView =  new MyDanmakuView(getContext());
            FrameLayout.LayoutParams danmu = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The danmaku layer fills the controller except for 50dp at the top and 100dp at the
            // bottom.
            danmu.setMargins(0,DensityUtil.dp2px(getContext(),50f),0,DensityUtil.dp2px(getContext(),100f));
            addView(danmakuView,danmu);
            controlView.setShowDanmuku(shouldShowDanmaku());
        } else {
            controlView.setOnSeekBarChangeListener(this);
        }
    }

    @Override
    public void setProgress(int duration, int position) {
        // Live streams and active drags never update the progress display.
        if (isTracking || isLive) {
            return;
        }
        controlView.updateProgress(duration, position, mControlWrapper.getBufferedPercentage());
    }
}
