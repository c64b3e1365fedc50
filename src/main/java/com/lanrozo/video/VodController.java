/*
 * Drives the full player overlay. It has a top bar with back, title, share, track, screen and more
 * buttons, and a bottom bar with play, seek, time and full-screen controls. It also has a
 * thumbnail, a lock button and loading, error, replay and mobile-network layouts. Play-state codes
 * from the base class set the view arrangement. Player-state codes choose between the title and
 * share buttons on one side and the full button and total time on the other, then pad around a
 * display cutout. Show/hide and lock changes both go through animateControls, which does nothing
 * while the player is locked or controlsSuspended is set. Host code plugs in through setCallback,
 * setTitle, setCoverUri and setOnClickPlay, and receives clicks and progress through the callback.
 */
package com.lanrozo.video;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.DensityUtil;
import core.common.player.VodPlayer;

import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.VideoViewManager;
import xyz.doikki.videoplayer.util.PlayerUtils;
import com.lanrozo.R;

public class VodController extends GestureVideoController implements SeekBar.OnSeekBarChangeListener {
    public ImageButton lockButton;

    public ImageView thumbImage;

    public ImageButton startButton;

    public LinearLayout topContainer;

    public ImageButton backButton;

    public TextView titleText;

    public ImageButton shareButton;

    public LinearLayout bottomContainer;

    public ImageButton playButton;

    public TextView currTime;

    public ImageButton fullButton;

    public TextView totalTime;

    public SeekBar seekBar;

    public ProgressBar bottomProgress;

    public LinearLayout loadingLayout;

    public LinearLayout netLayout;

    public TextView netSpeed;

    public LinearLayout errorLayout;

    public TextView replayText;

    public boolean isTracking;
    /**
     * Set by suspendControls and cleared by resumeControls. While it is true, animateControls
     * leaves the top and bottom bars alone.
     */
    public boolean controlsSuspended;
    /**
     * Optional host listener. Every use is null-checked, so the buttons still work without one.
     */
    public VodPlayer.Callback callback;
    public int stateCode = 0;

    public VodController(@NonNull Context context) {
        this(context, null);
    }

    public VodController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VodController(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_standard_controller;
    }


