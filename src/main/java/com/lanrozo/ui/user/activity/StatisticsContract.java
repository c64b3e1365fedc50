package com.lanrozo.ui.user.activity;

/**
 * The message centre's view: the push-message list and the live column a message opens.
 */
public class StatisticsContract {

    /**
     * Adds nothing to PushMessageView; it names that view for MessagePresenter.
     */
    public interface MessageView extends PushMessageContract.PushMessageView {
    }
}
