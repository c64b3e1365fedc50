/*
 * Describes the paged consult-case request and the view callbacks that take the page's records or
 * a failure type with its message.
 */
package com.lanrozo.ui.user.fragment;

import androidx.fragment.app.Fragment;

import com.lanrozo.bean.ConsultCaseData;

import java.util.List;

public class ConsultCaseContract {
    public interface ConsultCasePresenter {
        void fetchConsultCases(Fragment fragment, int pageNo, int pageSize);
    }

    public interface ConsultCaseView {
        void getDataSuccess(List<ConsultCaseData> data);

        void getDataFailure(int type, String message);
    }
}
