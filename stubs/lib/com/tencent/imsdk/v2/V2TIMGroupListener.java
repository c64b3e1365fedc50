// Stand-in for Tencent IM's V2TIMGroupListener (not served here): members entering and leaving a
// group, and the custom data the server pushes to a group.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMGroupListener {
    public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
    }

    public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
    }

    public void onReceiveRESTCustomData(String groupID, byte[] customData) {
    }
}
