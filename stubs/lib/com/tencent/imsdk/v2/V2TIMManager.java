// Stand-in for Tencent IM's V2TIMManager (com.tencent.imsdk:imsdk-plus, not served here): one
// in-process account with its groups, listeners, and the calls the IM server makes into the SDK
// (a member's message, a member entering or leaving, the server's custom data for a group).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps a single in-memory account with its joined groups and listeners, and calls every callback
 * before the call returns, whereas the SDK goes through its server and calls back later. Here
 * login accepts any non-empty userSig without verifying it, joinGroup succeeds for any non-empty
 * group ID, and LOGINING is never reported.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_NOT_GROUP_MEMBER = 10007;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private String loginUser;
    private String nickName;
    /** groupID -> the other members online in it (the logged-in user is counted apart). */
    private final Map<String, Integer> others = new HashMap<>();
    private final List<String> joined = new ArrayList<>();
    private final List<V2TIMSimpleMsgListener> msgListeners = new ArrayList<>();
    private final List<V2TIMGroupListener> groupListeners = new ArrayList<>();
    private final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);
    private final V2TIMGroupManager groupManager = new V2TIMGroupManager(this);

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return INSTANCE.messageManager;
    }

    public static V2TIMGroupManager getGroupManager() {
        return INSTANCE.groupManager;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            callback.onError(ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        if (!userID.equals(loginUser)) joined.clear();
        loginUser = userID;
        callback.onSuccess();
    }

    public int getLoginStatus() {
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (loginUser == null) {
            if (callback != null) callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        nickName = info.nickName;
        if (callback != null) callback.onSuccess();
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (loginUser == null) {
            callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (groupID == null || groupID.isEmpty()) {
            callback.onError(ERR_INVALID_PARAMETERS, "groupID is empty");
            return;
        }
        if (!joined.contains(groupID)) joined.add(groupID);
        callback.onSuccess();
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (!msgListeners.contains(listener)) msgListeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        msgListeners.remove(listener);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (!groupListeners.contains(listener)) groupListeners.add(listener);
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    int checkMember(String groupID) {
        if (loginUser == null) return ERR_SDK_NOT_LOGGED_IN;
        return joined.contains(groupID) ? 0 : ERR_NOT_GROUP_MEMBER;
    }

    /**
     * The count includes the logged-in user: with no member changes it is 1, and after two entries
     * and one leave it is 1 + 1 = 2.
     */
    int onlineCount(String groupID) {
        Integer count = others.get(groupID);
        return 1 + (count == null ? 0 : count);
    }

    // What the IM server sends into the SDK; only groups this account joined hear of them.

    /** Another member (userID, nickName) posts a custom message to the group. */
    public void receiveGroupMessage(String groupID, String userID, String nickName, byte[] data) {
        if (checkMember(groupID) != 0) return;
        V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo();
        sender.userID = userID;
        sender.nickName = nickName;
        String msgID = UUID.randomUUID().toString();
        for (V2TIMSimpleMsgListener listener : new ArrayList<>(msgListeners)) {
            listener.onRecvGroupCustomMessage(msgID, groupID, sender, data);
        }
    }

    /** Another member enters (true) or leaves (false) the group. */
    public void receiveMemberChange(String groupID, String userID, boolean enter) {
        if (checkMember(groupID) != 0) return;
        Integer count = others.get(groupID);
        // A leave never takes the count of other members below zero, so a leave with none recorded
        // keeps it at 0.
        others.put(groupID, Math.max(0, (count == null ? 0 : count) + (enter ? 1 : -1)));
        V2TIMGroupMemberInfo member = new V2TIMGroupMemberInfo();
        member.userID = userID;
        for (V2TIMGroupListener listener : new ArrayList<>(groupListeners)) {
            if (enter) listener.onMemberEnter(groupID, Collections.singletonList(member));
            else listener.onMemberLeave(groupID, member);
        }
    }

    /** The app's server pushes custom data to the group. */
    public void receiveRESTCustomData(String groupID, byte[] data) {
        if (checkMember(groupID) != 0) return;
        for (V2TIMGroupListener listener : new ArrayList<>(groupListeners)) {
            listener.onReceiveRESTCustomData(groupID, data);
        }
    }
}
