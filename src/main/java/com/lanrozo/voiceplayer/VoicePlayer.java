/*
 * Wraps one MediaPlayer and reports its state and progress as broadcasts through one reused
 * Intent. init loads a VoiceBean's course_url and prepares it asynchronously; onPrepared starts a
 * once-a-second Handler loop and plays. Each tick compares the position with the bean's free
 * preview length and, past it, with the stored login and the bean's paid flags, stopping playback
 * when no unlock condition holds. playStatus holds MediaPlayState codes and gates the control
 * methods, and exit releases the player and marks it PLAYER_UNINIT.
 */
package com.lanrozo.voiceplayer;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.lanrozo.bean.VoiceBean;
import com.lanrozo.bean.user.UserBean;
import com.lanrozo.utils.SpUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * 音频播放类
 */
public class VoicePlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, IVoicePlayer {

    /**
     * 上下文
     */
    private Context context;

    /**
     * 播放器
     */
    private MediaPlayer mediaPlayer;

    /**
     * 当前播放的状态
     */
    private int playStatus = -1;

    /**
     * 当前播放的音频对象
     */
    private VoiceBean voiceBean;

    /**
     * 进度回调Handler处理标记
     */
    private static final int PROGRESS = 1;

    private MyHandler handler;

    /**
     * Reused for every broadcast, so extras put earlier, such as the last progress or bean, stay
     * on it in later sends.
     */
    private Intent mIntent;

    /**
     * 构造方法
     *
     * @param context
     */
    VoicePlayer(Context context) {
        this.context = context;
        mIntent = new Intent(MediaPlayState.ACTION_PLAYSERVICE_OUT);
        onCreate();
    }

    /**
     * 初始化
     */
    @Override
    public void onCreate() {
        mediaPlayer = new MediaPlayer();
        handler = new MyHandler(this);
        //set监听器
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        playStatus = MediaPlayState.PLAYER_INITING;
    }

