/*
 * Groups a column's album list and live column list, and either may be null.
 */
package com.lanrozo.bean

class CourseColumnDetail(
    val albumList: List<AlbumData>?,
    val liveColumnList: List<LiveColumnData>?
)
