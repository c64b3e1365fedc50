// Stand-in for Tencent IM's V2TIMGroupMemberInfo (not served here): who sent a group message.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
    String userID;
    String nickName;

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }
}
