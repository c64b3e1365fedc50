/*
 * Fetches the list of live columns for one status code, off the main thread, and reports on the
 * main thread. The list goes to getDataSuccess and the failure message to fail. Both are skipped
 * when getView() is null.
 */
package app.core.ui.live.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.LiveColumnData;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiClient;
import unnamed.ApiObserver;
import unnamed.BasePresenter;

/**
 * Loads the live columns of one status (GET yuzhilaiMall/column/index?columnStatus=).
 */
public class PlaybackPresenter extends BasePresenter<PlaybackContract.View> {

    public PlaybackPresenter(PlaybackContract.View view) {
        super(view);
    }

    /**
     * columnStatus is passed to getLiveColumns unchanged; no value is checked or mapped here.
     */
    public void loadData(LifecycleOwner owner, int columnStatus) {
        ApiClient.getInstance()
                .getApi()
                .getLiveColumns(columnStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle(owner))
                .subscribe(new ApiObserver<BaseEntity<List<LiveColumnData>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<LiveColumnData>> data) {
                        // The list goes on as the entity holds it, with no filtering or sorting.
                        if (getView() != null) getView().getDataSuccess(data.getData());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // The failure code is dropped and only the message is shown to the view.
                        if (getView() != null) getView().fail(message);
                    }
                });
    }
}
