package com.lanrozo.ui.user.activity;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.user.LearnRecord;

import java.util.List;

import unnamed.ApiException;
import unnamed.BasePresenter;
import unnamed.RetrofitUtils;
import unnamed.l93;
import unnamed.v6;

/**
 * Loads learn records behind a loading indicator.
 */
public class LearnRecordPresenterImpl extends BasePresenter<LearnRecordContract.LearnRecordView> implements LearnRecordContract.LearnRecordPresenter {
    public LearnRecordPresenterImpl(LearnRecordContract.LearnRecordView view) {
        super(view);
    }


    @Override
    public void loadLearnRecords(FragmentActivity activity, String cardNo) {
        RetrofitUtils.getInstance().getApi().getLearnRecords(cardNo)
                .A0(bindLoading(activity))
                .M5(l93.d())
                .j4(v6.c())
                .r(bindLifecycle(activity))
                .b(this::handleLearnRecords, this::handleLearnRecordsFailure);
    }

    private void handleLearnRecords(BaseEntity<List<LearnRecord>> entity) throws Exception {
        getView().getSuccess(entity.getData());
    }

    private void handleLearnRecordsFailure(Throwable throwable) throws Exception {
        // 0 marks ApiException, -1 any other failure.
        if (throwable instanceof ApiException) {
            getView().getFailure(0, throwable.getMessage());
        } else {
            getView().getFailure(-1, throwable.getMessage());
        }
    }
}
