/*
 * Holds one message for a live: its liveId, text, msgId and sender nickname.
 */
package com.lanrozo.bean

data class MsgParam(
    val liveId: Int,
    val msg: String,
    val msgId: String,
    val userNickname: String
)
