/*
 * Loads the learning records for one key and passes the list or a typed failure to the view.
 * Loading and lifecycle handling are bound to the activity. The request runs on an IO thread, and
 * results arrive on the main thread.
 */
package com.lanrozo.ui.user.activity;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.user.LearnRecord;

import java.util.List;

import unnamed.ApiException;
import unnamed.BasePresenter;
import unnamed.ApiClient;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LearnRecordPresenterImpl extends BasePresenter<LearnRecordContract.LearnRecordView> implements LearnRecordContract.LearnRecordPresenter {
    public LearnRecordPresenterImpl(LearnRecordContract.LearnRecordView view) {
        super(view);
    }


    /**
     * The value named cardNo here is sent unchanged to getLearnRecords; the contract calls the
     * same parameter userId.
     */
    @Override
    public void loadLearnRecords(FragmentActivity activity, String cardNo) {
        ApiClient.getInstance().getApi().getLearnRecords(cardNo)
                .compose(bindLoading(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle(activity))
                .subscribe(this::handleLearnRecords, this::handleLearnRecordsFailure);
    }

    private void handleLearnRecords(BaseEntity<List<LearnRecord>> entity) throws Exception {
        getView().getSuccess(entity.getData());
    }

    /**
     * An ApiException maps to errorType 0, and any other throwable maps to -1.
     */
    private void handleLearnRecordsFailure(Throwable throwable) throws Exception {
        if (throwable instanceof ApiException) {
            getView().getFailure(0, throwable.getMessage());
        } else {
            getView().getFailure(-1, throwable.getMessage());
        }
    }
}
