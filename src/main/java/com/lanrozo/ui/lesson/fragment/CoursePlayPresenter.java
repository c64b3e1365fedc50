/*
 * Fetches one page of album play history and hands the records, or the failure, to the attached
 * view. The call is subscribed on the io scheduler, observed on the main thread and composed with
 * bindToLifecycle for the given fragment.
 */
package com.lanrozo.ui.lesson.fragment;

import androidx.fragment.app.Fragment;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.PageData;
import com.lanrozo.bean.course.AlbumPlayHistory;

import unnamed.ApiClient;
import unnamed.ApiObserver;
import unnamed.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CoursePlayPresenter extends BasePresenter<CoursePlayContract.CoursePlayView> implements CoursePlayContract.CoursePlayLoader {

    public CoursePlayPresenter(CoursePlayContract.CoursePlayView coursePlayView) {
        super(coursePlayView);
    }

    @Override
    public void loadPage(Fragment fragment,int pageNo, int pageSize) {
        // This endpoint takes page number and size as strings, so both ints are converted. For
        // example, page 2 of size 10 is sent as "2" and "10".
        ApiClient.getInstance().getApi().getAlbumPlayHistory(String.valueOf(pageNo), String.valueOf(pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle(fragment))
                .subscribe(new ApiObserver<BaseEntity<PageData<AlbumPlayHistory>>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // The code is passed through because the view picks its retry view from
                        // it.
                        getView().getDataFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseEntity<PageData<AlbumPlayHistory>> result) {
                        // Only the records list of the page result reaches the view.
                        getView().getDataSuccess(result.getResult().getRecords());
                    }
                });
    }
}
