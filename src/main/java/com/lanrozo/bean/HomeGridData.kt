/*
 * Turns a short course, a consult case or a plain string into one grid item with an id, title,
 * subtitle and cover URL. It also supplies a DiffUtil callback for lists of these items.
 */
package com.lanrozo.bean

import androidx.recyclerview.widget.DiffUtil
import unnamed.ImageUrls

class HomeGridData(val id:String?, val title:String?, val subtitle:String?, val cover:String?) {
    companion object{
        val differ = object : DiffUtil.ItemCallback<HomeGridData>() {
            // Items match by title, not id, so two entries with equal titles count as the same
            // item.
            override fun areItemsTheSame(oldItem: HomeGridData, newItem: HomeGridData) = oldItem.title == newItem.title

            override fun areContentsTheSame(oldItem: HomeGridData, newItem: HomeGridData): Boolean {
                // Only the subtitle is compared, so a change to the cover or id alone does not
                // trigger a rebind.
                return oldItem.subtitle == newItem.subtitle
            }
        }
    }

    constructor(data:ShortCourseData):this(data.shortVideoId.toString(), data.shortVideoTitle, data.albumTitle, ImageUrls.FILE_DOMAIN + data.shortVideoMediaCover)
    constructor(data:ConsultCaseData):this(data.caseId, data.caseTitle,  data.caseSubtitle, ImageUrls.FILE_DOMAIN + data.caseCover)
    /**
     * The one string serves as id, title and subtitle, and its cover is that string appended to
     * FILE_DOMAIN.
     */
    constructor(data:String):this(data, data, data, ImageUrls.FILE_DOMAIN + data)
}
