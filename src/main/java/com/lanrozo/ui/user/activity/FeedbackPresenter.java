/*
 * Posts a user's feedback text to the server and passes the server's reply to the view's success
 * or fail callback.
 */
package com.lanrozo.ui.user.activity;

import android.app.Activity;

import com.lanrozo.app.Api;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;

public class FeedbackPresenter extends BasePresenterImpl implements FeedbackContract.Presenter {
    private FeedbackContract.View view;

    public FeedbackPresenter(FeedbackContract.View view) {
        this.view = view;
    }

    @Override
    public void sendFeedback(String userId, String content, Activity activity) {
        // The form holds exactly two fields, user_id and feedback_content, and the activity
        // argument is not placed in it.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("user_id", userId);
        map.put("feedback_content", content);
        Disposable subscribe = RetrofitFactory.getInstance().requestJava(Api.feedback, map, BaseBean.class, new NetWorkCallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                FeedbackPresenter.this.view.sendFeedbackSuccess(baseBean);
            }

            @Override
            public void fail(BaseBean baseBean) {
                // The base class's failure handling runs before the view re-enables its button.
                super.fail(baseBean);
                FeedbackPresenter.this.view.sendFeedbackFail(baseBean);
            }
        });
        // Tracking the request lets the inherited clear() dispose it when the screen closes.
        mDisposables.add(subscribe);
    }
}
