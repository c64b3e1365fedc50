/*
 * Pairs the player screen with its like presenter: heartCourse sends the request, and the result
 * returns through heartCourseSuccess or heartCourseFail.
 */
package com.lanrozo.ui.learn.activity;

import android.app.Activity;

import com.lanrozo.bean.BaseBean;
import com.lanrozo.mvp.BasePresenter;

public interface VoisePlayerContract {


    interface Presenter extends BasePresenter {
        void heartCourse(String userId, String courseId,Activity activity);
    }

    interface View{
        void heartCourseSuccess(BaseBean baseBean);
        void heartCourseFail(BaseBean baseBean);
    }

}
