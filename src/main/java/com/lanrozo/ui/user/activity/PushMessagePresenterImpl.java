/*
 * Serves the push-message screen with two requests: a paged message list and the live-column data
 * for one room. Both run on an IO thread and deliver on the main thread under the owner's
 * lifecycle binding. Both share the view's getFailure callback and pass ApiObserver's code and
 * message straight through.
 */
package com.lanrozo.ui.user.activity;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.LiveColumnData;
import com.lanrozo.bean.PageData;
import com.lanrozo.bean.user.PushMessage;

import unnamed.ApiObserver;
import unnamed.BasePresenter;
import unnamed.ApiClient;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PushMessagePresenterImpl extends BasePresenter<PushMessageContract.PushMessageView> implements PushMessageContract.PushMessagePresenter {
    public PushMessagePresenterImpl(PushMessageContract.PushMessageView view) {
        super(view);
    }

    @Override
    public void loadPushMessages(FragmentActivity owner, int pageNumber, int pageSize) {
        // Page number and size are sent as decimal strings; for example, page 2 and size 20 become
        // "2" and "20".
        ApiClient.getInstance().getApi().getPushMessages(String.valueOf(pageNumber), String.valueOf(pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle(owner))
                .subscribe(new ApiObserver<BaseEntity<PageData<PushMessage>>>() {
                    @Override
                    public void onFailure(int i, String s) {
                        // The errorType here is whatever code ApiObserver supplies, not a fixed 0
                        // or -1.
                        getView().getFailure(i, s);
                    }

                    @Override
                    public void onSuccess(BaseEntity<PageData<PushMessage>> PageDataCommentBaseEntity) {
                        // Only the page's records list reaches the view; the rest of PageData is
                        // dropped here.
                        PushMessageContract.PushMessageView view = getView();
                        PageData<PushMessage> pageData = PageDataCommentBaseEntity.getData();
                        view.getSuccess(pageData.getRecords());
                    }

                });
    }


    @Override
    public void loadLiveColumn(FragmentActivity lifecycleOwner, String liveRoomId) {
        // Failures from this request arrive through the same getFailure as message loads, so the
        // view cannot tell the two apart by callback.
        ApiClient.getInstance().getApi().getLiveColumn(liveRoomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle(lifecycleOwner))
                .subscribe(new ApiObserver<BaseEntity<LiveColumnData>>() {
                    @Override
                    public void onFailure(int i, String s) {
                        getView().getFailure(i, s);
                    }

                    @Override
                    public void onSuccess(BaseEntity<LiveColumnData> PageDataCommentBaseEntity) {
                        PushMessageContract.PushMessageView view = getView();
                        LiveColumnData pageData = PageDataCommentBaseEntity.getData();
                        view.getSuccessLive(pageData);
                    }

                });
    }
}
