package com.lanrozo.bean

/**
 * Ids are fixed at construction; content and timestamps stay null until assigned.
 */
class Note(
    val noteId: String,    //笔记id
    val courseId: Int,     //视频Id
    val albumId: String    //音频Id
) {
    var createTime: String? = null   //创建时间
    var noteContent: String? = null //笔记内容
    var updateTime: String? = null  //修改笔记时间
    var userId: String? = null        //用户Id
}
