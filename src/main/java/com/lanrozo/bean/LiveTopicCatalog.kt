/*
 * Holds one course catalogue as plain fields, with its chapters and their live lessons, and adds
 * read-only aliases over those fields for the topic screen, three of them computed rather than
 * copied.
 */
package com.lanrozo.bean

/**
 * 课程目录
 */
class LiveTopicCatalog(
    var columnId: Int = 0,                                          //活动系列Id
    var columnTitle: String = "",                                   //课程标题
    var columnSubtitle: String = "",                                //课程副标题
    var columnPrice: Int = 0,                                       //价格
    var columnCoverImg: String = "",                                //封面图
    var columnBgImg: String = "",                                   //直播间背景图
    var columnEndImg: String = "",                                  //直播结束图
    var columnDesc: List<ImageText> = emptyList(),                  //课程描述
    var columnPurchaseNum: Int = 0,                                 //课程购买人数
    var columnStatus: Int = 0,                                       //系列上课状态
    var columnStartTime: String = "",                               //开课倒计时时间
    var chapterList: List<LiveTopicChapter> = emptyList(),          //章节列表
    var purchaseStatus: Int = 0,                                     //是否购买课程
    var columnDescUrl: String = "",                                  //活动描述H5地址
    var columnEndUrl: String = ""                                    //活动结束页地址
) {
    // The names the topic screen reads these by
    val title get() = columnTitle
    val subtitle get() = columnSubtitle
    val description get() = columnDescUrl
    val images get() = columnDesc
    val studentCount get() = columnPurchaseNum
    /**
     * Totals the live lessons across all chapters; for example, chapters holding 3 and 2 items
     * give 5, and an empty chapter list gives 0.
     */
    val lessonCount get() = chapterList.sumOf { it.liveList.size }
    /**
     * This is an Int flag, not a Boolean: a price of 0 gives 1, and any other price gives 0.
     */
    val isFree get() = if (columnPrice == 0) 1 else 0
    /**
     * Carries the same value as columnStatus, the series class status, with no separate ordering
     * of its own.
     */
    val displayOrder get() = columnStatus
    val startTime get() = columnStartTime
    val chapters get() = chapterList
}
