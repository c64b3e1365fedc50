/*
 * Requests the bonus for one month and reports either the single Bonus result or a typed failure
 * to the attached view.
 */
package com.lanrozo.ui.user.fragment;

import androidx.fragment.app.Fragment;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.user.Bonus;

import unnamed.ApiClient;
import io.reactivex.schedulers.Schedulers;
import unnamed.BasePresenter;
import unnamed.ApiException;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class BonusPresenterImpl extends BasePresenter<BonusContract.BonusView> implements BonusContract.BonusPresenter {

    public BonusPresenterImpl(BonusContract.BonusView view) {
        super(view);
    }

    private void onBonusSuccess(BaseEntity<Bonus> data) throws Exception {
        // Forwards the response's result object to the view without checks or unwrapping.
        getView().getSuccess(data.getResult());
    }

    private void onBonusFailure(Throwable e) throws Exception {
        // ApiException maps to 0; every other error maps to -1.
        if (e instanceof ApiException) getView().getFailure(0, e.getMessage());
        else getView().getFailure(-1, e.getMessage());
    }

    @Override
    public void fetchBonus(Fragment fragment, String month) {
        // The month string goes to the API unchanged. A loading wrapper is applied with the
        // fragment's activity, the work runs on io and delivery happens on the main thread.
        // as(bindLifecycle(fragment)) links the subscription to the fragment.
        ApiClient.getInstance().getApi()
                .getBonus(month)
                .compose(loadingTransformer(fragment.getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(fragment))
                .subscribe(this::onBonusSuccess, this::onBonusFailure);
    }
}
