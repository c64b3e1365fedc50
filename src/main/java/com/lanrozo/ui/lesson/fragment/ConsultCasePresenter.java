/*
 * Fetches one page of consult case records from the API and hands the result to the attached view.
 * The request is subscribed on the io scheduler, observed on the main thread and composed with
 * bindToLifecycle for the given fragment. So the view callbacks run on the UI thread.
 */
package com.lanrozo.ui.lesson.fragment;

import androidx.fragment.app.Fragment;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.ConsultCaseData;
import com.lanrozo.bean.PageData;

import unnamed.ApiClient;
import unnamed.ApiObserver;
import unnamed.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConsultCasePresenter extends BasePresenter<ConsultCaseContract.ConsultCaseView> implements ConsultCaseContract.ConsultCaseLoader {

    public ConsultCasePresenter(ConsultCaseContract.ConsultCaseView consultCaseView) {
        super(consultCaseView);
    }

    @Override
    public void loadPage(Fragment fragment,int pageNo, int pageSize) {
        ApiClient.getInstance().getApi().getConsultCaseList(pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle(fragment))
                .subscribe(new ApiObserver<BaseEntity<PageData<ConsultCaseData>>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // Only the message is forwarded and the error code is dropped, so the view
                        // cannot tell kinds of failure apart.
                        getView().getFailure(message);
                    }

                    @Override
                    public void onSuccess(BaseEntity<PageData<ConsultCaseData>> result) {
                        // Only the records list of the page result reaches the view.
                        getView().getDataSuccess(result.getResult().getRecords());
                    }
                });
    }
}
