/*
 * Issues the two network calls behind the short video list: fetching one page of short videos and
 * collecting one video. Each call is subscribed on the io scheduler, observed on the main thread,
 * composed with bindToLifecycle for the given fragment, and reports back through the attached
 * view. The collect call carries the row position through to its success callback so the view can
 * update that row.
 */
package com.lanrozo.ui.lesson.fragment;

import androidx.fragment.app.Fragment;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.PageData;
import com.lanrozo.bean.ShortCourseData;

import unnamed.ApiClient;
import unnamed.ApiObserver;
import unnamed.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShortPlayPresenter extends BasePresenter<ShortPlayContract.ShortPlayView> implements ShortPlayContract.ShortPlayLoader {

    public ShortPlayPresenter(ShortPlayContract.ShortPlayView shortPlayView) {
        super(shortPlayView);
    }

    @Override
    public void loadPage(Fragment fragment,int pageNo, int pageSize) {
        ApiClient.getInstance().getApi().getShortVideoList(pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle(fragment))
                .subscribe(new ApiObserver<BaseEntity<PageData<ShortCourseData>>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // The failure code and message are both dropped. getFail only lets the
                        // view undo its paging state and stop the spinner.
                        getView().getFail();
                    }

                    @Override
                    public void onSuccess(BaseEntity<PageData<ShortCourseData>> result) {
                        // Only the records list of the page result reaches the view.
                        getView().getDataSuccess(result.getResult().getRecords());
                    }
                });
    }

    @Override
    public void collect(Fragment fragment,int shortVideoId, int position) {
        // Only the video id is sent. The row position stays captured in this method and comes back
        // with the result.
        ApiClient.getInstance().getApi().collectShortVideo(shortVideoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle(fragment))
                .subscribe(new ApiObserver<BaseEntity>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // Only the message is forwarded, so the view's item flag and button stay
                        // as they were.
                        getView().collectFail(message);
                    }

                    @Override
                    public void onSuccess(BaseEntity entity) {
                        // The server's message and the captured position go back to the view,
                        // which flips that row's collect state.
                        getView().collectSuccess(entity.getMsg(), position);
                    }
                });
    }
}
