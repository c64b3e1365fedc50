/*
 * Declares a view that gets a list of learning records or a typed failure, and a presenter that
 * loads them for one key within an activity.
 */
package com.lanrozo.ui.user.activity;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.user.LearnRecord;

import java.util.List;

public interface LearnRecordContract {
    interface LearnRecordView {
        void getSuccess(List<LearnRecord> learnRecords);
        void getFailure(int errorType, String message);
    }

    interface LearnRecordPresenter {
        void loadLearnRecords(FragmentActivity owner, String userId);
    }
}
