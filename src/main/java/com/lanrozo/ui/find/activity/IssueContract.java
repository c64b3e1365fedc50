package com.lanrozo.ui.find.activity;

import android.app.Activity;

import com.lanrozo.bean.find.IssueBean;
import com.lanrozo.mvp.BasePresenter;

/** Asking a question: its pictures are uploaded first, then the title and body are posted. */
public interface IssueContract {

    interface Presenter extends BasePresenter {
        /**
         * issueBeans must already hold their uploaded URLs, so each picture is uploaded first.
         */
        void post(String title, java.util.List<IssueBean> issueBeans, String userId);

        /**
         * The view's uploadImage reports each finished upload.
         */
        void uploadImage(IssueBean bean, Activity activity);
    }

    interface View {
        void postSuccess();

        /**
         * No reason is passed.
         */
        void postFail();

        /** The picture is uploaded; bean now holds its URL. */
        void uploadImage(IssueBean bean);
    }
}
