/*
 * A course episode with playback info and optional slides, plus a DiffUtil callback keyed by
 * courseId.
 */
package com.lanrozo.bean

import androidx.recyclerview.widget.DiffUtil

class CourseData(
    var courseId: String,
    var coursePlayProgress: Float = 0f,
    var courseStatus: Int = 0,
    var courseSubtitle: String,
    var courseTitle: String,
    var vodPlayInfo: VodPlayInfo,
    var coursePpt:List<String>?=null
) {
    /** The rate played now, which the episode list shows; coursePlayProgress stays the saved one. */
    @Transient
    var playRate: Float? = null

    companion object {
        val differ = object : DiffUtil.ItemCallback<CourseData>() {
            override fun areItemsTheSame(oldItem: CourseData, newItem: CourseData): Boolean {
                return oldItem.courseId == newItem.courseId
            }

            override fun areContentsTheSame(oldItem: CourseData, newItem: CourseData): Boolean {
                // Only saved progress is compared, so 0.5 against 0.5 counts as unchanged even if
                // playRate, status or titles differ.
                return oldItem.coursePlayProgress == newItem.coursePlayProgress
            }
        }
    }
}
