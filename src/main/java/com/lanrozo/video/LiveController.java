/*
 * Drives the on-video controls for a player that runs in either live or recorded mode. initViews
 * binds every widget during construction. After that, the view reacts to callbacks pushed by the
 * base gesture controller. onPlayStateChanged swaps panels (thumbnail, loading, error, network
 * prompt, replay) for each play state. onPlayerStateChanged rearranges the bars for normal versus
 * fullscreen and pads around a display cutout. setProgress and the SeekBar callbacks keep the time
 * labels and progress bars in sync. The live flag, set through setLive, is read in most of these
 * paths to hide seeking widgets and skip progress polling.
 */
package com.lanrozo.video;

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
import android.widget.FrameLayout;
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
import unnamed.UserPrefs;

import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.VideoViewManager;
import xyz.doikki.videoplayer.util.PlayerUtils;
import com.lanrozo.R;

public class LiveController extends GestureVideoController implements SeekBar.OnSeekBarChangeListener {
    /**
     * Widget references are assigned by initViews, which runs from the constructor, so they are
     * set once construction finishes.
     */
    public ImageButton lockButton;

    public ImageView thumbView;
    public TextView liveNumView;

    public LinearLayout topContainer;
    public ImageButton backButton;
    public TextView titleView;
    public ImageButton shareButton;

    public FrameLayout inputContainer;
    public ImageButton danmuButton;
    public TextView inputView;
    public LinearLayout bottomContainer;
    public ImageButton playButton;
    public TextView currTimeView;
    public ImageButton fullButton;
    public TextView totalTimeView;
    public SeekBar seekBar;
    public ProgressBar bottomProgress;

    public LinearLayout loadingContainer;

    public LinearLayout netContainer;
    public TextView netSpeedView;

    public LinearLayout errorContainer;

    public TextView replayView;

    /**
     * True for a live stream: it hides the seek and time widgets, keeps the thin bottom progress
     * bar hidden, and stops progress polling from starting on play.
     */
    public boolean live;
    /**
     * Set while the user drags the seek bar so setProgress stops overwriting the thumb position;
     * cleared in onStopTrackingTouch after the seek is issued.
     */
    public boolean seeking;

    /**
     * Shows or hides the top bar, bottom bar and back button together, running the same animation
     * on all three when one is given. The thin bottomProgress bar behaves as the opposite of the
     * bottom bar. It is hidden whenever the bars show. When they hide, it is faded in over 300 ms
     * for non-live content only, so some progress stays visible.
     */
    private void setControlsVisible(boolean isVisible, Animation anim) {
        if (isVisible) {
            topContainer.setVisibility(View.VISIBLE);
            bottomContainer.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
            if (anim != null) {
                backButton.startAnimation(anim);
                topContainer.startAnimation(anim);
                bottomContainer.startAnimation(anim);
            }
            bottomProgress.setVisibility(GONE);
        } else {
            backButton.setVisibility(GONE);
            topContainer.setVisibility(GONE);
            bottomContainer.setVisibility(GONE);
            if (anim != null) {
                backButton.startAnimation(anim);
                topContainer.startAnimation(anim);
                bottomContainer.startAnimation(anim);
            }
            if (!live) {
                bottomProgress.setVisibility(VISIBLE);
                AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                animation.setDuration(300);
                bottomProgress.startAnimation(animation);
            }
        }
    }

