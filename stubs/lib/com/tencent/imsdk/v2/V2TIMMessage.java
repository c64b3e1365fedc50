// Stand-in for Tencent IM's V2TIMMessage (not served here): the message a send reports back.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
}
