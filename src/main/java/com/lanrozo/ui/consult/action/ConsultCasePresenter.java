/*
 * Fetches one page of consult cases from the API on an io thread and hands the records, or an
 * error, to the attached view on the main thread. The request is tied to the activity through
 * bindLifecycle and shows loading through loadingTransformer.
 */
package com.lanrozo.ui.consult.action;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.ConsultCaseData;
import com.lanrozo.bean.PageData;

import unnamed.ApiException;
import unnamed.BasePresenter;
import unnamed.ApiClient;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ConsultCasePresenter extends BasePresenter<ConsultCaseContract.CaseView> implements ConsultCaseContract.CasePresenter {

  public ConsultCasePresenter(ConsultCaseContract.CaseView view) {
    super(view);
  }

  private void handleSuccess(BaseEntity<PageData<ConsultCaseData>> data) throws Exception {
    // Only the page's records reach the view, not the rest of the paging result.
    getView().getSuccess(data.getResult().getRecords());
  }

  // 0 marks an error reported by the server, -1 any other failure
  private void handleError(Throwable e) throws Exception {
    if (e instanceof ApiException) {
      getView().getFail(0, e.getMessage());
    } else {
      getView().getFail(-1, e.getMessage());
    }
  }

  @Override
  public void loadCases(FragmentActivity activity, int pageNo, int pageSize) {
    ApiClient.getInstance()
        .getApi()
        .getCases(pageNo, pageSize)
        .compose(bindLifecycle(activity))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(loadingTransformer(activity))
        .subscribe(this::handleSuccess, this::handleError);
  }
}
