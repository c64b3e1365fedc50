/*
 * DiffUtil compares two LiveColumnData lists with this callback: areItemsTheSame pairs old and new
 * columns, and areContentsTheSame is asked only for the pairs it matched.
 */
package com.lanrozo.adapter

import androidx.recyclerview.widget.DiffUtil
import com.lanrozo.bean.LiveColumnData

/**
 * Columns are matched by columnId; a row is redrawn when what the live cards show of it changed.
 */
class LiveColumnDifferCallback : DiffUtil.ItemCallback<LiveColumnData>() {
    override fun areItemsTheSame(oldItem: LiveColumnData, newItem: LiveColumnData): Boolean {
        return oldItem.columnId == newItem.columnId
    }

    override fun areContentsTheSame(oldItem: LiveColumnData, newItem: LiveColumnData): Boolean {
        // Eight fields are compared with ==; a change only in a field not listed here leaves the
        // old row on screen, so a field newly shown on the card must be added here.
        return oldItem.columnTitle == newItem.columnTitle &&
                oldItem.columnSubtitle == newItem.columnSubtitle &&
                oldItem.columnCoverImg == newItem.columnCoverImg &&
                oldItem.columnStatus == newItem.columnStatus &&
                oldItem.columnStartTime == newItem.columnStartTime &&
                oldItem.columnPurchaseNum == newItem.columnPurchaseNum &&
                oldItem.columnPrice == newItem.columnPrice &&
                oldItem.purchaseStatus == newItem.purchaseStatus
    }
}