    /**
     * Looks up each widget in this controller's own view hierarchy, so it must run after the super
     * constructor. Click handlers mostly delegate to mControlWrapper.
     */
    private void initViews(Context context) {
        lockButton = findViewById(R.id.lock);
        // The lock button only asks the wrapper to toggle; the visible change happens when the
        // wrapper calls back into onLockStateChanged.
        lockButton.setOnClickListener(v -> mControlWrapper.toggleLockState());

        thumbView = findViewById(R.id.thumb);
        liveNumView = findViewById(R.id.tv_num);

        topContainer = findViewById(R.id.top_container);
        backButton = findViewById(R.id.ib_back);
        titleView = findViewById(R.id.tv_title);
        shareButton = findViewById(R.id.ib_share);
        backButton.setOnClickListener(v -> {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            // In fullscreen, back leaves fullscreen instead of closing the screen; otherwise the
            // Activity found from the context handles back.
            if (mControlWrapper.isFullScreen()) {
                mControlWrapper.toggleFullScreen(activity);
            } else {
                activity.onBackPressed();
            }
        });

        inputContainer = findViewById(R.id.fl_input);
        danmuButton = findViewById(R.id.ib_danmu);
        // The danmaku toggle starts selected according to the saved preference, the same
        // preference MyDanmakuView reads when entering fullscreen.
        boolean isOpen = UserPrefs.INSTANCE.getDanmuShow();
        danmuButton.setSelected(isOpen);
        inputView = findViewById(R.id.input);
        bottomContainer = findViewById(R.id.bot_container);
        playButton = findViewById(R.id.ib_play);
        currTimeView = findViewById(R.id.curr_time);
        fullButton = findViewById(R.id.ib_full);
        totalTimeView = findViewById(R.id.total_time);

        seekBar = findViewById(R.id.seekBar);
        // This controller is the seek bar's listener; see onStartTrackingTouch and
        // onStopTrackingTouch.
        seekBar.setOnSeekBarChangeListener(this);
        bottomProgress = findViewById(R.id.bottom_progress);

        playButton.setOnClickListener(v -> mControlWrapper.togglePlay());
        fullButton.setOnClickListener(v -> {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            mControlWrapper.toggleFullScreen(activity);
        });

        loadingContainer = findViewById(R.id.ll_loading);

        netContainer = findViewById(R.id.ll_net);
        netSpeedView = findViewById(R.id.net_speed);
        // The continue button on the network prompt hides the prompt, allows mobile-network
        // playback on the shared VideoViewManager, then starts the player.
        findViewById(R.id.continue_play).setOnClickListener(v -> {
            netContainer.setVisibility(GONE);
            VideoViewManager.instance().setPlayOnMobileNetwork(true);
            mControlWrapper.start();
        });
        // The stop button leaves the screen through the Activity's back handling.
        findViewById(R.id.stop_play).setOnClickListener(v -> {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            activity.onBackPressed();
        });

        errorContainer = findViewById(R.id.ll_error);
        // Retry hides the error panel and calls replay with false, whereas the replay link below
        // passes true.
        findViewById(R.id.retry).setOnClickListener(v -> {
            errorContainer.setVisibility(GONE);
            mControlWrapper.replay(false);
        });

        replayView = findViewById(R.id.tv_replay);
        replayView.setOnClickListener(v -> {
            replayView.setVisibility(GONE);
            mControlWrapper.replay(true);
        });
    }

    /**
     * Lets the host react to taps on the input field shown in live mode; it replaces any listener
     * set earlier.
     */
    public void setInputClickListener(OnClickListener listener) {
        inputView.setOnClickListener(listener);
    }

    public LiveController(@NonNull Context context) {
        this(context, null);
    }

