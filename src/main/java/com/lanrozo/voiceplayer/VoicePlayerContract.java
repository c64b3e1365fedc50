/*
 * Defines both sides of a voice request: the presenter's getVoice starts a fetch, and the view
 * receives either the loaded VoiceBean or a failure bean.
 */
package com.lanrozo.voiceplayer;

import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.VoiceBean;
import com.lanrozo.mvp.BasePresenter;

public interface VoicePlayerContract {
    interface View {
        void fail(BaseBean voiceBean);

        void getVoiceSuccess(VoiceBean voiceBean);

    }

    interface Presenter extends BasePresenter {
        void getVoice(String user_id, String course_id, int offset);
    }
}
