/*
 * A course column whose shared DiffUtil callback keys rows by title.
 */
package com.lanrozo.bean

import androidx.recyclerview.widget.DiffUtil

class CourseColumn(
    val columnType: Int = 0,
    val columnTitle: String? = null
) {
    companion object {
        val differ = object : DiffUtil.ItemCallback<CourseColumn>() {
            override fun areItemsTheSame(oldItem: CourseColumn, newItem: CourseColumn): Boolean {
                // Two columns with equal titles, including both null, count as one item.
                return oldItem.columnTitle == newItem.columnTitle
            }

            override fun areContentsTheSame(oldItem: CourseColumn, newItem: CourseColumn): Boolean {
                // A matched column counts as changed only when its type differs.
                return oldItem.columnType == newItem.columnType
            }
        }
    }

}
