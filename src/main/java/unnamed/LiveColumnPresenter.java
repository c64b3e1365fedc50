package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.LiveColumnData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a live column (GET yuzhilaiMall/column/info/{columnId}) and hands it to the view with the
 * live id the caller is after. The view gets "" for a missing message or live id.
 */
public class LiveColumnPresenter extends BasePresenter<ColumnContract.ColumnView> {

    public LiveColumnPresenter(ColumnContract.ColumnView view) {
        super(view);
    }

    public void loadColumn(LifecycleOwner owner, String columnId) {
        // Without a live id, the view receives "".
        loadColumn(owner, columnId, null);
    }

    public void loadColumn(LifecycleOwner owner, String columnId, String liveId) {
        // Runs the request on io and delivers the result on the main thread. bindToLifecycle ties
        // the subscription to owner.
        ApiClient.getInstance()
                .getApi()
                .getLiveColumn(columnId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle(owner))
                .subscribe(new ApiObserver<BaseEntity<LiveColumnData>>() {
                    @Override
                    public void onSuccess(BaseEntity<LiveColumnData> data) {
                        // The view may already be detached by destroy() when the answer arrives.
                        if (getView() == null) return;
                        // A response with no data counts as a failure, with the server message or
                        // "".
                        if (data.getData() == null) {
                            getView().getColumnFailure(data.getMsg() == null ? "" : data.getMsg());
                        } else {
                            getView().getColumnSuccess(data.getData(), liveId == null ? "" : liveId);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Same detached-view check as onSuccess.
                        if (getView() != null) getView().getColumnFailure(message == null ? "" : message);
                    }
                });
    }

    /** Forgets the view when the screen goes away. */
    public void destroy() {
        // Answers still in flight are then dropped by the getView() checks.
        detachView();
    }
}
