/*
 * Operations of an audio player: setup, loading a VoiceBean, playback control, position queries
 * and shutdown.
 */
package com.lanrozo.voiceplayer;

import com.lanrozo.bean.VoiceBean;

public interface IVoicePlayer {
    void onCreate();

    void init(VoiceBean voiceBean);

    int getDuration();

    int getCurrentPosition();

    void play();

    void pause();

    void stop();

    void seekTo(int msec);

    void exit();




}
