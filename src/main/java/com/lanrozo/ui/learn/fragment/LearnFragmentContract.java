package com.lanrozo.ui.learn.fragment;

import android.app.Activity;

import com.lanrozo.bean.learn.LeanData;
import com.lanrozo.mvp.BasePresenter;

/** The learn page's data: banners, activities, course modules and shop books. */
public interface LearnFragmentContract {

    interface Presenter extends BasePresenter {
        /**
         * Results come back through View: the data, then complete(), or else error().
         */
        void getLeanData(String userId, Activity activity);
    }

    interface View {
        /**
         * complete() is called right after this.
         */
        void getLeanDataSuccess(LeanData data);

        /** The request is over, whatever its outcome. */
        void complete();

        /** The page could not be loaded. */
        void error();
    }
}
