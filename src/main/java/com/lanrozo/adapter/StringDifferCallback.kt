package com.lanrozo.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows that are plain strings: equal text is the same row with the same content.
 */
class StringDifferCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        // Changed text counts as a new item, so it is removed and inserted and never rebound.
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
