// Stand-in for Tencent IM's V2TIMSimpleMsgListener (not served here): group custom messages as they arrive.
package com.tencent.imsdk.v2;

public abstract class V2TIMSimpleMsgListener {
    public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
    }
}
