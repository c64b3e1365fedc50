// Stand-in for Tencent IM's V2TIMMessage (not served here): a message made by the message manager
// and reported back when it is sent.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_PRIORITY_DEFAULT = 0;

    byte[] customData;
}
