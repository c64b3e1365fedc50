/*
 * Holds one lecture offer that pairs lecture fields with group fields such as days, member count,
 * price and times; every field is nullable.
 */
package com.lanrozo.bean

data class SpellGroupLectureInfo(
    val endTime: String?,
    val groupDays: Int?,
    val groupEndTime: String?,
    val groupMemberCount: Int?,
    val groupPrice: Int?,
    val groupStartTime: String?,
    val lectureCover: String?,
    val lectureDesc: String?,
    val lectureId: Int?,
    val lecturePrice: Int?,
    val lectureTitle: String?,
    val startTime: String?
)
