/*
 * Shows the lessons of an audio album as rows, each with a title on the left and a "playing" icon
 * on the right. Rows are built in code rather than inflated from XML, and ListAdapter diffs
 * submitted lists with MediaItemData.diffCallback. The playing row is tracked separately in
 * playingIndex. notifyPlayingItem rebinds only the old and new rows, passing a payload so that
 * only their colour and icon change. Clicks reach the caller through the constructor's event
 * callback or through mOnItemSingleClickListener.
 */
package com.lanrozo.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.common.anko.dp
import com.lanrozo.R
import com.lanrozo.bean.MediaItemData
import unnamed.ViewConstants.gone
import unnamed.ViewConstants.gravityCenterVertical
import unnamed.ViewConstants.gravityEnd
import unnamed.ViewConstants.gravityStart
import unnamed.ViewConstants.matchParent
import unnamed.ViewConstants.visible
import unnamed.onClick as setClickListener
import unnamed.ViewConstants.wrapContent

/** 音频列表 */
class AudioListAdapter(private val event: (MediaItemData) -> Unit) :
    ListAdapter<MediaItemData, AudioListAdapter.Vh>(MediaItemData.diffCallback) {
    /**
     * Payload sent with notifyItemChanged; the payload bind only checks that payloads is
     * non-empty, not which value it holds.
     */
    companion object {
        const val Refresh_Playing = 1
    }

    /**
     * Each row is a 50dp-high FrameLayout with the title at the start and the icon at the end,
     * both centred vertically. mediaItem is null until the first full bind, so a click before then
     * does nothing.
     */
    inner class Vh(root: FrameLayout) : RecyclerView.ViewHolder(root) {
        var mediaItem: MediaItemData? = null
        val tv: TextView
        val iv: ImageView

        init {
            root.layoutParams = ViewGroup.LayoutParams(matchParent, dp(50))
            root.setClickListener {
                mediaItem?.let(event)
            }
            tv = AppCompatTextView(root.context).apply {
                layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply {
                    gravity = gravityStart or gravityCenterVertical
                    marginStart = dp(20)
                }
                textSize = 15f
                root.addView(this)
            }
            iv = AppCompatImageView(root.context).apply {
                layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply {
                    gravity = gravityEnd or gravityCenterVertical
                    marginEnd = dp(20)
                }
                setImageResource(R.mipmap.icon_voice_playing)
                root.addView(this)
            }

        }

    }

    var mOnItemSingleClickListener: ((MediaItemData, Int) -> Unit)? = null

    /**
     * Adapter position of the highlighted row, or -1 when nothing is playing.
     */
    var playingIndex = -1

    /**
     * For example, going from 2 to 5 rebinds rows 2 and 5 with the payload, so row 2 turns grey
     * and row 5 is highlighted. Passing the current index returns early, and -1 skips the matching
     * notify.
     */
    fun notifyPlayingItem(playingIndex: Int) {
        val lastPlayingIndex = this.playingIndex
        if (lastPlayingIndex == playingIndex) return
        this.playingIndex = playingIndex
        if (lastPlayingIndex != -1) {
            notifyItemChanged(lastPlayingIndex, Refresh_Playing)
        }
        if (playingIndex != -1) {
            notifyItemChanged(playingIndex, Refresh_Playing)
        }
    }

    fun setOnItemSingleClickListener(block: ((MediaItemData, Int) -> Unit)) {
        mOnItemSingleClickListener = block
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        return Vh(FrameLayout(parent.context))
    }

    /**
     * A payload bind only restyles the row for playingIndex and leaves the text and click listener
     * as they were. Without a payload, the call falls through to the full bind below.
     */
    override fun onBindViewHolder(holder: Vh, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            if (playingIndex == position) {
                holder.tv.setTextColor(ContextCompat.getColor(holder.tv.context, R.color.main_color))
                holder.iv.visibility = visible
            } else {
                holder.tv.setTextColor(ContextCompat.getColor(holder.tv.context, R.color.mine_shaft))
                holder.iv.visibility = gone
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * The highlight check is repeated here so that recycled or newly shown rows match
     * playingIndex.
     */
    override fun onBindViewHolder(holder: Vh, position: Int) {
        val mediaItem = getItem(position) ?: return
        holder.mediaItem = mediaItem
        if (mediaItem.title.isNullOrEmpty()) {
            // An empty or null title falls back to a label built from the raw adapter position, so
            // the first row shows 0.
            holder.tv.text = "第${position}节"
        } else {
            holder.tv.text = mediaItem.title
        }
        if (playingIndex == position) {
            holder.tv.setTextColor(ContextCompat.getColor(holder.tv.context, R.color.main_color))
            holder.iv.visibility = visible
        } else {
            holder.tv.setTextColor(ContextCompat.getColor(holder.tv.context, R.color.mine_shaft))
            holder.iv.visibility = gone
        }
        // The item and position are captured at bind time. The listener itself is read on click,
        // so it can be set after binding.
        holder.itemView.setOnClickListener {
            mOnItemSingleClickListener?.invoke(mediaItem, position)
        }
    }

}
