/*
 * Room row keeping the last course studied per album; albumId is the primary key, and CourseData
 * goes through CourseDataConverters.
 */
package com.lanrozo.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import unnamed.CourseDataConverters

@Entity(tableName = "albumRecord")
@TypeConverters(CourseDataConverters::class)
data class AlbumRecord(
    @PrimaryKey(autoGenerate = false)
    val albumId: String, // 专辑id
    val last: CourseData // 最近学习课程
)
