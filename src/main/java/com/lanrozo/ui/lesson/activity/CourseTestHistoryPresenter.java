/*
 * Sends a test-history record to the API and reports the outcome to its view as a bare success or
 * failure. submitHistory builds the request chain, and the two private handlers are its subscribe
 * callbacks. Both handlers discard what they receive, so the view never sees the response body or
 * the error.
 */
package com.lanrozo.ui.lesson.activity;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.course.CourseTestHistory;

import unnamed.ApiClient;
import unnamed.BasePresenter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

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
        // Work runs on the io scheduler and results come back on the main thread, so both handlers
        // may touch the view directly.
        ApiClient.getInstance().getService().submitTestHistory(courseTestHistory)
                .compose(loadingTransformer(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle(context))
                .subscribe(entity -> handleSubmitSuccess(entity), throwable -> handleSubmitFailure(throwable));
    }
}
