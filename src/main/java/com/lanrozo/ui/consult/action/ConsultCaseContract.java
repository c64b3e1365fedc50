/*
 * Pairs the presenter call that loads one page of cases with the view callbacks that receive the
 * list or a failure code and message.
 */
package com.lanrozo.ui.consult.action;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.ConsultCaseData;

import java.util.List;

public class ConsultCaseContract {

  public interface CasePresenter {

    void loadCases(FragmentActivity activity, int pageNo, int pageSize);
  }

  public interface CaseView {

    void getFail(int code, String msg);

    void getSuccess(List<ConsultCaseData> cases);
  }
}
