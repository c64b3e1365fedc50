// Stand-in for Tencent IM's V2TIMUserFullInfo (not served here): the profile fields set with setSelfInfo.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    String nickName;

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }
}
