/*
 * Controls on-demand video playback. The constructor binds the layout's views and routes clicks,
 * seek-bar drags, control-bar buttons and tip actions either to mControlWrapper or to the host's
 * OnVodCallback. Play-state changes arrive after BaseController has recorded playState and shown
 * the matching tip, then set the cover, start button, lock and control bars. Finished playback
 * either asks the host for the next episode or, under the stop-at-end timer, stops there. While
 * the user drags the seek bar, isTracking makes setProgress skip player updates until release,
 * when a single seek happens.
 */
package com.lanrozo.video.controller;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lanrozo.R;
import com.lanrozo.video.BaseController;
import com.lanrozo.video.view.ExtendView;
import com.lanrozo.video.view.TipsView;
import com.lanrozo.video.view.VodControlView;

import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.ToastUtils;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * 点播播放控制器: 封面和播放按钮,顶部/底部工具栏(VodControlView),锁屏,更多面板(ExtendView)
 * 和提示(TipsView)。宿主通过 OnVodCallback 处理切换音频、分享、下一集、进度和续播。
 */
public class VodController extends BaseController implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public ImageView thumbView;
    public ImageButton startButton;
    public ImageButton lockButton;
    public ImageButton backButton;
    public VodControlView controlView;
    public ExtendView extendView;

    /**
     * While true, setProgress drops player updates so the seek bar stays under the finger.
     */
    public boolean isTracking;

    /**
     * Every use is null-checked. Without a callback, share, voice, next and progress events are
     * ignored, and the start button only toggles play.
     */
    public OnVodCallback vodCallback;

    public interface OnVodCallback {
        void onSwitchAudio(); // 点击声音: 切换为音频播放

        void onShare(); // 点击分享

        void onNext(); // 本集播放完成: 播放下一集

        void onProgress(int duration, int position); // 播放进度

        void onPlayPosition(); // 点击封面上的播放: 续播上次的位置
    }

    public VodController(@NonNull Context context) {
        super(context);
        // These lookups run right after super(context) and need the layout from getLayoutId to be
        // in place by then.
        thumbView = findViewById(R.id.thumb);
        startButton = findViewById(R.id.ib_start);
        lockButton = findViewById(R.id.lock);
        backButton = findViewById(R.id.ib_back);
        // Assigns BaseController's tipView; until it is set, BaseController skips showing tips.
        tipView = findViewById(R.id.tip_view);
        controlView = findViewById(R.id.control_view);
        extendView = findViewById(R.id.extend_view);

        startButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        controlView.setOnSeekBarChangeListener(this);
        controlView.setOnControlViewClickListener(new VodControlView.ControlViewListener() {
            @Override
            public void onFullscreenClick() {
                toggleFullScreen();
            }

            @Override
            public void onShareClick() {
                if (vodCallback != null) vodCallback.onShare();
            }

            @Override
            public void onVoiceClick() {
                if (vodCallback != null) vodCallback.onSwitchAudio();
            }

            @Override
            public void onMoreClick() {
                // The controls are hidden first. The panel's orientation follows the current mode:
                // landscape in full screen, portrait otherwise.
                hide();
                extendView.show(mControlWrapper, mControlWrapper.isFullScreen()
                        ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT);
            }
        });
        tipView.setOnTipClickListener(new TipsView.TipListener() {
            @Override
            public void onContinuePlay() {
                // Allows mobile-network playback on the shared VideoViewManager before starting
                // again, so the start-abort network tip does not come back for this start.
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                mControlWrapper.start();
            }

            @Override
            public void onStopPlay() {
                // Finishes the host only when the context is an Activity; otherwise the tap does
                // nothing.
                if (getContext() instanceof Activity) ((Activity) getContext()).finish();
            }

            @Override
            public void onTipAction(boolean isReplay) {
                // The tip's flag is passed straight to replay.
                mControlWrapper.replay(isReplay);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_vod_controller;
    }

    /**
     * 手势(进度,亮度,音量)在竖屏时也可用
     */
    public void setupControls() {
        setEnableInNormal(true);
    }

    public void setOnVodCallback(OnVodCallback callback) {
        vodCallback = callback;
    }

    public void setTitle(String title) {
        controlView.setTitle(title);
    }

    public String getTitle() {
        // Reads the title back from the control view's title text, so it returns whatever setTitle
        // last set there.
        return controlView.titleView.getText().toString();
    }

    /**
     * 显示封面和播放按钮
     */
    public void setThumb(String cover) {
        // Shows the cover and start button whatever the current play state is.
        thumbView.setVisibility(VISIBLE);
        startButton.setVisibility(VISIBLE);
        new ImageLoader().load(getContext(), cover, new ImageOptions.Builder()
                .placeholder(R.mipmap.icon_default_banner).error(R.mipmap.icon_default_banner).build())
                .into(thumbView);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lock) {
            mControlWrapper.toggleLockState();
        } else if (id == R.id.ib_start) {
            // Before anything plays, the host picks what to play (the last course played).
            if (playState == VideoView.STATE_IDLE && vodCallback != null) {
                // Playback is not toggled in this case; starting playback is left to the host.
                vodCallback.onPlayPosition();
            } else {
                togglePlay();
            }
        } else if (id == R.id.ib_back) {
            // While locked, back only shows a toast. In full screen it leaves full screen first.
            // Otherwise an Activity host gets onBackPressed.
            if (isLocked()) {
                ToastUtils.show(getContext(), "请先解锁屏幕");
            } else if (mControlWrapper.isFullScreen()) {
                stopFullScreen();
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        }
    }

    @Override
    protected void onLockStateChanged(boolean isLocked) {
        // The lock button's selected state mirrors the lock, so it shows which way the next tap
        // goes.
        lockButton.setSelected(isLocked);
        if (isLocked) {
            startButton.setVisibility(GONE);
            controlView.hideControls(null, false);
        } else {
            controlView.showControls(null);
        }
        Toast.makeText(getContext(), isLocked ? R.string.player_locked : R.string.player_unlocked, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        // Calls super first so playState and the tip view are updated before the widgets below
        // change; onVisibilityChanged later reads that playState.
        super.onPlayStateChanged(playState);
        switch (playState) {
            case VideoView.STATE_IDLE:
                thumbView.setVisibility(VISIBLE);
                startButton.setVisibility(VISIBLE);
                startButton.setImageResource(R.drawable.video_play_click_selector);
                // Idle resets the displayed progress to zero and clears the lock selection,
                // leaving only the cover and its play button.
                controlView.updateProgress(0, 0, 0);
                controlView.hideControls(null, true);
                lockButton.setSelected(false);
                break;
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_START_ABORT:
            case VideoView.STATE_ERROR:
                // Preparing, start-abort and error hide the start button, bars and lock, so the
                // tip view shown by BaseController is what remains.
                startButton.setVisibility(GONE);
                controlView.hideControls(null, true);
                lockButton.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                thumbView.setVisibility(GONE);
                startButton.setImageResource(R.drawable.video_pause_click_selector);
                // Restarts the periodic progress updates that reach setProgress.
                mControlWrapper.startProgress();
                if (mControlWrapper.isShowing()) {
                    controlView.showControls(null);
                } else {
                    controlView.hideControls(null, false);
                }
                break;
            case VideoView.STATE_PAUSED:
                startButton.setImageResource(R.drawable.video_play_click_selector);
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                thumbView.setVisibility(VISIBLE);
                startButton.setVisibility(GONE);
                controlView.updateProgress(0, 0, 0);
                controlView.hideControls(null, true);
                lockButton.setVisibility(GONE);
                lockButton.setSelected(false);
                // The sleep timer "stop after this video" keeps the next video from starting.
                if (extendView.isStopAtEnd()) {
                    // In this branch onNext is not called, so no next episode is requested.
                    extendView.timeChoice = 1;
                } else if (vodCallback != null) {
                    vodCallback.onNext();
                }
                break;
            case VideoView.STATE_BUFFERING:
                startButton.setVisibility(GONE);
                break;
            case VideoView.STATE_BUFFERED:
                // After buffering, the start button returns only if the controls are currently
                // showing.
                if (mControlWrapper.isShowing()) startButton.setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    protected void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        // Only PLAYER_FULL_SCREEN counts as full screen; every other player state uses the normal
        // layout.
        boolean isFullScreen = playerState == VideoView.PLAYER_FULL_SCREEN;
        controlView.switchMode(isFullScreen);
        // The lock is visible only in full screen and only while the controls are showing.
        lockButton.setVisibility(isFullScreen && isShowing() ? VISIBLE : GONE);
        // The more panel is dismissed on every mode change, because its orientation was chosen
        // when it was shown.
        extendView.dismiss();
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Only in full screen does the lock follow the controls' visibility; in normal mode it is
        // left untouched.
        if (mControlWrapper.isFullScreen()) {
            lockButton.setVisibility(isVisible ? VISIBLE : GONE);
            if (anim != null) lockButton.startAnimation(anim);
        }
        // While locked, only the lock button reacts; the start button and bars stay hidden.
        if (isLocked()) return;
        if (isVisible) {
            // While buffering or preparing, the start button stays hidden and the tip view's
            // loading state shows instead.
            if (playState != VideoView.STATE_BUFFERING && playState != VideoView.STATE_PREPARING) {
                startButton.setVisibility(VISIBLE);
                if (anim != null) startButton.startAnimation(anim);
            }
            controlView.showControls(anim);
        } else {
            // In idle, the start button stays visible when the bars hide, so the cover keeps its
            // play button.
            if (playState != VideoView.STATE_IDLE) startButton.setVisibility(GONE);
            controlView.hideControls(anim, false);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            long duration = mControlWrapper.getDuration();
            // Only the time label follows the drag; no seek happens yet. For example, a duration
            // of 200000, a max of 1000 and progress 250 give 200000 * 250 / 1000 = 50000. Because
            // duration is a long, the product does not overflow int.
            controlView.setCurrentTime(duration * progress / seekBar.getMax());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isTracking = true;
        // Stops progress updates so they cannot move the bar under the finger, and stops fade-out
        // so the controls stay visible while dragging.
        mControlWrapper.stopProgress();
        mControlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = mControlWrapper.getDuration();
        // Seeks once on release, using the same scaling as onProgressChanged. Only then is
        // isTracking cleared and progress restarted.
        mControlWrapper.seekTo(duration * seekBar.getProgress() / seekBar.getMax());
        isTracking = false;
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut();
    }

    @Override
    protected void setProgress(int duration, int position) {
        // Skips updates during a drag; otherwise the player position would pull the bar back from
        // the finger.
        if (isTracking) return;
        controlView.updateProgress(duration, position, mControlWrapper.getBufferedPercentage());
        // The host receives every update that is not skipped, with the same duration and position
        // the bar was given.
        if (vodCallback != null) vodCallback.onProgress(duration, position);
    }
}
