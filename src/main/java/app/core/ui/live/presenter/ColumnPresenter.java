/*
 * Fetches one live column with its rooms by id, off the main thread, and reports on the main
 * thread. It hands the entity's data to getColumnSuccess or the failure message to
 * getColumnFailure, and skips both when getView() is null.
 */
package app.core.ui.live.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.live.LiveColumn;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiClient;
import unnamed.ApiObserver;
import unnamed.BasePresenter;

/**
 * Loads a live column (GET yuzhilaiMall/column/info/{columnId}) for the older live room.
 */
public class ColumnPresenter extends BasePresenter<ColumnContract.View> {

    public ColumnPresenter(ColumnContract.View view) {
        super(view);
    }

    public void getColumn(LifecycleOwner owner, String columnId) {
        // Each call makes a new request; nothing here stops an earlier one still in flight.
        ApiClient.getInstance()
                .getApi()
                .getLiveColumnRooms(columnId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle(owner))
                .subscribe(new ApiObserver<BaseEntity<LiveColumn>>() {
                    @Override
                    public void onSuccess(BaseEntity<LiveColumn> data) {
                        // This reads getData(), where the album and home presenters read
                        // getResult().
                        if (getView() != null) getView().getColumnSuccess(data.getData());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Only the message reaches the view; the failure code is dropped.
                        if (getView() != null) getView().getColumnFailure(message);
                    }
                });
    }
}
