/*
 * Models an apply record whose fields are all nullable, and supplies a DiffUtil callback that
 * matches records by applyId and then compares five display fields to decide whether a list row
 * needs rebinding.
 */
package com.lanrozo.bean

import androidx.recyclerview.widget.DiffUtil

data class EntryRecords(
    val applyFee: String?,
    val applyId: Int?,
    val applyOrderUrl: String?,
    val applyStatus: Int?,
    val createTime: String?,
    val groupId: Int?,
    val groupMode: Boolean?,
    val groupRole: Int?,
    val lectureInfo: LectureInfo?
) {
    companion object {
        val differ = object : DiffUtil.ItemCallback<EntryRecords>() {
            override fun areContentsTheSame(
                oldItem: EntryRecords, newItem: EntryRecords
            ): Boolean {
                // applyOrderUrl, groupId and groupRole are not compared, so a change only in them
                // counts as same contents.
                return oldItem.lectureInfo == newItem.lectureInfo
                        && oldItem.applyFee == newItem.applyFee
                        && oldItem.applyStatus == newItem.applyStatus
                        && oldItem.groupMode == newItem.groupMode
                        && oldItem.createTime == newItem.createTime
            }

            override fun areItemsTheSame(
                oldItem: EntryRecords, newItem: EntryRecords
            ): Boolean {
                return oldItem.applyId == newItem.applyId
            }
        }
    }

}
