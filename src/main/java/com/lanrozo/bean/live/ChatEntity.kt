/*
 * Holds one chat message: nullable sender and text, plus an integer type, all set by the
 * constructor.
 */
package com.lanrozo.bean.live

//{"sendName":"董卓","content":"知识的海洋","type":0}
class ChatEntity {
    var sendName: String?
    var content: String?
    var type:Int

    constructor(sendName: String?, content: String?, type: Int) {
        this.sendName = sendName
        this.content = content
        this.type = type
    }
}