    /**
     * 对音乐的初始化
     *
     * @param voiceBean 音频对象
     */
    @Override
    public void init(VoiceBean voiceBean) {
        if (!TextUtils.isEmpty(voiceBean.getCourse_url())) {
            // Nothing happens for an empty url, for a url equal to the current bean's, or after
            // exit has set PLAYER_UNINIT; with no current bean the comparison uses an empty
            // string, so any url loads.
            if (!voiceBean.getCourse_url().equals(this.voiceBean == null ? "" : this.voiceBean.getCourse_url())&&playStatus!=MediaPlayState.PLAYER_UNINIT) {
                this.voiceBean = voiceBean;
                // reset puts the MediaPlayer back in its idle state, which setDataSource requires.
                mediaPlayer.reset();
                //方式
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mediaPlayer.setDataSource(voiceBean.getCourse_url());
                    mediaPlayer.prepareAsync();
                    // PLAYER_INITED is set and broadcast as soon as prepareAsync returns; playback
                    // begins later, in onPrepared.
                    playStatus = MediaPlayState.PLAYER_INITED;
                    setPlayStatusBroadcast();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public VoiceBean getVoiceBean() {
        return voiceBean;
    }

    int getPlayStatus() {
        return playStatus;
    }

    /**
     * 获取当前播放的音频总时长
     */
    @Override
    public int getDuration() {
        if (mediaPlayer != null && playStatus!=MediaPlayState.PLAYER_UNINIT)
            return mediaPlayer.getDuration();
        return 0;
    }

    /**
     * 获取当前播放音频时间点
     */
    @Override
    public int getCurrentPosition() {
        if (mediaPlayer != null) {
            // Only a playing or paused player reports its position; a player that is stopped,
            // completed or still preparing gives 0.
            if (playStatus == MediaPlayState.PLAYER_PAUSE || playStatus == MediaPlayState.PLAYER_PLAYING)
                return mediaPlayer.getCurrentPosition();
            else
                return 0;
        }
        return 0;
    }

    /**
     * 播放
     */
    @Override
    public void play() {
        if (playStatus!=MediaPlayState.PLAYER_UNINIT) {
            mediaPlayer.start();
            playStatus = MediaPlayState.PLAYER_PLAYING;
            setPlayStatusBroadcast();
        }
    }

    /**
     * 暂停
     */
    @Override
    public void pause() {
        if (playStatus == MediaPlayState.PLAYER_PLAYING) {
            mediaPlayer.pause();
            playStatus = MediaPlayState.PLAYER_PAUSE;
            setPlayStatusBroadcast();
        }
    }

    /**
     * 停止
     */
    @Override
    public void stop() {
        if (playStatus == MediaPlayState.PLAYER_PAUSE || playStatus == MediaPlayState.PLAYER_PLAYING) {
            mediaPlayer.stop();
            playStatus = MediaPlayState.PLAYER_STOP;
            setPlayStatusBroadcast();
        }
    }

    /**
     * 跳转到指定位置
     *
     * @param msec * @see #getCurrentPosition
     */
    @Override
    public void seekTo(int msec) {
        if (playStatus!=MediaPlayState.PLAYER_UNINIT) {
            // Listeners see the new position only with the next progress tick, since
            // onSeekComplete does nothing.
            mediaPlayer.seekTo(msec);
        }
    }

    @Override
    public void exit() {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            // play, seekTo and init check this status before they touch the player, whose field
            // was just cleared.
            playStatus = MediaPlayState.PLAYER_UNINIT;
            // Pending PROGRESS messages are dropped to end the tick loop; the broadcast that
            // follows still carries the old bean, which is cleared only afterward.
            handler.removeMessages(PROGRESS);
            setPlayStatusBroadcast();
            voiceBean = null;
    }

    /**
     * 初始化完多媒体文件后回调该方法
     *
     * @param mediaPlayer
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // The first PROGRESS message is handled at once, and each handling posts the next one 1000
        // ms later.
        handler.sendEmptyMessage(PROGRESS);
        play();
    }

    /**
     * 播放完成行为
     *
     * @param mediaPlayer
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Ends the tick loop and clears the bean after broadcasting, so a later init with the same
        // url loads it again.
        playStatus = MediaPlayState.PLAYER_COMPLETE;
        handler.removeMessages(PROGRESS);
        setPlayStatusBroadcast();
        voiceBean = null;
    }

    /**
     * 播放出错回调
     *
     * @param mediaPlayer
     * @param what
     * @param extra
     * @return 是否对错误进行了处理  false 错误
     */
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // pause acts only if the status is PLAYER_PLAYING; returning false makes the MediaPlayer
        // call onCompletion next.
        pause();
        return false;
    }

    /**
     * 跳转完成回调
     *
     * @param mediaPlayer
     */
    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {

    }


    private static class MyHandler extends Handler {
        /**
         * The weak reference keeps queued messages from holding the player alive.
         */
        private final WeakReference<VoicePlayer> mPlayer;

        MyHandler(VoicePlayer player) {
            mPlayer = new WeakReference<>(player);
        }

        @Override
        public void handleMessage(Message msg) {
            VoicePlayer player = mPlayer.get();
            //每秒钟发送一次消息，更新进度条
            player.tryStop();
            player.handler.sendEmptyMessageDelayed(PROGRESS, 1000);
        }
    }

    private void tryStop() {
        // Ticks while not playing send nothing, yet the loop runs on until exit or completion
        // removes it.
        if (mediaPlayer.isPlaying()) {
            int currentPosition = getCurrentPosition();
            mIntent.putExtra(MediaPlayState.ACTION_OUT, MediaPlayState.ACTION_OUT_SEEK);
            // The free length is in seconds and the position in milliseconds; with a 60 second
            // preview, positions up to 60000 ms are sent as plain progress.
            if (voiceBean.getCourse_freeLength() * 1000 >= currentPosition) {
                mIntent.putExtra(MediaPlayState.ACTION_OUT_PROGRESS, getCurrentPosition());
                context.sendBroadcast(mIntent);
            } else {
                UserBean info = (UserBean) SpUtils.getLoginInfo(context);
                boolean isFull = voiceBean.getCourse_freeLength() == voiceBean.getCourse_length();
                boolean vip2 = info != null && info.getVip_type() == 2;
                boolean vip1 = info != null && info.getVip_type() == 1;
                boolean vipEnjoy = voiceBean.getVip_enjoy() == 1;
                boolean isPaid = voiceBean.getIsPaid() == 1;
                // Past the preview, play goes on when the preview spans the whole course, the bean
                // is paid, the user has vip_type 2, or the user has vip_type 1 and the bean has
                // vip_enjoy 1; otherwise a toast is shown, playback stops and progress 0 is sent.
                if (isFull || isPaid || vip2 || (vip1 && vipEnjoy)) {
                    mIntent.putExtra(MediaPlayState.ACTION_OUT_PROGRESS, getCurrentPosition());
                } else {
                    ToastUtils.show("试听结束,请先登陆购买");
                    stop();
                    mIntent.putExtra(MediaPlayState.ACTION_OUT_PROGRESS, 0);
                }
                context.sendBroadcast(mIntent);
            }
        }
    }


    private void setPlayStatusBroadcast() {
        mIntent.putExtra(MediaPlayState.ACTION_OUT, MediaPlayState.ACTION_OUT_PLAY);
        mIntent.putExtra(MediaPlayState.ACTION_OUT_STATE, playStatus);
        mIntent.putExtra(MediaPlayState.ACTION_OUT_VOICE_BEAN, voiceBean);
        context.sendBroadcast(mIntent);
    }



}
