/*
 * Describes a live topic column and supplies a DiffUtil callback for it. areItemsTheSame matches
 * items by columnId. areContentsTheSame compares every field that is shown. When the contents
 * differ, getChangePayload returns a list of the Differ codes for the parts that changed, so a
 * partial bind can refresh only those parts.
 */
package com.lanrozo.bean

import androidx.recyclerview.widget.DiffUtil

class HomeLiveTopic(
    var columnId: Int,
    var title: String,
    var about: String,
    var owner: String,
    var cover: String,
    var tag: List<String>,
    var liveTotalCount: Int,
    var liveFinishCount: Int,
    var columnStatus:Int,
    var purchaseStatus:Int,
    var columnStartTime:String
) {
    companion object {
        /**
         * Payload codes. Each one covers a group of fields that getChangePayload checks together;
         * for example, DifferTitle covers both title and columnStartTime.
         */
        const val DifferTitle = 1
        const val DifferCover = 2
        const val DifferSubtitle = 3
        const val DifferLiveStatus = 4
        const val DifferTags = 5
        const val DifferAuthor = 6

        val differ = object : DiffUtil.ItemCallback<HomeLiveTopic>() {
            override fun areItemsTheSame(oldItem: HomeLiveTopic, newItem: HomeLiveTopic): Boolean {
                return oldItem.columnId == newItem.columnId
            }

            // Tags are compared by size plus containsAll, so order is ignored: ["a","b"] and
            // ["b","a"] count as equal.
            override fun areContentsTheSame(oldItem: HomeLiveTopic, newItem: HomeLiveTopic): Boolean {
                return oldItem.title == newItem.title &&
                        oldItem.cover == newItem.cover &&
                        oldItem.about == newItem.about &&
                        oldItem.owner == newItem.owner &&
                        oldItem.columnStatus == newItem.columnStatus &&
                        oldItem.liveTotalCount == newItem.liveTotalCount &&
                        oldItem.liveFinishCount == newItem.liveFinishCount &&
                        oldItem.purchaseStatus == newItem.purchaseStatus &&
                        oldItem.columnStartTime == newItem.columnStartTime &&
                        oldItem.tag.size == newItem.tag.size &&
                        oldItem.tag.containsAll(newItem.tag)
            }

            // DiffUtil calls this only after areContentsTheSame has returned false. For example,
            // if only liveFinishCount changed, the result is [DifferSubtitle]. If both cover and
            // owner changed, the result is [DifferAuthor, DifferCover], in the order of the checks
            // below.
            override fun getChangePayload(oldItem: HomeLiveTopic, newItem: HomeLiveTopic): Any? {
                val diffBundles = mutableListOf<Int>()
                if (oldItem.title != newItem.title || oldItem.columnStartTime != newItem.columnStartTime) {
                    diffBundles.add(DifferTitle)
                }
                if (oldItem.about != newItem.about || oldItem.liveTotalCount != newItem.liveTotalCount || oldItem.liveFinishCount != newItem.liveFinishCount) {
                    diffBundles.add(DifferSubtitle)
                }
                if (oldItem.owner != newItem.owner) {
                    diffBundles.add(DifferAuthor)
                }
                if (oldItem.cover != newItem.cover) {
                    diffBundles.add(DifferCover)
                }
                if (oldItem.columnStatus != newItem.columnStatus || oldItem.purchaseStatus != newItem.purchaseStatus) {
                    diffBundles.add(DifferLiveStatus)
                }
                // This uses the same tag test as areContentsTheSame, so the two methods agree on
                // when tags differ.
                if (oldItem.tag.size != newItem.tag.size || !oldItem.tag.containsAll(newItem.tag)){
                    diffBundles.add(DifferTags)
                }
                // If no tracked field differs, it falls back to the base method, which returns
                // null and asks for a full rebind.
                return if (diffBundles.isEmpty()) {
                    super.getChangePayload(oldItem, newItem)
                } else {
                    diffBundles
                }
            }
        }
    }
}
