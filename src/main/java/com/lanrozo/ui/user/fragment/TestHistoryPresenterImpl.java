/*
 * Loads course and live test histories as two independent requests. Each picks the current user's
 * endpoint or a specific user's endpoint depending on whether userId is empty. Each result list or
 * error goes only to the matching pair of view callbacks, so a failure in one history leaves the
 * other untouched.
 */
package com.lanrozo.ui.user.fragment;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.course.CourseTestHistory;
import com.lanrozo.bean.user.LiveTestHistory;

import java.util.List;

import io.reactivex.Observable;
import unnamed.ApiClient;
import io.reactivex.schedulers.Schedulers;
import unnamed.BasePresenter;
import unnamed.ApiException;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class TestHistoryPresenterImpl extends BasePresenter<TestHistoryContract.TestHistoryView> implements TestHistoryContract.TestHistoryPresenter {
    public TestHistoryPresenterImpl(TestHistoryContract.TestHistoryView view) {
        super(view);
    }

    private void onCourseHistoryFailure(Throwable e) throws Exception {
        // Both histories map ApiException to 0 and every other error to -1.
        if (e instanceof ApiException) getView().getCourseFailure(0, e.getMessage());
        else getView().getCourseFailure(-1, e.getMessage());
    }

    private void onLiveHistorySuccess(BaseEntity<List<LiveTestHistory>> data) throws Exception {
        // Hands the live history list to the view unchanged.
        getView().getLiveSuccess(data.getResult());
    }

    private void onLiveHistoryFailure(Throwable e) throws Exception {
        if (e instanceof ApiException) getView().getLiveFailure(0, e.getMessage());
        else getView().getLiveFailure(-1, e.getMessage());
    }

    private void onCourseHistorySuccess(BaseEntity<List<CourseTestHistory>> data) throws Exception {
        getView().getCourseSuccess(data.getResult());
    }

    @Override
    public void fetchLiveTestHistory(Fragment fragment, String userId) {
        // without a user id the current user's history is requested
        Observable<BaseEntity<List<LiveTestHistory>>> request;
        if (TextUtils.isEmpty(userId)) {
            request = ApiClient.getInstance().getApi().getMyLiveTestHistory();
        } else {
            request = ApiClient.getInstance().getApi().getLiveTestHistory(userId);
        }

        // Both branches yield the same Observable type, so one chain serves either endpoint. It
        // applies the loading wrapper with the fragment's activity, runs the call on io and
        // delivers on the main thread, then applies the lifecycle binding.
        request.compose(loadingTransformer(fragment.getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle(fragment))
                .subscribe(this::onLiveHistorySuccess, this::onLiveHistoryFailure);
    }

    @Override
    public void fetchCourseTestHistory(Fragment fragment, String userId) {
        Observable<BaseEntity<List<CourseTestHistory>>> request;
        // A null or empty userId selects the current user's course history, because
        // TextUtils.isEmpty treats both alike.
        if (TextUtils.isEmpty(userId)) {
            request = ApiClient.getInstance().getApi().getMyCourseTestHistory();
        } else {
            request = ApiClient.getInstance().getApi().getCourseTestHistory(userId);
        }

        // Built the same way as the live request, but routed to the course callbacks.
        request.compose(loadingTransformer(fragment.getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle(fragment))
                .subscribe(this::onCourseHistorySuccess, this::onCourseHistoryFailure);
    }
}
