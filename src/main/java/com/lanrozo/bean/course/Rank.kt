/*
 * Holds one user's ranking row and a DiffUtil callback that matches rows by userId and treats only
 * staySeconds and userRank as content, so avatar or nickname changes alone trigger no rebind.
 */
package com.lanrozo.bean.course

import androidx.recyclerview.widget.DiffUtil

class Rank {
    var albumType = 0
    var staySeconds = 0
    var userAvatar: String? = null
    var userId: String? = null
    var userNickname: String? = null
    var userRank = 0

    companion object {
        val differ : DiffUtil.ItemCallback<Rank> = object : DiffUtil.ItemCallback<Rank>() {
            override fun areContentsTheSame(oldItem: Rank, newItem: Rank): Boolean {
                return oldItem.staySeconds == newItem.staySeconds && oldItem.userRank == newItem.userRank;
            }

            override fun areItemsTheSame(oldItem: Rank, newItem: Rank): Boolean {
                return oldItem.userId == newItem.userId;
            }

            // Called only for matched rows whose contents differ; every such change gets the same
            // PAYLOAD.
            override fun getChangePayload(oldItem: Rank, newItem: Rank): Any {
                return PAYLOAD;
            }
        }

        const val PAYLOAD = 5
    }

}
