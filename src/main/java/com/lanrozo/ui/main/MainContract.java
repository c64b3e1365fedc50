/*
 * Pairs a presenter that requests a notice for a user id with a view that receives the resulting
 * NoticeBean.
 */
package com.lanrozo.ui.main;

import com.lanrozo.bean.user.NoticeBean;
import com.lanrozo.mvp.BasePresenter;

/**
 * <pre>
 * desc   : 拉活弹窗
 * </pre>
 */
public interface MainContract {

    interface View {
        void noticeDialogSuccess(NoticeBean noticeBean);
    }

    interface Presenter extends BasePresenter {
        void noticeDialog(String userId);
    }

}
