package com.lanrozo.ui.user.activity;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.user.StoreData;

import java.util.Map;

import unnamed.ApiException;
import unnamed.BasePresenter;
import unnamed.RetrofitUtils;
import unnamed.l93;
import unnamed.v6;

/**
 * Loads a shop's data for a year and optional month behind a loading indicator.
 */
public class StoreDataPresenterImpl extends BasePresenter<StoreDataContract.StoreDataView> implements StoreDataContract.StoreDataPresenter {
    public StoreDataPresenterImpl(StoreDataContract.StoreDataView view) {
        super(view);
    }

    @Override
    public void loadStoreData(FragmentActivity lifecycleOwner, int shopId, int year, Integer month) {
        // month is passed through as given, including null.
        RetrofitUtils.getInstance().getApi().getStoreData(shopId, year, month)
                .A0(bindLoading(lifecycleOwner))
                .M5(l93.d())
                .j4(v6.c())
                .r(bindLifecycle(lifecycleOwner))
                .b(this::handleStoreData, this::handleStoreDataFailure);
    }


    private void handleStoreData(BaseEntity<Map<String, StoreData>> entity) throws Exception {
        getView().getSuccess(entity.getData());
    }

    private void handleStoreDataFailure(Throwable throwable) throws Exception {
        // 0 marks a server error, -1 any other failure.
        if (throwable instanceof ApiException) {
            getView().getFailure(0, throwable.getMessage());
        } else {
            getView().getFailure(-1, throwable.getMessage());
        }
    }
}
