/*
 * DiffUtil asks areItemsTheSame first to pair an old and a new album, and calls areContentsTheSame
 * only for pairs it has matched, to decide whether that row is rebound.
 */
package com.lanrozo.adapter

import androidx.recyclerview.widget.DiffUtil
import com.lanrozo.bean.AlbumData

/**
 * Albums are matched by albumId; a row is redrawn when what the album cards show of it changed.
 */
class AlbumDifferCallback : DiffUtil.ItemCallback<AlbumData>() {
    override fun areItemsTheSame(oldItem: AlbumData, newItem: AlbumData): Boolean {
        return oldItem.albumId == newItem.albumId
    }

    override fun areContentsTheSame(oldItem: AlbumData, newItem: AlbumData): Boolean {
        // albumId is left out because paired items already share it; a change only in a field not
        // listed here leaves the old row on screen.
        return oldItem.albumTitle == newItem.albumTitle &&
                oldItem.albumSubtitle == newItem.albumSubtitle &&
                oldItem.albumCover == newItem.albumCover &&
                oldItem.albumViews == newItem.albumViews &&
                oldItem.albumCreateTime == newItem.albumCreateTime &&
                oldItem.lecturerName == newItem.lecturerName &&
                oldItem.lecturerIntro == newItem.lecturerIntro &&
                oldItem.albumLabels == newItem.albumLabels &&
                oldItem.purchaseStatus == newItem.purchaseStatus
    }
}
