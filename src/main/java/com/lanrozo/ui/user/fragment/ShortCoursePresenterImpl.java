/*
 * Handles two independent requests: loading the short course list, whose page records go to the
 * view, and collecting an album, whose server message goes back with the caller's index. Both use
 * an ApiObserver on io with main-thread delivery and are bound to the fragment.
 */
package com.lanrozo.ui.user.fragment;

import androidx.fragment.app.Fragment;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.PageData;
import com.lanrozo.bean.ShortCourseData;

import unnamed.ApiClient;
import unnamed.ApiObserver;
import io.reactivex.schedulers.Schedulers;
import unnamed.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ShortCoursePresenterImpl extends BasePresenter<ShortCourseContract.ShortCourseView> implements ShortCourseContract.ShortCoursePresenter {
    public ShortCoursePresenterImpl(ShortCourseContract.ShortCourseView view) {
        super(view);
    }

    @Override
    public void collectCourse(Fragment fragment, int albumId, int index) {
        // index is not sent to the API. The observer captures it so that collectSuccess can tell
        // the view which row to update.
        ApiClient.getInstance().getApi().collectAlbum(albumId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle(fragment))
                .subscribeWith(new ApiObserver<BaseEntity>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // Only the message is passed on; the failure code is dropped, unlike in
                        // the list load.
                        getView().collectFail(message);
                    }

                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        // The raw BaseEntity is used because only its message is read, not a
                        // result.
                        getView().collectSuccess(baseEntity.getMsg(), index);
                    }
                });
    }

    @Override
    public void fetchShortCourses(Fragment fragment) {
        // No paging arguments are sent; the returned page's records are delivered as one list.
        ApiClient.getInstance().getApi().getShortCourses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle(fragment))
                .subscribeWith(new ApiObserver<BaseEntity<PageData<ShortCourseData>>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        getView().getDataFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseEntity<PageData<ShortCourseData>> shortCourseDataBaseEntity) {
                        getView().getDataSuccess(shortCourseDataBaseEntity.getResult().getRecords());
                    }
                });
    }
}
