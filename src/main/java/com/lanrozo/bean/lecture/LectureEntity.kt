/*
 * Holds one lecture record as plain strings and supplies a DiffUtil item callback, so a
 * RecyclerView adapter can work out minimal updates between old and new lecture lists.
 */
package com.lanrozo.bean.lecture

import androidx.recyclerview.widget.DiffUtil

data class LectureEntity(
    val applyStatus: String,
    val createTime: String,
    val endTime: String,
    val lectureCover: String,
    val lectureDesc: String,
    val lectureId: String,
    val lecturePrice: String,
    val lectureTitle: String,
    val lectureUrl: String,
    val startTime: String
) {
    companion object {
        val differ = object : DiffUtil.ItemCallback<LectureEntity>() {
            override fun areItemsTheSame(oldItem: LectureEntity, newItem: LectureEntity): Boolean {
                // Identity rests on lectureId alone, so a lecture whose title changes is updated
                // in place instead of being removed and reinserted.
                return oldItem.lectureId == newItem.lectureId
            }

            override fun areContentsTheSame(
                oldItem: LectureEntity,
                newItem: LectureEntity
            ): Boolean {
                // Only title, description, apply status and cover are compared, so a change to
                // price, times or URL alone leaves the row marked unchanged.
                return oldItem.lectureTitle == newItem.lectureTitle
                        && oldItem.lectureDesc == newItem.lectureDesc
                        && oldItem.applyStatus == newItem.applyStatus
                        && oldItem.lectureCover == newItem.lectureCover
            }

        }
    }
}
