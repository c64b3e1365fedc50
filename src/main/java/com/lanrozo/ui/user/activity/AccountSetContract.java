package com.lanrozo.ui.user.activity;

/**
 * Account settings: binding WeChat reports back like the profile update does.
 */
public class AccountSetContract {

    /**
     * It has no methods of its own and reports exactly as the profile screen's view does.
     */
    public interface AccountSetView extends UserInfoContract.UserInfoView {
    }
}
