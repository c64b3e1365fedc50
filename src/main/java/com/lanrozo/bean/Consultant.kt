/*
 * Parcelable consultant profile. Its shared DiffUtil callback lets list adapters redraw only the
 * rows that changed.
 */
package com.lanrozo.bean

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import kotlinx.parcelize.Parcelize

@Parcelize
class Consultant(
    var counselorId: Int = 0,
    var counselorCover: String? = null,
    var counselorName: String? = null,
    var counselorStatus: Int = 0,
    var counselorTitle: List<String>? = null,
    var createTime: String? = null,
    var counselorDesc: List<ImageText>? = null
) : Parcelable {

    companion object {
        val differ = object : DiffUtil.ItemCallback<Consultant>() {
            override fun areItemsTheSame(oldItem: Consultant, newItem: Consultant): Boolean {
                // Rows match by id, so two consultants left at the default id 0 count as the same
                // item.
                return oldItem.counselorId == newItem.counselorId
            }

            override fun areContentsTheSame(oldItem: Consultant, newItem: Consultant): Boolean {
                // Titles are compared element by element, and two null title lists count as equal;
                // status, creation time and description are not compared.
                return oldItem.counselorTitle?.toTypedArray()
                    .contentEquals(newItem.counselorTitle?.toTypedArray())
                        && oldItem.counselorName == newItem.counselorName
                        && oldItem.counselorCover == newItem.counselorCover
            }
        }
    }

}
