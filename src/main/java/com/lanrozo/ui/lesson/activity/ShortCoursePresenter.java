/*
 * Makes the short-course screen's network calls: it loads a page of short courses, likes a video
 * and collects an album. Each call builds its own request chain, runs it on the io scheduler and
 * delivers on the main thread. The page load and the collect report back to the view, but the like
 * call does not.
 */
package com.lanrozo.ui.lesson.activity;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.PageData;

import unnamed.ApiClient;
import unnamed.ApiObserver;
import unnamed.BasePresenter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ShortCoursePresenter extends BasePresenter<ShortCourseContract.View2> implements ShortCourseContract.Presenter {

    public ShortCoursePresenter(ShortCourseContract.View2 view) {
        super(view);
    }

    /**
     * The payload must be a PageData, and only its records list reaches the view.
     */
    private void handleDataSuccess(BaseEntity basePageEntity) throws Exception {
        getView().getDataSuccess(((PageData) basePageEntity.getData()).getRecords());
    }

    /**
     * Every error, whatever its cause, becomes the same getFail call with no message.
     */
    private void handleLoadError(Throwable throwable) throws Exception {
        getView().getFail();
    }

    @Override
    public void loadPage(FragmentActivity context, int cursor, int size) {
        // cursor and size are passed through unchanged, so the caller keeps track of the paging
        // position.
        ApiClient.getInstance().getService().getShortCourseList(cursor, size)
                .compose(loadingTransformer(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle(context))
                .subscribe(basePageEntity -> handleDataSuccess(basePageEntity), throwable -> handleLoadError(throwable));
    }

    @Override
    public void likeVideo(FragmentActivity context, int id) {
        ApiClient.getInstance().getService().likeShortVideo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle(context))
                .subscribe(new ApiObserver<BaseEntity>() {
                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(BaseEntity entity) {

                    }
                });
    }

    @Override
    public void collectAlbum(FragmentActivity context, int id, int status) {
        // Only the id is sent, and status is not part of the request.
        ApiClient.getInstance().getService().collectAlbum(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle(context))
                .subscribe(new ApiObserver<BaseEntity>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        getView().collectFail(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity entity) {
                        // The server's message arrives as the title argument, and status is the
                        // caller's own value echoed back; for example, collectAlbum(ctx, 12, 1)
                        // ends in collectSuccess(msg, 1).
                        getView().collectSuccess(entity.getMsg(), status);
                    }
                });
    }
}
