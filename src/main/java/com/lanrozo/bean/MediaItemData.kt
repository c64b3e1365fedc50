/*
 * Describes one media entry by course, title and playable state. It also supplies a DiffUtil
 * callback that matches items by courseId and reports a change in playable as a payload.
 */
package com.lanrozo.bean

import androidx.recyclerview.widget.DiffUtil

/**
 * uri is declared in the body, so equals, hashCode and copy ignore it.
 */
data class MediaItemData(
    val courseId: String,
    val title: String,
    val playable: Int
) {
    /** The item's stream address, when known. */
    var uri: String? = null

    companion object {
        const val PLAYBACK_RES_CHANGED = 1;

        val diffCallback: DiffUtil.ItemCallback<MediaItemData> =
            object : DiffUtil.ItemCallback<MediaItemData>() {
                override fun areItemsTheSame(oldItem: MediaItemData, newItem: MediaItemData): Boolean {
                    return oldItem.courseId == newItem.courseId
                }

                // Contents are judged by courseId alone, so differences in title, playable or uri
                // do not count here.
                override fun areContentsTheSame(oldItem: MediaItemData, newItem: MediaItemData): Boolean {
                    return oldItem.courseId == newItem.courseId
                }

                override fun getChangePayload(
                    oldItem: MediaItemData,
                    newItem: MediaItemData
                ): Int? {
                    // For example, playable changing from 0 to 1 gives PLAYBACK_RES_CHANGED, while
                    // an unchanged value gives null.
                    return if (oldItem.playable != newItem.playable) {
                        PLAYBACK_RES_CHANGED
                    } else {
                        null
                    }
                }


            }

    }
}
