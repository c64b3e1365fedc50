/*
 * Parcelable record for one entry of the user's recorded book-video course list, plus a DiffUtil
 * callback that lets a list adapter match rows by interpretId and rebind them only when selected
 * fields differ.
 */
package com.lanrozo.bean.interpretBook

import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

import kotlinx.parcelize.Parcelize

/**
 * 我的课程（拆书录播视频列表）
 */
@Parcelize
data class BookTeachBean(
    val createTime: String,
    val id: Int,
    val interpretBookCover: String,//视频封面图
    val interpretBookTitle: String,//视频标题
    val interpretId: Int,
    val progress: Double,
    val userId: String,
    val videoId: Int,
    val videoNo: Int,
    val videoSum: Int//视频总数
) : Parcelable {

    companion object {
        val differ = object : DiffUtil.ItemCallback<BookTeachBean>() {
            override fun areItemsTheSame(oldItem: BookTeachBean, newItem: BookTeachBean): Boolean {
                // Identity is interpretId, not id, so two entries with the same interpretId count
                // as one row.
                return oldItem.interpretId == newItem.interpretId
            }

            override fun areContentsTheSame(
                oldItem: BookTeachBean,
                newItem: BookTeachBean
            ): Boolean {
                // Only these five fields count; a change in just videoNo, videoSum or videoId
                // leaves the row unrebound.
                return oldItem.id == newItem.id
                        && oldItem.interpretBookCover == newItem.interpretBookCover
                        && oldItem.interpretBookTitle == newItem.interpretBookTitle
                        && oldItem.progress == newItem.progress
                        && oldItem.createTime == newItem.createTime
            }
        }
    }
}
