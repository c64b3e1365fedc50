package com.lanrozo.player;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.Nullable;

import app.common.player.PlaybackContract;
import com.lanrozo.bean.course.Album;
import com.lanrozo.bean.course.ConsultCase;
import com.lanrozo.bean.course.Course;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The voice player of VoiceDetailActivity, bound through LoadingHelper: it plays the courses of an
 * album, or one consult case, on a MediaPlayer and reports to the bound screen. States are
 * PlaybackStateCompat states, times milliseconds.
 */
public class PlaybackService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class PlaybackBinder extends Binder {
        public PlaybackService getService() {
            return PlaybackService.this;
        }
    }

    private final IBinder binder = new PlaybackBinder();
    private final List<Parcelable> playList = new ArrayList<>();
    /** The album or case id of the play list. */
    private String dataId;
    private int currentIndex;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private int playState = PlaybackStateCompat.STATE_NONE;
    private float speed = 1.0F;
    private CountDownTimer sleepTimer;
    private PlaybackContract.BaseView view;

    /** The screen told about state, item and timer changes; null for none. */
    public void setView(PlaybackContract.BaseView view) {
        this.view = view;
    }

    /** Plays the album's courses from the first, unless this album is already loaded. */
    public void setAlbumData(Album album) {
        if (album.getAlbumId().equals(dataId)) {
            return;
        }
        dataId = album.getAlbumId();
        playList.clear();
        playList.addAll(album.getCourses());
        playAt(0);
    }

    /** Plays the consult case, unless it is already loaded. */
    public void setConsultData(ConsultCase consultCase) {
        if (consultCase.getId().equals(dataId)) {
            return;
        }
        dataId = consultCase.getId();
        playList.clear();
        playList.add(consultCase);
        playAt(0);
    }

    /** The Course or ConsultCase playing, null before any. */
    public Parcelable getPlayData() {
        return playList.isEmpty() ? null : playList.get(currentIndex);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /** Plays the item at index of the play list from its start; an index outside it does nothing. */
    public void playAt(int index) {
        if (index < 0 || index >= playList.size()) {
            return;
        }
        currentIndex = index;
        Parcelable data = playList.get(index);
        String url = data instanceof Course ? ((Course) data).getVodPlayInfo().getHqPlayUrl()
                : ((ConsultCase) data).getVodPlayInfo().getHqPlayUrl();
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (playState != PlaybackStateCompat.STATE_PAUSED) {
                play();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (currentIndex + 1 < playList.size()) {
                next();
            } else {
                setPlayState(PlaybackStateCompat.STATE_STOPPED);
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            setPlayState(PlaybackStateCompat.STATE_ERROR);
            return true;
        });
        if (view != null) {
            view.onPlayDataChanged(data);
        }
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            setPlayState(PlaybackStateCompat.STATE_BUFFERING);
        } catch (IOException e) {
            setPlayState(PlaybackStateCompat.STATE_ERROR);
        }
    }

    /** Resumes the item, or starts the current one again after a stop. */
    public void play() {
        if (mediaPlayer == null) {
            playAt(currentIndex);
        } else if (prepared) {
            mediaPlayer.start();
            applySpeed();
            setPlayState(PlaybackStateCompat.STATE_PLAYING);
        } else {
            // Still preparing: the prepared listener starts it.
            setPlayState(PlaybackStateCompat.STATE_BUFFERING);
        }
    }

    public void pause() {
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        setPlayState(PlaybackStateCompat.STATE_PAUSED);
    }

    public void stop() {
        releasePlayer();
        setPlayState(PlaybackStateCompat.STATE_STOPPED);
    }

    public void previous() {
        playAt(currentIndex - 1);
    }

    public void next() {
        playAt(currentIndex + 1);
    }

    public void rewind15() {
        seekTo(Math.max(0, getCurrentPosition() - 15000));
    }

    public void forward15() {
        seekTo(Math.min(getDuration(), getCurrentPosition() + 15000));
    }

    public void seekTo(int position) {
        if (prepared) {
            mediaPlayer.seekTo(position);
        }
    }

    public int getPlayState() {
        return playState;
    }

    public int getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        if (prepared && mediaPlayer.isPlaying()) {
            applySpeed();
        }
    }

    /** Speeds need Android 6; before it items play at 1x. */
    private void applySpeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
        }
    }

    /** Pauses playback after time ms, telling the screen the time left each second; 0 turns it off. */
    public void setSleepTimer(long time) {
        if (sleepTimer != null) {
            sleepTimer.cancel();
            sleepTimer = null;
        }
        if (time <= 0) {
            if (view != null) {
                view.onFinish();
            }
            return;
        }
        sleepTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (view != null) {
                    view.onTimer(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                sleepTimer = null;
                pause();
                if (view != null) {
                    view.onFinish();
                }
            }
        }.start();
    }

    private void setPlayState(int state) {
        playState = state;
        if (view != null) {
            view.onPlayStateChanged(state);
        }
    }

    private void releasePlayer() {
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        setSleepTimer(0);
        releasePlayer();
        super.onDestroy();
    }
}
