package com.lanrozo.bean

/**
 * A live room's saved chat, as GET yuzhilaiMall/live/chatMsg/page returns it.
 */
class Msg {
    /** One page of saved chat messages. */
    class ChatMsgEntity(var records: List<ChatMsg>? = null)

    /** One saved message: the sender's nickname and the text. */
    class ChatMsg(var nickname: String? = null, var content: String? = null)
}
