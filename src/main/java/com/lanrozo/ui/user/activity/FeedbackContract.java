/*
 * Pairs a feedback view that receives the server's result bean with a presenter that sends a user
 * id and the feedback text.
 */
package com.lanrozo.ui.user.activity;

import android.app.Activity;

import com.lanrozo.bean.BaseBean;
import com.lanrozo.mvp.BasePresenter;

public interface FeedbackContract {
    interface View {
        void sendFeedbackSuccess(BaseBean baseBean);
        void sendFeedbackFail(BaseBean baseBean);
    }

    interface Presenter extends BasePresenter {
        void sendFeedback(String userId, String content, Activity activity);
    }

}
