/*
 * Describes one home show entry with its redirect, times and statuses, plus a DiffUtil callback
 * keyed by id. The constants at file level give Int codes for UNDER and OVER and for album and
 * live item types.
 */
package com.lanrozo.bean

import androidx.recyclerview.widget.DiffUtil

class HomeShow(
    val id:Int,
    val title: String,
    val subject: String,
    val subtitle:String,
    val image: String,
    val type: Int,
    val redirect: Redirect,
    val startTime: String?,
    val status: Int,
    val createTime: String,
    val metaStatus:Int
){
    companion object{
        val differ = object : DiffUtil.ItemCallback<HomeShow>() {
            override fun areItemsTheSame(oldItem: HomeShow, newItem: HomeShow) = oldItem.id == newItem.id

            // Only title, subtitle, subject, image and metaStatus are compared. A change to
            // status, type, redirect or the times alone leaves the item looking unchanged.
            override fun areContentsTheSame(oldItem: HomeShow, newItem: HomeShow): Boolean {
                return oldItem.title == newItem.title &&
                        oldItem.subtitle == newItem.subtitle &&
                        oldItem.subject == newItem.subject &&
                        oldItem.image == newItem.image &&
                        oldItem.metaStatus == newItem.metaStatus
            }
        }
    }
}

/**
 * 首页显示
 */
const val UNDER = 0
const val OVER = 1

const val ALBUM_PREVIEW = 0    //专辑试听部
const val ALBUM = 1    //专辑
const val LIVE = 2    //直播（或其他）
const val ALBUM_UPDATE = 10
