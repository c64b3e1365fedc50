/*
 * Pairs the profile-edit view, which learns whether a submit worked, with a presenter that starts
 * a submit from a user id, a nickname and an image path.
 */
package com.lanrozo.ui.user.activity;

import android.app.Activity;

import com.lanrozo.bean.BaseBean;
import com.lanrozo.mvp.BasePresenter;

public interface ChangeInfoContract {
    interface View {
        void submitSuccess();
        void submitFail(BaseBean baseBean);
    }

    interface Presenter extends BasePresenter {
        void submit(String userId, String nickname, String imagePath, Activity activity);
    }

}
