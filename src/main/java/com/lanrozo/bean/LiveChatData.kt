/*
 * Room entity holding a live room's chat messages and heart count, one row per room id; the
 * ChatConverter type converter handles the chat list column.
 */
package com.lanrozo.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.lanrozo.bean.live.ChatEntity

import unnamed.ChatConverter

@Entity(tableName = "liveChat")
@TypeConverters(ChatConverter::class)
data class LiveChatData(
        @PrimaryKey(autoGenerate = false)
        val roomId: String,
        val chat: MutableList<ChatEntity>,
        val heart: Int
)
