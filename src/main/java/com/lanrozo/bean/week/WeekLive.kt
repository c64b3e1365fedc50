/*
 * One scheduled live in a weekly column, with a DiffUtil callback so list adapters update only the
 * rows that changed.
 */
package com.lanrozo.bean.week

import androidx.recyclerview.widget.DiffUtil

import com.lanrozo.bean.Redirect

data class WeekLive(
    val columnId: Int,//栏目Id
    val liveCoverImg2: String,//封面图片2
    val liveId: Int,
    val livePreviewUrl: String,//直播预览地址
    val liveStartTime: String,
    val liveStatus: Int,//直播状态
    val liveSubtitle: String,//直播简介
    val liveTime: String,//直播时间
    val liveTitle: String,//直播标题
    var bannerRedirect: Redirect? = null
){
    companion object {
        val differ = object : DiffUtil.ItemCallback<WeekLive>() {
            override fun areItemsTheSame(oldItem: WeekLive, newItem: WeekLive): Boolean {
                // Identity is columnId alone, so two lives from the same column are treated as the
                // same item.
                return oldItem.columnId == newItem.columnId
            }

            override fun areContentsTheSame(oldItem: WeekLive, newItem: WeekLive): Boolean {
                // Only cover, preview URL, start time and display time are compared, so a change
                // to title, subtitle or status alone does not rebind the row.
                return (oldItem.liveCoverImg2 == newItem.liveCoverImg2
                        && oldItem.livePreviewUrl == newItem.livePreviewUrl
                        && oldItem.liveStartTime == newItem.liveStartTime
                        && oldItem.liveTime == newItem.liveTime)
            }
        }
    }
}
