/*
 * Declares a store-statistics view that gets a string-keyed map of StoreData or a typed failure,
 * and a presenter that loads it by shop, year and boxed month.
 */
package com.lanrozo.ui.user.activity;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.user.StoreData;

import java.util.Map;

public interface StoreDataContract {
    interface StoreDataView {
        void getSuccess(Map<String, StoreData> stringStoreDataMap);
        void getFailure(int errorType, String message);
    }

    interface StoreDataPresenter {
        void loadStoreData(FragmentActivity lifecycleOwner, int shopId, int year, Integer month);
    }
}