    public LiveController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here; initViews runs after super so the views can be found.
     */
    public LiveController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_live_controller;
    }

    /**
     * Back is handled in this order. While locked, back is consumed, the controls are shown and a
     * hint toast appears. In fullscreen, back exits fullscreen. Otherwise the base class decides.
     */
    @Override
    public boolean onBackPressed() {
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

    /**
     * Called after the wrapper toggles the lock. The bars are shown on unlock and hidden on lock
     * with no animation. The lock button's selected state and a toast reflect the new state.
     */
    @Override
    public void onLockStateChanged(boolean isLocked) {
        setControlsVisible(!isLocked, null);
        if (isLocked) {
            lockButton.setSelected(true);
            Toast.makeText(getContext(), R.string.player_locked, Toast.LENGTH_SHORT).show();
        } else {
            lockButton.setSelected(false);
            Toast.makeText(getContext(), R.string.player_unlocked, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lets the base controller react first, then maps each play state code to a set of widget
     * visibilities; codes not listed leave the views as they are.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        switch (playState) {
            // State -1 shows the default thumbnail and the error panel and hides both bars and the
            // loading spinner. It also unselects and hides the lock button, so a retry starts
            // unlocked.
            case -1:
                thumbView.setVisibility(View.VISIBLE);
                thumbView.setImageResource(R.mipmap.icon_video_default);
                lockButton.setVisibility(GONE);
                lockButton.setSelected(false);
                backButton.setVisibility(View.VISIBLE);
                topContainer.setVisibility(View.GONE);
                bottomContainer.setVisibility(View.GONE);
                bottomProgress.setVisibility(GONE);
                loadingContainer.setVisibility(View.GONE);
                errorContainer.setVisibility(View.VISIBLE);
                break;
            // State 0 restores the thumbnail, hides the bars, and zeroes both the seek bar and
            // thin bar, including buffered progress, so a new source shows no stale values.
            case 0:
                lockButton.setSelected(false);
                thumbView.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.VISIBLE);
                topContainer.setVisibility(View.GONE);
                bottomContainer.setVisibility(View.GONE);
                bottomProgress.setVisibility(GONE);
                bottomProgress.setProgress(0);
                bottomProgress.setSecondaryProgress(0);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
            // State 1 shows only the loading panel; state 2 hides it along with the bars.
            case 1:
                topContainer.setVisibility(View.GONE);
                bottomContainer.setVisibility(View.GONE);
                bottomProgress.setVisibility(GONE);
                loadingContainer.setVisibility(View.VISIBLE);
                break;
            case 2:
                topContainer.setVisibility(View.GONE);
                bottomContainer.setVisibility(View.GONE);
                bottomProgress.setVisibility(GONE);
                loadingContainer.setVisibility(GONE);
                break;
            // State 3 hides the thumbnail, selects the play button and shows the controls. For
            // non-live content it also starts the periodic updates that feed setProgress.
            case 3:
                thumbView.setVisibility(View.GONE);
                playButton.setSelected(true);
                mControlWrapper.show(); //显示控制条
                if (!live) {
                    mControlWrapper.startProgress(); //开始更新进度
                }
                break;
            // State 4 only hides the thumbnail and unselects the play button.
            case 4:
                thumbView.setVisibility(View.GONE);
                playButton.setSelected(false);
                break;
            // State 5 does what state 0 does, plus the default thumbnail, a hidden lock button and
            // the replay link, whose click calls replay(true).
            case 5:
                thumbView.setVisibility(View.VISIBLE);
                thumbView.setImageResource(R.mipmap.icon_video_default);
                lockButton.setVisibility(GONE);
                lockButton.setSelected(false);
                backButton.setVisibility(View.VISIBLE);
                replayView.setVisibility(VISIBLE);
                topContainer.setVisibility(View.GONE);
                bottomContainer.setVisibility(View.GONE);
                bottomProgress.setVisibility(GONE);
                bottomProgress.setProgress(0);
                bottomProgress.setSecondaryProgress(0);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
            // States 6 and 7 show or hide the loading panel and sync the play button with whether
            // the wrapper reports it is playing.
            case 6:
                playButton.setSelected(mControlWrapper.isPlaying());
                loadingContainer.setVisibility(View.VISIBLE);
                break;
            case 7:
                thumbView.setVisibility(View.GONE);
                playButton.setSelected(mControlWrapper.isPlaying());
                loadingContainer.setVisibility(View.GONE);
                break;
            // State 8 shows the network prompt whose buttons are wired in initViews.
            case 8:
                thumbView.setVisibility(View.VISIBLE);
                thumbView.setImageResource(R.mipmap.icon_video_default);
                backButton.setVisibility(View.VISIBLE);
                topContainer.setVisibility(View.GONE);
                bottomContainer.setVisibility(View.GONE);
                bottomProgress.setVisibility(GONE);
                netContainer.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Rearranges the bars for the two player modes. Then, on a device with a cutout, it shifts
     * margins and padding so the controls clear the cutout.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        PlayerUtils.scanForActivity(getContext());
        switch (playerState) {
            case 10: //播放器普通模式
                // Normal mode fills the parent, hides lock and title, and shows the fullscreen
                // button. Live content re-hides its time and seek widgets, while non-live content
                // re-shows the total time that fullscreen hides.
                setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                lockButton.setVisibility(GONE);
                titleView.setVisibility(GONE);
                fullButton.setVisibility(VISIBLE);

                if (live) {
                    inputContainer.setVisibility(GONE);
                    totalTimeView.setVisibility(GONE);
                    currTimeView.setVisibility(GONE);
                    seekBar.setVisibility(INVISIBLE);
                    bottomProgress.setVisibility(GONE);
                } else {
                    totalTimeView.setVisibility(VISIBLE);
                }
                break;
            case 11: //播放器全屏模式
                // In fullscreen the lock button appears only if the controls are showing at that
                // moment. The title shows, and the fullscreen button and total time hide. Live
                // content also shows the input field.
                if (isShowing()) {
                    lockButton.setVisibility(VISIBLE);
                } else {
                    lockButton.setVisibility(GONE);
                }
                titleView.setVisibility(VISIBLE);
                fullButton.setVisibility(GONE);
                totalTimeView.setVisibility(GONE);
                if (live) {
                    inputContainer.setVisibility(VISIBLE);
                    seekBar.setVisibility(INVISIBLE);
                    bottomProgress.setVisibility(GONE);
                }
                break;
        }

        // 在刘海屏手机上全屏显示的时候需要适配一下
        if (mActivity != null && hasCutout()) {
            // Margins and padding are recomputed on each call from the requested orientation; any
            // other orientation value leaves them as they were.
            int orientation = mActivity.getRequestedOrientation();
            // dp12 holds 24 dp converted to pixels and serves as the lock button's base side
            // margin.
            int dp12 = PlayerUtils.dp2px(getContext(), 24);
            FrameLayout.LayoutParams lblp = (FrameLayout.LayoutParams) lockButton.getLayoutParams();
            FrameLayout.LayoutParams pblp = (FrameLayout.LayoutParams) backButton.getLayoutParams();
            int cutoutHeight = getCutoutHeight();
            // Portrait uses only the base margins, with no cutout offset and no bar padding.
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                lblp.setMargins(dp12, 0, dp12, 0);
                pblp.setMargins(DensityUtil.dp2px(getContext(), 10f), DensityUtil.dp2px(getContext(), 5f), 0, 0);
                topContainer.setPadding(0, 0, 0, 0);
                bottomContainer.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                // Landscape adds the cutout height to both lock button margins, to the back
                // button's left margin, and as left padding of both bars; e.g. a 72 px base plus
                // an 80 px cutout gives 152 px lock margins.
                lblp.setMargins(dp12 + cutoutHeight, 0, dp12 + cutoutHeight, 0);
                pblp.setMargins(DensityUtil.dp2px(getContext(), 10f) + cutoutHeight, DensityUtil.dp2px(getContext(), 5f), 0, 0);
                topContainer.setPadding(cutoutHeight, 0, 0, 0);
                bottomContainer.setPadding(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                // Reverse landscape pads both bars on the right by the cutout height. The lock
                // button keeps its base margins, and the back button still gets the offset on its
                // left.
                lblp.setMargins(dp12, 0, dp12, 0);
                pblp.setMargins(DensityUtil.dp2px(getContext(), 10f) + cutoutHeight, DensityUtil.dp2px(getContext(), 5f), 0, 0);
                topContainer.setPadding(0, 0, cutoutHeight, 0);
                bottomContainer.setPadding(0, 0, cutoutHeight, 0);
            }
        }
    }

    @Override
    public void setProgress(int duration, int position) {
        // While the user drags, updates are dropped so the thumb does not jump back to the playing
        // position.
        if (seeking) return;
        if (seekBar != null && bottomProgress != null) {
            // A non-positive duration disables seeking and leaves the primary progress untouched.
            if (duration > 0) {
                seekBar.setEnabled(true);
                // Scales position into the seek bar's range through a double to avoid integer
                // division; e.g. 30000 of 120000 with a max of 1000 gives 250. The thin bar
                // receives the same value.
                int pos = (int) (position * 1.0 / duration * seekBar.getMax());
                seekBar.setProgress(pos);
                bottomProgress.setProgress(pos);
            } else {
                seekBar.setEnabled(false);
            }
            // At 95 percent or more buffered, both bars fill to their own max; otherwise the
            // percentage is multiplied by ten, so 40 becomes 400.
            int percent = mControlWrapper.getBufferedPercentage();
            if (percent >= 95) { //缓冲超过95%时显示为满
                seekBar.setSecondaryProgress(seekBar.getMax());
                bottomProgress.setSecondaryProgress(bottomProgress.getMax());
            } else {
                seekBar.setSecondaryProgress(percent * 10);
                bottomProgress.setSecondaryProgress(percent * 10);
            }
        }
        // Fullscreen hides totalTimeView, so the current-time label carries both values as
        // position/duration; in normal mode the two labels are filled separately.
        if (mControlWrapper.isFullScreen()) {
            if (currTimeView != null)
                currTimeView.setText(String.format("%s/%s", PlayerUtils.stringForTime(position), PlayerUtils.stringForTime(duration)));
        } else {
            if (currTimeView != null)
                currTimeView.setText(PlayerUtils.stringForTime(position));
            if (totalTimeView != null)
                totalTimeView.setText(PlayerUtils.stringForTime(duration));
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the time label, previewing the target time without seeking yet.
        if (!fromUser) {
            return;
        }
        long duration = mControlWrapper.getDuration();
        // Multiplies in long before dividing, so progress 250 on a max of 1000 over a duration of
        // 120000 gives 30000 without int overflow.
        long newPosition = (duration * progress) / this.seekBar.getMax();
        if (currTimeView != null)
            currTimeView.setText(PlayerUtils.stringForTime((int) newPosition));
    }

    /**
     * Drag start sets seeking and stops both progress polling and the auto-hide timer, so the
     * controls stay up during the drag.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seeking = true;
        mControlWrapper.stopProgress();
        mControlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = mControlWrapper.getDuration();
        // Computes the target the same way as onProgressChanged and seeks to it. seeking is
        // cleared before polling restarts, so the next setProgress is applied again. Auto-hide
        // resumes last.
        long newPosition = (duration * seekBar.getProgress()) / this.seekBar.getMax();
        mControlWrapper.seekTo((int) newPosition);
        seeking = false;
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut();
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // In fullscreen the lock button follows controller visibility even while locked, so it
        // stays reachable to unlock.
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

        // The bars follow visibility only when unlocked; while locked they stay hidden.
        if (!mIsLocked) { //没有锁住时才考虑是否显示或者隐藏topBar和bottomBar
            setControlsVisible(isVisible, anim);
        }
    }

    /**
     * Loads the cover into thumbView, showing the default banner image both while loading and on
     * error.
     */
    public void setCoverUri(String uri) {
        new ImageLoader()
                .load(getContext(), uri, new ImageOptions.Builder()
                        .placeholder(R.mipmap.icon_default_banner)
                        .error(R.mipmap.icon_default_banner)
                        .build()).into(thumbView);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setLiveNum(int count) {
        liveNumView.setVisibility(VISIBLE);
        // Fills the count into the live_online_count format string after making the label visible.
        liveNumView.setText(String.format(getContext().getString(R.string.live_online_count), count));
    }

    /**
     * Share first leaves fullscreen if needed, then forwards the click; with a null listener it
     * only exits fullscreen.
     */
    public void setShare(OnClickListener listener) {
        shareButton.setOnClickListener(v -> {
            if (mControlWrapper.isFullScreen()) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                mControlWrapper.toggleFullScreen(activity);
            }
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    public void setDanmuSwitch(OnClickListener listener) {
        danmuButton.setOnClickListener(v -> {
            // Saves the inverted selection first, then flips the button to match, so the saved
            // preference and the button agree before the listener runs.
            UserPrefs.INSTANCE.setDanmuShow(!danmuButton.isSelected());
            danmuButton.setSelected(!danmuButton.isSelected());
            listener.onClick(v);
        });
    }

    /**
     * Stores the mode and swaps widgets at once. Live hides the time labels, the seek bar
     * (INVISIBLE, so it keeps its space) and the thin bar, and shows the input. Non-live does the
     * opposite.
     */
    public void setLive(boolean isLive) {
        live = isLive;
        if (isLive) {
            totalTimeView.setVisibility(GONE);
            currTimeView.setVisibility(GONE);
            seekBar.setVisibility(INVISIBLE);
            bottomProgress.setVisibility(GONE);
            inputContainer.setVisibility(VISIBLE);
        } else {
            totalTimeView.setVisibility(VISIBLE);
            currTimeView.setVisibility(VISIBLE);
            seekBar.setVisibility(VISIBLE);
            bottomProgress.setVisibility(VISIBLE);
            inputContainer.setVisibility(GONE);
        }
    }
}