    @Override
    public void initView() {
        super.initView();
        lockButton = findViewById(R.id.lock);
        lockButton.setOnClickListener(v -> mControlWrapper.toggleLockState());

        thumbImage = findViewById(R.id.thumb);
        startButton = findViewById(R.id.ib_start);
        topContainer = findViewById(R.id.top_container);
        backButton = findViewById(R.id.ib_back);
        titleText = findViewById(R.id.tv_title);
        ImageButton screenButton = findViewById(R.id.ib_screen);
        ImageButton voiceButton = findViewById(R.id.ib_voice);
        shareButton = findViewById(R.id.ib_share);
        ImageButton moreButton = findViewById(R.id.ib_more);
        // Back leaves full screen when the player is in it, and otherwise sends back to the
        // hosting Activity.
        backButton.setOnClickListener(v -> {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (mControlWrapper.isFullScreen()) {
                mControlWrapper.toggleFullScreen(activity);
            } else {
                activity.onBackPressed();
            }
        });
        voiceButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClickTrack();
            }
        });
        // After the callback is notified, the screen button is disabled for 2000 ms, so further
        // taps in that window are ignored.
        screenButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClickScreenCost();
            }
            screenButton.setEnabled(false);
            postDelayed(() -> screenButton.setEnabled(true), 2000);
        });
        shareButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClickShare();
            }
        });
        // More toggles the wrapper's show state before notifying the callback.
        moreButton.setOnClickListener(v -> {
            mControlWrapper.toggleShowState();
            if (callback != null) {
                callback.onClickMore();
            }
        });

        bottomContainer = findViewById(R.id.bot_container);
        playButton = findViewById(R.id.ib_play);
        currTime = findViewById(R.id.curr_time);
        fullButton = findViewById(R.id.ib_full);
        totalTime = findViewById(R.id.total_time);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        bottomProgress = findViewById(R.id.bottom_progress);
        playButton.setOnClickListener(v -> mControlWrapper.togglePlay());

        fullButton.setOnClickListener(v -> {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            mControlWrapper.toggleFullScreen(activity);
        });

        loadingLayout = findViewById(R.id.ll_loading);

        netLayout = findViewById(R.id.ll_net);
        netSpeed = findViewById(R.id.net_speed);
        // Continue on mobile data sets the global VideoViewManager flag before start is called, so
        // playback begins with mobile play already allowed.
        findViewById(R.id.continue_play).setOnClickListener(v -> {
            netLayout.setVisibility(GONE);
            VideoViewManager.instance().setPlayOnMobileNetwork(true);
            mControlWrapper.start();
        });
        findViewById(R.id.stop_play).setOnClickListener(v -> PlayerUtils.scanForActivity(getContext()).onBackPressed());

        errorLayout = findViewById(R.id.ll_error);
        // Retry passes false to replay, and the replay text below passes true; that boolean is
        // their only difference.
        findViewById(R.id.retry).setOnClickListener(v -> {
            errorLayout.setVisibility(GONE);
            mControlWrapper.replay(false);
        });

        replayText = findViewById(R.id.tv_replay);
        replayText.setOnClickListener(v -> {
            replayText.setVisibility(GONE);
            mControlWrapper.replay(true);
        });
    }

    @Override
    public boolean onBackPressed() {
        // While locked, back is consumed: the controls are shown with a lock hint toast instead.
        // In full screen, back exits full screen and returns that result. Otherwise the base class
        // decides.
        if (isLocked()) {
            show();
            Toast.makeText(getContext(), R.string.player_lock_tip, Toast.LENGTH_SHORT).show();
            return true;
        }
        if (mControlWrapper.isFullScreen()) {
            return stopFullScreen();
        }
        return super.onBackPressed();
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bars and unlocking shows them, without animation. The lock button's
        // selected state then mirrors the lock, and a toast reports the change.
        animateControls(!isLocked, null);
        if (isLocked) {
            lockButton.setSelected(true);
            Toast.makeText(getContext(), R.string.player_locked, Toast.LENGTH_SHORT).show();
        } else {
            lockButton.setSelected(false);
            Toast.makeText(getContext(), R.string.player_unlocked, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // Each case sets the views for one play-state code, after the base class has been told.
        // Codes not listed change nothing.
        switch (playState) {
            // Code 0 resets the look: lock unselected, thumbnail and back button visible, bars
            // hidden and every progress value zeroed.
            case 0:
                lockButton.setSelected(false);
                thumbImage.setVisibility(VISIBLE);
                backButton.setVisibility(VISIBLE);
                topContainer.setVisibility(GONE);
                bottomContainer.setVisibility(GONE);
                bottomProgress.setVisibility(GONE);
                bottomProgress.setProgress(0);
                bottomProgress.setSecondaryProgress(0);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
            // Code 3 hides loading and the thumbnail, selects the play button, shows the controls
            // and starts progress updates.
            case 3:
                loadingLayout.setVisibility(GONE);
                thumbImage.setVisibility(GONE);
                playButton.setSelected(true);
                mControlWrapper.show();
                mControlWrapper.startProgress();
                break;
            case 4:
                thumbImage.setVisibility(GONE);
                playButton.setSelected(false);
                break;
            // Code 6 only shows loading over the current picture and syncs the play button. Code 7
            // hides loading and the thumbnail again.
            case 6:
                playButton.setSelected(mControlWrapper.isPlaying());
                loadingLayout.setVisibility(VISIBLE);
                break;
            case 7:
                thumbImage.setVisibility(GONE);
                playButton.setSelected(mControlWrapper.isPlaying());
                loadingLayout.setVisibility(GONE);
                break;
            // Codes -1, 5 and 8 each show the default thumbnail image with the back button
            // visible. Each then shows its own layout: the error layout, the replay text or the
            // network prompt.
            case -1:
                lockButton.setVisibility(GONE);
                lockButton.setSelected(false);
                backButton.setVisibility(VISIBLE);
                thumbImage.setVisibility(VISIBLE);
                thumbImage.setImageResource(R.mipmap.icon_video_default);
                topContainer.setVisibility(GONE);
                bottomContainer.setVisibility(GONE);
                bottomProgress.setVisibility(GONE);
                loadingLayout.setVisibility(GONE);
                errorLayout.setVisibility(VISIBLE);
                break;
            // Code 5 also zeroes both bars' progress, so a replay starts from an empty bar.
            case 5:
                lockButton.setVisibility(GONE);
                lockButton.setSelected(false);
                backButton.setVisibility(VISIBLE);
                thumbImage.setVisibility(VISIBLE);
                thumbImage.setImageResource(R.mipmap.icon_video_default);
                replayText.setVisibility(VISIBLE);
                topContainer.setVisibility(GONE);
                bottomContainer.setVisibility(GONE);
                bottomProgress.setVisibility(GONE);
                //重置播放进度
                bottomProgress.setProgress(0);
                bottomProgress.setSecondaryProgress(0);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
            case 2:
                topContainer.setVisibility(GONE);
                bottomContainer.setVisibility(GONE);
                bottomProgress.setVisibility(GONE);
                break;
            // Code 1 clears the start button and any earlier replay or error layout before showing
            // loading, so a retry or replay does not leave the old layout on screen.
            case 1:
                startButton.setVisibility(GONE);
                replayText.setVisibility(GONE);
                errorLayout.setVisibility(GONE);
                topContainer.setVisibility(GONE);
                bottomContainer.setVisibility(GONE);
                bottomProgress.setVisibility(GONE);
                loadingLayout.setVisibility(VISIBLE);
                break;
            case 8:
                backButton.setVisibility(VISIBLE);
                thumbImage.setVisibility(VISIBLE);
                thumbImage.setImageResource(R.mipmap.icon_video_default);
                topContainer.setVisibility(GONE);
                bottomContainer.setVisibility(GONE);
                bottomProgress.setVisibility(GONE);
                netLayout.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        // Code 10 stretches the controller to match its parent, shows the total time and full
        // button, and hides the lock, title and share buttons. Code 11 does the opposite, showing
        // the lock only if the controls are showing now. Any other code goes straight to the
        // cutout step.
        switch (playerState) {
            case 10:
                setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                lockButton.setVisibility(GONE);
                titleText.setVisibility(GONE);
                shareButton.setVisibility(GONE);
                totalTime.setVisibility(VISIBLE);
                fullButton.setVisibility(VISIBLE);
                break;
            case 11:
                if (isShowing()) {
                    lockButton.setVisibility(VISIBLE);
                } else {
                    lockButton.setVisibility(GONE);
                }
                titleText.setVisibility(VISIBLE);
                shareButton.setVisibility(VISIBLE);
                totalTime.setVisibility(GONE);
                fullButton.setVisibility(GONE);
                break;
        }

        // With an Activity and a cutout, margins and padding follow the requested orientation.
        // Portrait uses plain margins and no padding. Landscape adds cutoutHeight to both lock
        // margins and the back button's left margin, and pads both bars on the left. Reverse
        // landscape pads the bars on the right instead. Any other orientation keeps what was set
        // before.
        if (mActivity != null && hasCutout()) {
            int orientation = mActivity.getRequestedOrientation();
            // dp_12 holds 24 dp converted to pixels for this screen. For example, with dp_12 at 60
            // and cutoutHeight at 80, the landscape lock margins are 140 on each side.
            int dp_12 = PlayerUtils.dp2px(getContext(), 24);
            int cutoutHeight = getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                LayoutParams lp = (LayoutParams) lockButton.getLayoutParams();
                lp.setMargins(dp_12, 0, dp_12, 0);
                LayoutParams lpie = (LayoutParams) backButton.getLayoutParams();
                lpie.setMargins(DensityUtil.dp2px(getContext(), 10), DensityUtil.dp2px(getContext(), 5), 0, 0);
                topContainer.setPadding(0,0,0,0);
                bottomContainer.setPadding(0,0,0,0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                LayoutParams lp = (LayoutParams) lockButton.getLayoutParams();
                lp.setMargins(dp_12 + cutoutHeight, 0, dp_12 + cutoutHeight, 0);
                LayoutParams lpie = (LayoutParams) backButton.getLayoutParams();
                lpie.setMargins(DensityUtil.dp2px(getContext(), 10) + cutoutHeight, DensityUtil.dp2px(getContext(), 5), 0, 0);
                topContainer.setPadding(cutoutHeight,0,0,0);
                bottomContainer.setPadding(cutoutHeight,0,0,0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                LayoutParams lp = (LayoutParams) lockButton.getLayoutParams();
                lp.setMargins(dp_12, 0, dp_12, 0);
                LayoutParams lpie = (LayoutParams) backButton.getLayoutParams();
                lpie.setMargins(DensityUtil.dp2px(getContext(), 10) + cutoutHeight, DensityUtil.dp2px(getContext(), 5), 0, 0);
                topContainer.setPadding(0, 0, cutoutHeight, 0);
                bottomContainer.setPadding(0, 0, cutoutHeight, 0);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the label; calls made from setProgress arrive with fromUser
        // false.
        if (!fromUser) return;
        long duration = mControlWrapper.getDuration();
        // Computed in long to avoid overflow. Duration 200000 at progress 250 of max 1000 gives
        // 50000.
        long newPosition = (duration * progress) / this.seekBar.getMax();
        if (currTime != null)
            currTime.setText(PlayerUtils.stringForTime((int) newPosition));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Progress updates and the fade-out are paused while the finger is down, and
        // onStopTrackingTouch restarts both.
        isTracking = true;
        mControlWrapper.stopProgress();
        mControlWrapper.stopFadeOut();

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks once on release with the same proportion. isTracking is cleared before progress
        // restarts so the next update is not skipped.
        long duration = mControlWrapper.getDuration();
        long newPosition = (duration * seekBar.getProgress()) / this.seekBar.getMax();
        mControlWrapper.seekTo((int) newPosition);
        isTracking = false;
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut();
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // The lock button follows show/hide only in full screen. Outside it, the lock's visibility
        // is left to the player-state handling. The bars then go through animateControls, which
        // respects the lock and the suspension.
        if (mControlWrapper.isFullScreen()) {
            if (isVisible) {
                lockButton.setVisibility(VISIBLE);
                if (anim != null) {
                    lockButton.startAnimation(anim);
                }
            } else {
                lockButton.setVisibility(GONE);
                if (anim != null) {
                    lockButton.startAnimation(anim);
                }
            }
        }
        animateControls(isVisible, anim);
    }

    @Override
    public void setProgress(int duration, int position) {
        // Skipped while dragging, so the thumb and label the user is moving are not overwritten.
        if (isTracking) {
            return;
        }
        if (seekBar != null && bottomProgress != null) {
            if (duration > 0) {
                seekBar.setEnabled(true);
                // Scaled in double. Position 30000 of duration 120000 with max 1000 gives 250. A
                // duration of 0 or less disables the bar instead.
                int pos = (int) (position * 1.0 / duration * seekBar.getMax());
                seekBar.setProgress(pos);
                bottomProgress.setProgress(pos);
            } else {
                seekBar.setEnabled(false);
            }
            // At 95 percent buffered or more, the secondary bars fill completely. Below that, the
            // percent times 10 is used, so 40 gives 400.
            int percent = mControlWrapper.getBufferedPercentage();
            if (percent >= 95) {
                seekBar.setSecondaryProgress(seekBar.getMax());
                bottomProgress.setSecondaryProgress(bottomProgress.getMax());
            } else {
                seekBar.setSecondaryProgress(percent * 10);
                bottomProgress.setSecondaryProgress(percent * 10);
            }
        }
        // In full screen, currTime carries the position and the duration together, joined by a
        // slash. Otherwise they go to the two separate labels.
        if (mControlWrapper.isFullScreen()) {
            if (currTime != null)
                currTime.setText(String.format("%s/%s", PlayerUtils.stringForTime(position), PlayerUtils.stringForTime(duration)));
        } else {
            if (currTime != null)
                currTime.setText(PlayerUtils.stringForTime(position));
            if (totalTime != null)
                totalTime.setText(PlayerUtils.stringForTime(duration));
        }
        // The callback gets each update that passes the isTracking check, after the views have
        // been set.
        if (callback != null) {
            callback.onProgressChange(duration, position);
        }
    }

    /**
     * Shared by visibility and lock changes. It returns without touching any view when locked or
     * suspended. Showing brings back the back button and both bars and hides the thin bar. Hiding
     * does the reverse and fades the thin bar in over 300 ms.
     */
    private void animateControls(boolean isVisible, Animation anim) {
        if (mIsLocked || controlsSuspended) return;
        if (isVisible) {
            topContainer.setVisibility(View.VISIBLE);
            bottomContainer.setVisibility(View.VISIBLE);
            backButton.setVisibility(VISIBLE);
            if (anim != null) {
                backButton.startAnimation(anim);
                topContainer.startAnimation(anim);
                bottomContainer.startAnimation(anim);
            }
            bottomProgress.setVisibility(View.GONE);
        } else {
            backButton.setVisibility(GONE);
            topContainer.setVisibility(View.GONE);
            bottomContainer.setVisibility(View.GONE);
            if (anim != null) {
                backButton.startAnimation(anim);
                bottomContainer.startAnimation(anim);
                bottomContainer.startAnimation(anim);
            }
            bottomProgress.setVisibility(View.VISIBLE);
            AlphaAnimation animIn = new AlphaAnimation(0, 1);
            animIn.setDuration(300);
            bottomProgress.startAnimation(animIn);
        }
    }

    /**
     * 设置视频标题
     *
     * @param title
     */
    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * 设置视频封面
     *
     * @param coverUri
     */
    public void setCoverUri(String coverUri) {
        // Loads the cover into the thumbnail, with the default banner set as both the placeholder
        // and the error image.
        ImageLoader loader = new ImageLoader();
        ImageOptions options = new ImageOptions.Builder()
                .placeholder(R.mipmap.icon_default_banner)
                .error(R.mipmap.icon_default_banner).build();
        loader.load(getContext(), coverUri, options).into(thumbImage);
    }

    /**
     * 设置点击播放按钮
     */
    public void setOnClickPlay(final OnClickListener listener) {
        // The start button appears only once a listener is given, and it hides itself on click
        // before calling the listener. Play-state code 1 also hides it.
        startButton.setVisibility(VISIBLE);
        startButton.setOnClickListener(v -> {
            startButton.setVisibility(GONE);
            listener.onClick(v);
        });
    }

    /**
     * 暂停控制栏
     */
    public void suspendControls() {
        // Hides all three bars and sets the flag, so later show/hide calls through animateControls
        // cannot bring them back until resumeControls runs.
        controlsSuspended = true;
        topContainer.setVisibility(View.GONE);
        bottomContainer.setVisibility(View.GONE);
        bottomProgress.setVisibility(View.GONE);
    }

    /**
     * 恢复控制栏
     */
    public void resumeControls() {
        // Clears the flag and shows the top and bottom bars at once, whatever the current show
        // state, leaving the thin bar hidden.
        controlsSuspended = false;
        topContainer.setVisibility(View.VISIBLE);
        bottomContainer.setVisibility(View.VISIBLE);
        bottomProgress.setVisibility(View.GONE);
    }

    /**
     * 设置回调监听
     *
     * @param callback 回调
     */
    public void setCallback(VodPlayer.Callback callback) {
        this.callback = callback;
    }

}
