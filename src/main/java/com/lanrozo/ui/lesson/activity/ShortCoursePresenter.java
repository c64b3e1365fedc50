package com.lanrozo.ui.lesson.activity;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.PageData;

import unnamed.ApiClient;
import unnamed.ApiObserver;
import unnamed.BasePresenter;
import unnamed.l93;
import unnamed.v6;

/**
 * Pages short courses, sends likes and toggles album collection.
 */
public class ShortCoursePresenter extends BasePresenter<ShortCourseContract.View2> implements ShortCourseContract.Presenter {

    public ShortCoursePresenter(ShortCourseContract.View2 view) {
        super(view);
    }

    private void handleDataSuccess(BaseEntity basePageEntity) throws Exception {
        // Assumes the payload is a PageData; any other type throws a ClassCastException.
        getView().getDataSuccess(((PageData) basePageEntity.getData()).getList());
    }

    private void handleLoadError(Throwable throwable) throws Exception {
        getView().getFail();
    }

    @Override
    public void loadPage(FragmentActivity context, int cursor, int size) {
        // A loading indicator is shown for the length of the page request.
        ApiClient.getInstance().getService().getShortCourseList(cursor, size)
                .A0(showLoading(context))
                .M5(l93.d())
                .j4(v6.c())
                .r(bindLifecycle(context))
                .b(basePageEntity -> handleDataSuccess(basePageEntity), throwable -> handleLoadError(throwable));
    }

    @Override
    public void likeVideo(FragmentActivity context, int id) {
        // The like result is ignored both ways, so the view gets no feedback.
        ApiClient.getInstance().getService().likeShortVideo(id)
                .M5(l93.d())
                .j4(v6.c())
                .r(bindLifecycle(context))
                .h(new ApiObserver<BaseEntity>() {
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
        // Only the id is sent; status is not part of the request and is only handed back to the
        // view.
        ApiClient.getInstance().getService().collectAlbum(id)
                .M5(l93.d())
                .j4(v6.c())
                .r(bindLifecycle(context))
                .h(new ApiObserver<BaseEntity>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        getView().collectFail(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity entity) {
                        // The server message is passed as the title argument of collectSuccess.
                        getView().collectSuccess(entity.getMsg(), status);
                    }
                });
    }
}
