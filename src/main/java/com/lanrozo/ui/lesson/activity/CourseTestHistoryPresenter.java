package com.lanrozo.ui.lesson.activity;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.course.CourseTestHistory;

import unnamed.ApiClient;
import unnamed.BasePresenter;
import unnamed.l93;
import unnamed.v6;

public class CourseTestHistoryPresenter extends BasePresenter<CourseTestHistoryContract.View2> implements CourseTestHistoryContract.Presenter {

    public CourseTestHistoryPresenter(CourseTestHistoryContract.View2 view) {
        super(view);
    }

    private void handleSubmitSuccess(BaseEntity entity) throws Exception {
        getView().submitSuccess();
    }

    private void handleSubmitFailure(Throwable throwable) throws Exception {
        getView().submitFailure();
    }

    @Override
    public void submitHistory(FragmentActivity context, CourseTestHistory courseTestHistory) {
        // Shows a loading indicator, and any error, thrown by the request or by the success
        // handler, ends in submitFailure.
        ApiClient.getInstance().getService().submitTestHistory(courseTestHistory)
                .A0(showLoading(context))
                .M5(l93.d())
                .j4(v6.c())
                .r(bindLifecycle(context))
                .b(entity -> handleSubmitSuccess(entity), throwable -> handleSubmitFailure(throwable));
    }
}
