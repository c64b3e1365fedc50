/*
 * Full-screen audio player that talks to VoicePlayService through a MediaBrowserCompat and mirrors
 * the session's metadata and playback state onto its views. initData builds the browser and the
 * dialogs, and onStart connects. onConnected then attaches a MediaControllerCompat, starts
 * playback from the launch extras and renders the current state, while onStop disconnects and
 * unregisters the callback. User actions go back to the service as transport controls or named
 * custom actions. While playing, a single-thread scheduler calls updateProgress every second,
 * which extrapolates the position from the stored playbackState.
 */
package com.lanrozo.ui.common.dialog;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import unnamed.ImageLoader;
import unnamed.ImageOptions;
import shared.core.ui.common.dialog.SpeedPickerDialog;
import shared.core.ui.common.dialog.TimerPickerDialog;
import shared.core.ui.course.dialog.PlaylistDialog;

import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.bean.course.Album;
import com.lanrozo.bean.course.ConsultCase;
import com.lanrozo.voice.VoicePlayService;

import unnamed.AppLogger;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class PlaybackControlsActivity extends BaseActivity {

    /**
     * Delay before the first progress tick and the period between ticks, both in milliseconds.
     */
    public static final long PROGRESS_START_DELAY_MS = 100;
    public static final long PROGRESS_INTERVAL_MS = 1000;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    public TextView tvSubtitle;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.cover)
    public ImageView cover;
    @BindView(R.id.ib_speed)
    public TextView tvSpeed;
    @BindView(R.id.ib_backward)
    public ImageButton ibBackward;
    @BindView(R.id.ib_forward)
    public ImageButton ibForward;
    @BindView(R.id.ib_list)
    public TextView ibList;
    @BindView(R.id.ib_timer)
    public TextView tvTimer;
    @BindView(R.id.cur_time)
    public TextView curTime;
    @BindView(R.id.total_time)
    public TextView totalTime;
    @BindView(R.id.seekBar)
    public SeekBar seekBar;
    @BindView(R.id.ib_play_pause)
    public ImageButton ibPlayPause;
    public MediaBrowserCompat mediaBrowser;
    /**
     * Latest state passed to updatePlaybackState; updateProgress reads it on each tick to compute
     * the seek bar position.
     */
    public PlaybackStateCompat playbackState;
    /**
     * The three dialogs are created in setupControls; the playlist one exists only for an Album,
     * and none exist if the launch intent had no info.
     */
    public TimerPickerDialog timerPicker;
    public SpeedPickerDialog speedPicker;
    public PlaylistDialog playlistDialog;
    /**
     * Handle of the running progress ticker; startProgressUpdates cancels it before scheduling a
     * new one, so only one ticker runs at a time.
     */
    public ScheduledFuture<?> progressTask;

    /**
     * Single background thread for the ticker; it is shut down in onDestroy, after which
     * startProgressUpdates schedules nothing.
     */
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public final Runnable progressUpdater = () -> updateProgress();

    public final MediaBrowserCompat.ConnectionCallback connectionCallback = new MediaBrowserCompat.ConnectionCallback() {
        @Override
        public void onConnected() {
            try {
                // Reuses a controller already attached to this activity, or else builds one from
                // the browser's session token and attaches it, so later getMediaController lookups
                // in the click handlers find it.
                MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(PlaybackControlsActivity.this);
                if (mediaController == null) {
                    mediaController = new MediaControllerCompat(PlaybackControlsActivity.this, mediaBrowser.getSessionToken());
                    MediaControllerCompat.setMediaController(PlaybackControlsActivity.this, mediaController);
                }
                mediaController.registerCallback(controllerCallback);
                MediaControllerCompat.TransportControls controls = mediaController.getTransportControls();
                // Passes the launch extras, including the "info" Parcelable put there by launch,
                // to the service as the request to play.
                controls.playFromSearch(null, getIntent().getExtras());
                // The controller callback only reports later changes, so the current metadata and
                // state are read and rendered once here.
                MediaMetadataCompat metadata = mediaController.getMetadata();
                if (metadata != null) {
                    updateDescription(metadata.getDescription());
                    updateDuration(metadata);
                }
                updateProgress();
                PlaybackStateCompat playbackState = mediaController.getPlaybackState();
                if (playbackState != null) {
                    updatePlaybackState(playbackState);
                    applyCustomActions(playbackState.getCustomActions());
                    if ((playbackState.getState() == PlaybackStateCompat.STATE_PLAYING) ||
                            playbackState.getState() == PlaybackStateCompat.STATE_BUFFERING) {
                        startProgressUpdates();
                    }
                }
            } catch (Exception e) {
                // A failure only logs its message; the rest of the setup after the failing call is
                // skipped.
                AppLogger.d(e.getMessage());
            }
        }
    };

    public final MediaControllerCompat.Callback controllerCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(@NonNull PlaybackStateCompat state) {
            updatePlaybackState(state);
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            if (metadata != null) {
                updateDescription(metadata.getDescription());
                updateDuration(metadata);
            }
        }
    };

    /**
     * Starts the player with the item to play stored under "info"; setupControls and onConnected
     * both read the launch intent.
     */
    public static void launch(Activity activity, Parcelable info) {
        Intent in = new Intent(activity, PlaybackControlsActivity.class);
        in.putExtra("info", info);
        activity.startActivity(in);
    }

    private void startProgressUpdates() {
        // Cancels any running ticker first, so repeated calls from state changes and seek releases
        // do not stack tickers.
        stopProgressUpdates();
        // scheduleAtFixedRate would throw on a shut-down executor, so calls after onDestroy are
        // ignored.
        if (!scheduler.isShutdown()) {
            progressTask = scheduler.scheduleAtFixedRate(progressUpdater,
                    PROGRESS_START_DELAY_MS,
                    PROGRESS_INTERVAL_MS,
                    TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void initData() {
        // The browser is only created here; the connection is made in onStart.
        mediaBrowser = new MediaBrowserCompat(this,
                new ComponentName(this, VoicePlayService.class),
                connectionCallback,
                null);
        setupControls();
    }

    private void setupControls() {
        Parcelable info = getIntent().getParcelableExtra("info");
        // Without info the method returns before the dialogs and the seek bar listener are set, so
        // the picker buttons do nothing and dragging sends no seek.
        if (info == null) {
            return;
        }
        // A ConsultCase removes the list button entirely and makes the skip buttons invisible,
        // which keeps their layout space.
        if (info instanceof ConsultCase) {
            ibList.setVisibility(View.GONE);
            ibBackward.setVisibility(View.INVISIBLE);
            ibForward.setVisibility(View.INVISIBLE);

            tvSubtitle.setVisibility(View.VISIBLE);
        } else if (info instanceof Album) {
            ibList.setVisibility(View.VISIBLE);
            ibBackward.setVisibility(View.VISIBLE);
            ibForward.setVisibility(View.VISIBLE);
            Album album = (Album) info;
            // For an Album the subtitle shows only when kind is 0.
            if (album.getKind() == 0) {
                tvSubtitle.setVisibility(View.VISIBLE);
            } else {
                tvSubtitle.setVisibility(View.GONE);
            }
            playlistDialog = PlaylistDialog.newInstance(album.getCourseId());
            // Selecting a playlist entry sends the course id under the "switch" action name.
            playlistDialog.setOnSelectListener(mediaId -> {
                Bundle b = new Bundle(1);
                b.putString("courseId", mediaId);
                MediaControllerCompat.getMediaController(PlaybackControlsActivity.this).getTransportControls().sendCustomAction("switch", b);
            });
        }
        speedPicker = SpeedPickerDialog.newInstance();
        // Speed and timer choices go to the service as the "speed" and "timer" custom actions,
        // each with an int extra under the same key.
        speedPicker.setOnSelectListener(speed -> {
            Bundle b = new Bundle();
            b.putInt("speed", speed);
            MediaControllerCompat.getMediaController(PlaybackControlsActivity.this).getTransportControls().sendCustomAction("speed", b);
        });
        timerPicker = TimerPickerDialog.newInstance();
        timerPicker.setOnSelectListener(timer -> {
            Bundle b = new Bundle();
            b.putInt("timer", timer);
            MediaControllerCompat.getMediaController(PlaybackControlsActivity.this).getTransportControls().sendCustomAction("timer", b);
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is in milliseconds because the max is set from the duration in ms; e.g.
                // 83000 becomes 83 seconds and shows as "01:23".
                curTime.setText(DateUtils.formatElapsedTime(progress / 1000));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops ticks while dragging so the ticker does not move the thumb away from the
                // user's finger.
                stopProgressUpdates();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release, seeks the session to the chosen millisecond offset and restarts the
                // ticker.
                MediaControllerCompat controller = MediaControllerCompat.getMediaController(PlaybackControlsActivity.this);
                if (controller != null) {
                    controller.getTransportControls().seekTo(seekBar.getProgress());
                }
                startProgressUpdates();
            }
        });
    }

    @Override
    public int layout() {
        return R.layout.activity_playback_controls;
    }

    @Override
    public void onDestroy() {
        // Cancels the ticker and shuts the executor down before the activity is torn down.
        stopProgressUpdates();
        scheduler.shutdown();
        super.onDestroy();
    }

    /**
     * Only the skip buttons act here; any other bound id falls to the default case and is ignored.
     */
    @OnClick({2131231007, 2131231008, 2131231014, 2131231015})
    public void onBackOrFor(View view) {
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(PlaybackControlsActivity.this);
        if (controller == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ib_backward:
                controller.getTransportControls().skipToPrevious();
                break;
            case R.id.ib_forward:
                controller.getTransportControls().skipToNext();
                break;
            default:
                break;
        }
    }

    @OnClick({2131230809, 2131231440, 2131231018, 2131231029, 2131231032, 2131231028})
    public void onBotBnClick(View view) {
        switch (view.getId()) {
            case R.id.ib_list:
                if (playlistDialog == null) {
                    return;
                }
                playlistDialog.show(getSupportFragmentManager());
                break;
            case R.id.ib_speed:
                if (speedPicker == null) {
                    return;
                }
                speedPicker.show(getSupportFragmentManager());
                break;
            case R.id.ib_timer:
                if (timerPicker == null) {
                    return;
                }
                timerPicker.show(getSupportFragmentManager());
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_subtitle:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connects on each start; onConnected runs again and re-registers the controller callback.
        if (mediaBrowser != null) {
            mediaBrowser.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mediaBrowser != null) {
            mediaBrowser.disconnect();
        }
        // Removing the callback stops state and metadata updates from reaching this activity while
        // it is stopped.
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(this);
        if (controller != null) {
            controller.unregisterCallback(controllerCallback);
        }
    }

    private void stopProgressUpdates() {
        // cancel(false) lets a tick that is already running finish but prevents further ones; the
        // field keeps the cancelled future until the next start replaces it.
        if (progressTask != null) {
            progressTask.cancel(false);
        }
    }

    @OnClick(R.id.ib_play_pause)
    public void playOrPause() {
        // Does nothing if no controller is attached yet, e.g. before onConnected.
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(PlaybackControlsActivity.this);
        if (controller == null) {
            return;
        }
        PlaybackStateCompat playbackState = controller.getPlaybackState();
        if (playbackState == null) {
            return;
        }
        MediaControllerCompat.TransportControls controls = MediaControllerCompat.getMediaController(PlaybackControlsActivity.this).getTransportControls();
        int state = playbackState.getState();
        // Playing or buffering toggles to pause and stops the ticker, and paused or stopped
        // toggles to play; any other state, such as none or error, is ignored.
        if (state == PlaybackStateCompat.STATE_PLAYING
                || state == PlaybackStateCompat.STATE_BUFFERING) {
            controls.pause();
            stopProgressUpdates();
        } else if (state == PlaybackStateCompat.STATE_PAUSED || state == PlaybackStateCompat.STATE_STOPPED) {
            controls.play();
            startProgressUpdates();
        }
    }

    private void updateDuration(MediaMetadataCompat metadata) {
        if (metadata == null) {
            return;
        }
        // The duration in milliseconds is narrowed to int for the seek bar max; e.g. 3725000 ms
        // shows as "1:02:05".
        int duration = (int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
        seekBar.setMax(duration);
        totalTime.setText(DateUtils.formatElapsedTime(duration / 1000));
    }

    private void updateDescription(MediaDescriptionCompat description) {
        if (description == null) {
            return;
        }
        //update the current selectable id
        if (playlistDialog != null) {
            playlistDialog.setCurrentId(description.getMediaId());
        }

        //update ui text and image
        tvTitle.setText(description.getTitle());
        // The cover comes from the description's icon URI, falling back to the default album image
        // while loading or on error.
        new ImageLoader().loadUri(this, description.getIconUri(), new ImageOptions.Builder().placeholder(R.mipmap.icon_default_album).error(R.mipmap.icon_default_album).build()).into(cover);
    }

    private void updatePlaybackState(PlaybackStateCompat state) {
        if (state == null) {
            return;
        }
        playbackState = state;
        // Playing shows the seek bar and times, marks the play/pause button selected and starts
        // the ticker.
        if (state.getState() == PlaybackStateCompat.STATE_PLAYING) {
            ibPlayPause.setEnabled(true);
            ibPlayPause.setSelected(true);
            seekBar.setVisibility(View.VISIBLE);
            curTime.setVisibility(View.VISIBLE);
            totalTime.setVisibility(View.VISIBLE);
            seekBar.setEnabled(true);
            startProgressUpdates();
        } else if (state.getState() == PlaybackStateCompat.STATE_PAUSED) {
            seekBar.setVisibility(View.VISIBLE);
            curTime.setVisibility(View.VISIBLE);
            totalTime.setVisibility(View.VISIBLE);
            ibPlayPause.setEnabled(true);
            ibPlayPause.setSelected(false);
            seekBar.setEnabled(true);
            stopProgressUpdates();
        } else if (state.getState() == PlaybackStateCompat.STATE_NONE ||
                state.getState() == PlaybackStateCompat.STATE_STOPPED) {
            ibPlayPause.setEnabled(true);
            ibPlayPause.setSelected(false);
            seekBar.setEnabled(false);
            stopProgressUpdates();
        } else if (state.getState() == PlaybackStateCompat.STATE_BUFFERING) {
            ibPlayPause.setEnabled(false);
            ibPlayPause.setSelected(false);
            stopProgressUpdates();
        }
    }

    private void updateProgress() {
        if (playbackState == null) {
            return;
        }
        // The stored position is exact only at its last update time, so while playing it is
        // advanced by elapsed time times speed. Example: position 10000 ms, last update 1500 ms
        // ago and speed 1.5 give 10000 + 2250 = 12250.
        long currentPosition = playbackState.getPosition();
        if (playbackState.getState() == PlaybackStateCompat.STATE_PLAYING) {
            long timeDelta = SystemClock.elapsedRealtime() -
                    playbackState.getLastPositionUpdateTime();
            // The int cast applies to timeDelta only; the float product is then narrowed back into
            // the long by +=.
            currentPosition += (int) timeDelta * playbackState.getPlaybackSpeed();
        }
        seekBar.setProgress((int) currentPosition);
    }

    private void applyCustomActions(List<PlaybackStateCompat.CustomAction> actions) {
        // Presets the pickers from the custom actions the session advertises; a missing extra
        // falls back to 2 for speed and 1 for timer.
        for (PlaybackStateCompat.CustomAction action : actions) {
            if ("speed".equals(action.getAction())) {
                int speed = action.getExtras().getInt("speed", 2);
                speedPicker.setSpeed(speed);
            } else if ("timer".equals(action.getAction())) {
                int timer = action.getExtras().getInt("timer", 1);
                timerPicker.setTimer(timer);
            }
        }
    }
}
