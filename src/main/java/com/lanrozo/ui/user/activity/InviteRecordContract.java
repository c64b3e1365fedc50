/*
 * Declares an invite-record view that gets a page of records or a typed failure. Its presenter
 * offers a plain paged load for an activity and a search for a fragment filtered by time span and
 * phone.
 */
package com.lanrozo.ui.user.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.PageData;
import com.lanrozo.bean.user.InviteRecord;

public interface InviteRecordContract {
    interface InviteRecordView {
        void getSuccess(PageData<InviteRecord> pageData);
        void getFailure(int errorType, String message);
    }

    interface InviteRecordPresenter {
        void loadInviteRecords(FragmentActivity activity, int pageNo, int PageSize);

        void searchInviteRecords(Fragment fragment, int pageNo, int PageSize, String searchStartTime, String searchEndTime, String userTel);
    }
}
