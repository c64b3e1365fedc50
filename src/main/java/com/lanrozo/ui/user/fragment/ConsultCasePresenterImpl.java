/*
 * Loads one page of consult cases through an ApiObserver. It forwards only the records of the
 * returned page to the view, or else the observer's failure code and message.
 */
package com.lanrozo.ui.user.fragment;

import androidx.fragment.app.Fragment;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.ConsultCaseData;
import com.lanrozo.bean.PageData;

import unnamed.ApiClient;
import unnamed.ApiObserver;
import io.reactivex.schedulers.Schedulers;
import unnamed.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ConsultCasePresenterImpl extends BasePresenter<ConsultCaseContract.ConsultCaseView> implements ConsultCaseContract.ConsultCasePresenter {
    public ConsultCasePresenterImpl(ConsultCaseContract.ConsultCaseView view) {
        super(view);
    }

    @Override
    public void fetchConsultCases(Fragment fragment, int pageNo, int pageSize) {
        // pageNo and pageSize go to the API as given. Subscribing on io and observing on the main
        // thread keeps the network call off the UI thread, while the view callbacks run on it.
        ApiClient.getInstance().getApi().getConsultCases(pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle(fragment))
                .subscribeWith(new ApiObserver<BaseEntity<PageData<ConsultCaseData>>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        getView().getDataFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseEntity<PageData<ConsultCaseData>> consultCaseDataBaseEntity) {
                        // getResult() must be non-null here, because getRecords() is called on it
                        // directly.
                        getView().getDataSuccess(consultCaseDataBaseEntity.getResult().getRecords());
                    }
                });
    }
}
