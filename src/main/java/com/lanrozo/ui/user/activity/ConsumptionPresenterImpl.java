/*
 * Loads one user's consumption for a month and hands the data payload or an error to the view. The
 * request is bound to loading and lifecycle handling for the activity. It runs on an IO thread,
 * and its result is delivered on the main thread.
 */
package com.lanrozo.ui.user.activity;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.user.Consumption;

import unnamed.ApiException;
import unnamed.BasePresenter;
import unnamed.ApiClient;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ConsumptionPresenterImpl extends BasePresenter<ConsumptionContract.ConsumptionView> implements ConsumptionContract.ConsumptionPresenter {
    public ConsumptionPresenterImpl(ConsumptionContract.ConsumptionView view) {
        super(view);
    }

    @Override
    public void loadConsumption(FragmentActivity activity, String userId, String month) {
        ApiClient.getInstance().getApi().getConsumption(userId, month)
                .compose(bindLoading(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle(activity))
                .subscribe(this::handleConsumption, this::handleConsumptionFailure);
    }

    private void handleConsumption(BaseEntity<Consumption> entity) throws Exception {
        getView().getSuccess(entity.getData());
    }

    /**
     * Classifies the error: an ApiException gives errorType 0 and any other throwable gives -1.
     * The message is passed through in both cases.
     */
    private void handleConsumptionFailure(Throwable throwable) throws Exception {
        if (throwable instanceof ApiException) {
            getView().getFailure(0, throwable.getMessage());
        } else {
            getView().getFailure(-1, throwable.getMessage());
        }
    }
}
