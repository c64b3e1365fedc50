/*
 * Declares a push-message view that receives a message list, live-column data or a typed failure.
 * Its presenter loads either a page of messages or the live column for a room id.
 */
package com.lanrozo.ui.user.activity;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.LiveColumnData;
import com.lanrozo.bean.user.PushMessage;

import java.util.List;

public class PushMessageContract {

    public interface PushMessageView {
        void getSuccess(List<PushMessage> pushMessage);
        void getSuccessLive(LiveColumnData liveColumnData);
        void getFailure(int errorType, String message);
    }

    public interface PushMessagePresenter {
        void loadPushMessages(FragmentActivity lifecycleOwner, int pageNumber, int pageSize);

        void loadLiveColumn(FragmentActivity lifecycleOwner, String liveRoomId);
    }

}
