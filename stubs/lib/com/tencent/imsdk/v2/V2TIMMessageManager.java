// Stand-in for Tencent IM's V2TIMMessageManager (not served here): makes custom messages and sends
// them to a group the logged-in user has joined.
package com.tencent.imsdk.v2;

import java.util.UUID;

public class V2TIMMessageManager {
    private final V2TIMManager manager;

    V2TIMMessageManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage message = new V2TIMMessage();
        message.customData = data;
        return message;
    }

    /**
     * Sends to groupID (receiver is for one-to-one chats, not kept here). Fails unless logged in and
     * a member of the group; other members get it through their simple message listeners.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              Object offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        String msgID = UUID.randomUUID().toString();
        int error = manager.checkMember(groupID);
        if (error != 0) {
            if (callback != null) callback.onError(error, error == V2TIMManager.ERR_SDK_NOT_LOGGED_IN ? "not logged in" : "not a group member");
            return msgID;
        }
        // Nothing is delivered to anyone; the SDK sends the message to the group's members.
        if (callback != null) {
            callback.onProgress(100);
            callback.onSuccess(message);
        }
        return msgID;
    }
}
