package com.lanrozo.bean

/**
 * 提前或回放的直播内容
 */
data class LectureInfo(
        val endTime: String?,   //String	结束时间
        val groupDays: Int?, //int	拼团可邀请天数
        val groupEndTime: String?,   //String	拼团结束时间
        val groupMemberCount: Int?,   //int	拼团人数
        val groupPrice: String?,   //String	拼团价格
        val groupStartTime: String?,  //String	拼团开始时间
        val lectureCover: String?,    //String	封面
        val lectureId: Int?,   //int	直播视频id
        val lecturePrice: Int?,   //int	价格
        val lectureTitle: String?,    //String	讲课标题
        val startTime: String?   //String	开始时间
)
