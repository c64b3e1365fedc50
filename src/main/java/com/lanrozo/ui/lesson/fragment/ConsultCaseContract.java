/*
 * Pairs a page-loading request with the view callbacks that receive one page of consult case
 * records or a failure message.
 */
package com.lanrozo.ui.lesson.fragment;

import androidx.fragment.app.Fragment;

import com.lanrozo.bean.ConsultCaseData;

import java.util.List;

public class ConsultCaseContract {

    public interface ConsultCaseLoader {
        void loadPage(Fragment fragment,int pageNo, int pageSize);
    }

    public interface ConsultCaseView {
        void getDataSuccess(List<ConsultCaseData> data);

        void getFailure(String msg);
    }
}
