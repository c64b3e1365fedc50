package com.lanrozo.ui.user.activity;

import androidx.fragment.app.FragmentActivity;

/**
 * The message centre's presenter: the push-message requests of PushMessagePresenterImpl.
 */
public class MessagePresenter extends PushMessagePresenterImpl {

    public MessagePresenter(StatisticsContract.MessageView view) {
        super(view);
    }

    /**
     * Same request as loadPushMessages, under a message-centre name.
     */
    public void loadMessages(FragmentActivity owner, int pageNo, int pageSize) {
        loadPushMessages(owner, pageNo, pageSize);
    }
}
