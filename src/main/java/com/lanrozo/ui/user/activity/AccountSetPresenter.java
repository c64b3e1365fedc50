package com.lanrozo.ui.user.activity;

/**
 * Sends the account changes of the account settings screen (the WeChat uid as userWx) through the
 * same user-info update as the profile screen.
 */
public class AccountSetPresenter extends UserInfoPresenterImpl {

    public AccountSetPresenter(AccountSetContract.AccountSetView view) {
        // All behaviour comes from UserInfoPresenterImpl; nothing is overridden.
        super(view);
    }
}
