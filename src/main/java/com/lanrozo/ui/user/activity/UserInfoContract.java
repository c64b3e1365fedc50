/*
 * Declares a profile view that is told of update success or failure, and a presenter that submits
 * a name, an avatar and a third text field.
 */
package com.lanrozo.ui.user.activity;

import androidx.fragment.app.FragmentActivity;

public class UserInfoContract {

    public interface UserInfoView {
        void updateSuccess();
        void updateFail(String message);
    }


    public interface UserInfoPresenter {
        void updateUserInfo(FragmentActivity provider, String userName, String userAvatar, String userTxtPhoneCode);

    }

}
