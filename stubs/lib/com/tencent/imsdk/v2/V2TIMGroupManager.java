// Stand-in for Tencent IM's V2TIMGroupManager (not served here): the online member count of a group.
package com.tencent.imsdk.v2;

public class V2TIMGroupManager {
    private final V2TIMManager manager;

    V2TIMGroupManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void getGroupOnlineMemberCount(String groupID, V2TIMValueCallback<Integer> callback) {
        int error = manager.checkMember(groupID);
        if (error != 0) {
            callback.onError(error, "not a group member");
        } else {
            callback.onSuccess(manager.onlineCount(groupID));
        }
    }
}
