/*
 * Fetches a course's voice data and hands the result to the view given at construction. getVoice
 * sends the user id, course id and offset to the course_info endpoint as one parameter map. It
 * passes success or failure straight to the matching view method.
 */
package com.lanrozo.voiceplayer;

import com.lanrozo.app.Api;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.VoiceBean;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

import java.util.HashMap;
import java.util.Map;

public class VoicePlayerPresent extends BasePresenterImpl implements VoicePlayerContract.Presenter {
    private VoicePlayerContract.View view;

    VoicePlayerPresent(VoicePlayerContract.View v) {
        this.view = v;
    }

    @Override
    public void getVoice(String user_id, String course_id, int offset) {
        Map<String, Object> map = new HashMap<>(3);
        map.put("course_id", course_id);
        map.put("user_id", user_id);
        map.put("offset", offset);
        // The returned disposable is added to mDisposables from BasePresenterImpl, so the request
        // is tracked by the base class; VoicePlayerService calls present.clear() when it is
        // destroyed.
        mDisposables.add(RetrofitFactory.getInstance().requestJava
                (Api.course_info, map, VoiceBean.class, new NetWorkCallBack<VoiceBean>() {
                    @Override
                    public void success(VoiceBean voiceBean) {
                        VoicePlayerPresent.this.view.getVoiceSuccess(voiceBean);
                    }

                    @Override
                    public void fail(BaseBean baseBean) {
                        VoicePlayerPresent.this.view.fail(baseBean);
                    }
                }));
    }


}
