/*
 * Receives player state changes with their VoiceBean, and progress updates.
 */
package com.lanrozo.voiceplayer;

import com.lanrozo.bean.VoiceBean;

public interface OnVoicePlayerListener {

    void onVoicePlayerStateChanged(VoiceBean voiceBean, int state);


    void onVoicePlayerProgress(int progress);
}
