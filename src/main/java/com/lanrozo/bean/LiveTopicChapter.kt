/*
 * Holds one catalogue chapter with its live lessons and makes it Parcelable. writeToParcel writes
 * the chapter fields, then a count, then each LiveItem, and CREATOR reads them back in exactly
 * that order, so the two must change together.
 */
package com.lanrozo.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 课程目录章节
 */
class LiveTopicChapter(
    var chapterId: Int = 0,                  //章节Id
    var columnId: Int = 0,                   //活动系列Id
    var chapterName: String = "",            //章节名称
    var liveList: List<LiveItem> = emptyList()             //直播课列表
) : Parcelable {
    // The names the topic screen reads these by
    val title get() = chapterName
    val items get() = liveList

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is chapterId, columnId, chapterName, list size, then the items. Any change
     * here has to be mirrored in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(chapterId)
        parcel.writeInt(columnId)
        parcel.writeString(chapterName)
        // The count comes before the items so the reader knows how many LiveItem records follow;
        // two lessons are written as 2 and then two records.
        parcel.writeInt(liveList.size)
        liveList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<LiveTopicChapter> {
        override fun createFromParcel(parcel: Parcel): LiveTopicChapter {
            val chapterId = parcel.readInt()
            val columnId = parcel.readInt()
            // chapterName is non-null, so a string is always written for it. Reading null here
            // throws NullPointerException.
            val chapterName = parcel.readString()!!
            val liveListSize = parcel.readInt()
            // The list is presized to the count that was read, and a count of 0 yields an empty
            // list.
            val list=ArrayList<LiveItem>(liveListSize).apply {
                repeat(liveListSize){
                    add(LiveItem.CREATOR.createFromParcel(parcel))
                }
            }
            return LiveTopicChapter(
               chapterId,
                columnId,
                chapterName,
                list

            )
        }

        override fun newArray(size: Int): Array<LiveTopicChapter?> {
            return arrayOfNulls(size)
        }

    }


}
