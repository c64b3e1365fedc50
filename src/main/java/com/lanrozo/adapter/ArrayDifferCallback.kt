package com.lanrozo.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows that are arrays of cell texts: a row is the same row, with the same content, when every
 * cell is equal.
 */
class ArrayDifferCallback : DiffUtil.ItemCallback<Array<String>>() {
    override fun areItemsTheSame(oldItem: Array<String>, newItem: Array<String>): Boolean {
        // With no key column, an edited cell makes a new item, which is removed and inserted
        // rather than rebound.
        return oldItem.contentEquals(newItem)
    }

    override fun areContentsTheSame(oldItem: Array<String>, newItem: Array<String>): Boolean {
        return oldItem.contentEquals(newItem)
    }
}
