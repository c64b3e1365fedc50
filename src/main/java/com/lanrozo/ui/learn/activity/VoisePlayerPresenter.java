/*
 * Sends a like request for a course from the voice player screen and hands the result back to its
 * view. heartCourse builds the request parameters, passes them with the Api.like endpoint to the
 * shared RetrofitFactory, and keeps the returned disposable in the inherited mDisposables
 * collection. The anonymous NetWorkCallBack then forwards the parsed BaseBean to
 * view.heartCourseSuccess or view.heartCourseFail.
 */
package com.lanrozo.ui.learn.activity;

import android.app.Activity;

import com.lanrozo.app.Api;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

import java.util.LinkedHashMap;

public class VoisePlayerPresenter extends BasePresenterImpl implements VoisePlayerContract.Presenter {

    /**
     * Receives both outcomes of every request; it is set once in the constructor and never
     * replaced.
     */
    VoisePlayerContract.View view;

    public VoisePlayerPresenter(VoisePlayerContract.View view) {
        this.view = view;
    }

    @Override
    public void heartCourse(String userId, String courseId, Activity activity
    ) {
        // A LinkedHashMap keeps user_id ahead of course_id in the order they are put.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>(2);
        params.put("user_id", userId);
        params.put("course_id", courseId);

        mDisposables.add(RetrofitFactory.getInstance().requestJava(
                Api.like,
                params,
                BaseBean.class,
                new NetWorkCallBack<BaseBean>() {
                    @Override
                    public void success(BaseBean baseBean) {
                        view.heartCourseSuccess(baseBean);
                    }

                    @Override
                    public void fail(BaseBean baseBean) {
                        // The inherited fail handling runs before the view is told, so the view
                        // reacts after the base callback's own work.
                        super.fail(baseBean);
                        view.heartCourseFail(baseBean);
                    }
                }
        ));
    }
}
