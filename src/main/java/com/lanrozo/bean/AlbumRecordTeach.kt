package com.lanrozo.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.lanrozo.bean.interpretBook.InterperBookDetails
import unnamed.TeachVideoConverters

//专辑下讲书课程最近学习
@Entity(tableName = "albumRecordTeach")
@TypeConverters(TeachVideoConverters::class)
data class AlbumRecordTeach(
    @PrimaryKey(autoGenerate = false)
    val albumId: String, // 专辑id
    val lastTeach: InterperBookDetails.TeachVideo // 最近学习课程
)
