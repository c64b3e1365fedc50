/*
 * Pairs a presenter that loads tab data with a view that receives the resulting LessonTabBean.
 */
package com.lanrozo.ui.learn.fragment;

import com.lanrozo.bean.learn.LessonTabBean;
import com.lanrozo.mvp.BasePresenter;

public interface LessonFragmentContract {
    interface Presenter extends BasePresenter {
        void getTab();
    }

    interface View {
        void getTabSuccess(LessonTabBean result);
    }
}
