/*
 * A mutable course record with a shared DiffUtil callback that a RecyclerView list adapter can
 * use. The callback first matches rows by trainingId, then decides whether a matched row needs
 * rebinding.
 */
package com.lanrozo.bean

import androidx.recyclerview.widget.DiffUtil

class TrainCourse {
    var createTime: String? = null
    var deposit: Boolean = false
    var trainingCover: String? = null
    var trainingDesc: List<ImageText>? = null
    var trainingId = 0
    var trainingPrice = 0
    var trainingStatus = 0
    var trainingSubtitle: String? = null
    var trainingTitle: String? = null
    var trainingUrl: String? = null
    var trainingVideo: String? = null

    companion object {
        val differ = object : DiffUtil.ItemCallback<TrainCourse>() {
            override fun areItemsTheSame(oldItem: TrainCourse, newItem: TrainCourse): Boolean {
                // Identity rests on trainingId alone, so two courses that both keep the default id
                // 0 count as the same item.
                return oldItem.trainingId == newItem.trainingId
            }

            // Only title, subtitle, cover and price are compared, so a change limited to
            // trainingStatus, deposit or another field leaves the row looking unchanged to
            // DiffUtil.
            override fun areContentsTheSame(oldItem: TrainCourse, newItem: TrainCourse): Boolean {
                return oldItem.trainingTitle == newItem.trainingTitle &&
                    oldItem.trainingSubtitle == newItem.trainingSubtitle &&
                    oldItem.trainingCover == newItem.trainingCover &&
                    oldItem.trainingPrice == newItem.trainingPrice
            }
        }
    }
}
