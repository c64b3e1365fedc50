/*
 * Loads store statistics for a shop and period and hands the resulting map or a typed failure to
 * the view. The request is bound to loading and lifecycle handling for the activity. It runs on an
 * IO thread and delivers on the main thread.
 */
package com.lanrozo.ui.user.activity;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.user.StoreData;

import java.util.Map;

import unnamed.ApiException;
import unnamed.BasePresenter;
import unnamed.ApiClient;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class StoreDataPresenterImpl extends BasePresenter<StoreDataContract.StoreDataView> implements StoreDataContract.StoreDataPresenter {
    public StoreDataPresenterImpl(StoreDataContract.StoreDataView view) {
        super(view);
    }

    /**
     * month is an Integer, so a caller can pass null, and that value reaches getStoreData
     * unchanged.
     */
    @Override
    public void loadStoreData(FragmentActivity lifecycleOwner, int shopId, int year, Integer month) {
        ApiClient.getInstance().getApi().getStoreData(shopId, year, month)
                .compose(bindLoading(lifecycleOwner))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle(lifecycleOwner))
                .subscribe(this::handleStoreData, this::handleStoreDataFailure);
    }


    private void handleStoreData(BaseEntity<Map<String, StoreData>> entity) throws Exception {
        getView().getSuccess(entity.getData());
    }

    /**
     * An ApiException yields errorType 0, and any other throwable yields -1.
     */
    private void handleStoreDataFailure(Throwable throwable) throws Exception {
        if (throwable instanceof ApiException) {
            getView().getFailure(0, throwable.getMessage());
        } else {
            getView().getFailure(-1, throwable.getMessage());
        }
    }
}
