/*
 * Room entity for search history, storing one row per keyword with the keyword itself as primary
 * key; a nested DiffUtil callback lets list adapters compare records.
 */
package com.lanrozo.bean

import androidx.recyclerview.widget.DiffUtil
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "searchRecord")
data class KeywordRecord(
        @PrimaryKey(autoGenerate = false)
        val keyword: String
) {
    companion object {
        //可自定义刷新的数据
        class KeywordDifferCallback : DiffUtil.ItemCallback<KeywordRecord>() {
            override fun areItemsTheSame(oldItem: KeywordRecord, newItem: KeywordRecord): Boolean {
                return oldItem.keyword == newItem.keyword
            }

            /**
             * Keyword is the only field, so records with the same identity always have the same
             * contents.
             */
            override fun areContentsTheSame(oldItem: KeywordRecord, newItem: KeywordRecord): Boolean {
                return oldItem.keyword == newItem.keyword
            }

        }
    }

}
