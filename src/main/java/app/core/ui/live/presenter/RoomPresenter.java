/*
 * Each getRoomStatus call makes one request and passes the returned RoomStatus to getStatusSuccess
 * on the main thread. There is no loop or timer here, so a caller that wants to poll calls it
 * again.
 */
package app.core.ui.live.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.live.RoomStatus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiClient;
import unnamed.ApiObserver;
import unnamed.BasePresenter;

/**
 * Reads a room's status, like count and online count (GET yuzhilaiMall/live/info/{liveId}); a
 * failed poll is dropped, the next one tries again.
 */
public class RoomPresenter extends BasePresenter<RoomContract.View> {

    public RoomPresenter(RoomContract.View view) {
        super(view);
    }

    public void getRoomStatus(LifecycleOwner owner, String liveId) {
        // The request runs on the io scheduler and the reply is handled on the main thread, where
        // the view is called.
        ApiClient.getInstance()
                .getApi()
                .getRoomStatus(liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle(owner))
                .subscribe(new ApiObserver<BaseEntity<RoomStatus>>() {
                    @Override
                    public void onSuccess(BaseEntity<RoomStatus> data) {
                        // A reply with null data is dropped as well, so the view only ever
                        // receives a non-null RoomStatus.
                        if (getView() != null && data.getData() != null) getView().getStatusSuccess(data.getData());
                    }

                    // Empty: neither the code nor the message reaches the view.
                    @Override
                    public void onFailure(int code, String message) {
                    }
                });
    }
}
