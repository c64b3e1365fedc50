/*
 * Parcelable lecture application row with alias getters for the list, and a DiffUtil callback that
 * identifies rows by userTel and compares them on the remaining fields.
 */
package com.lanrozo.bean.user

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import kotlinx.parcelize.Parcelize

@Parcelize
data class LectureApply(
    val applyFee: String?,
    val applyTime: String?,
    val groupLeaderTel: String?,
    val groupMemberTel: String?,
    val groupMode: Boolean?,
    val lectureTitle: String?,
    val userTel: String?
) : Parcelable {
    // The names the order list reads them by.
    val isGroup: Boolean get() = groupMode == true
    val hostAccount: String? get() = groupLeaderTel
    val partnerAccount: String? get() = groupMemberTel
    val price: String? get() = applyFee
    val userAccount: String? get() = userTel
    val title: String? get() = lectureTitle

    companion object {
        val differ: DiffUtil.ItemCallback<LectureApply> = object : DiffUtil.ItemCallback<LectureApply>() {
            // userTel is left out because the item check compares it; two rows with equal userTel
            // but different lectureTitle count as the same item with changed contents, so the list
            // updates the row in place rather than removing and adding it.
            override fun areContentsTheSame(oldItem: LectureApply, newItem: LectureApply): Boolean =
                oldItem.applyFee == newItem.applyFee && oldItem.applyTime == newItem.applyTime
                        && oldItem.groupLeaderTel == newItem.groupLeaderTel && oldItem.groupMemberTel == newItem.groupMemberTel
                        && oldItem.groupMode == newItem.groupMode && oldItem.lectureTitle == newItem.lectureTitle

            override fun areItemsTheSame(oldItem: LectureApply, newItem: LectureApply): Boolean =
                oldItem.userTel == newItem.userTel
        }
    }
}
