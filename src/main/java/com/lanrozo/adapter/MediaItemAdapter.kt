/*
 * Lists CourseData items through a diffing ListAdapter, showing title, formatted duration, a play
 * icon and a trial badge. Two pieces of adapter state drive the rows: access, which decides
 * whether row 0 shows the trial badge, and playingIndex, which picks the playing icon. The notify
 * methods change that state and post payload-only updates, which the payload bind applies without
 * a full rebind. A tap reports to itemClickEvent whether the row may be played, the course, and
 * whether it is the row already playing.
 */
package com.lanrozo.adapter

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.common.anko.dp
import com.lanrozo.R
import com.lanrozo.bean.CourseData
import com.lanrozo.databinding.CellAudioListBinding
import unnamed.ViewConstants

/**
 * 媒体文件列表
 */
class MediaItemAdapter(private val itemClickEvent: (Boolean, CourseData, Boolean) -> Unit) : ListAdapter<CourseData, MediaItemAdapter.Vh>(CourseData.differ) {

    //权限
    private var access = false

    //正在播放下标
    private var playingIndex = -1

    //播放状态
    private fun getPlayStateRes(position: Int) =
        if (position == playingIndex) R.drawable.ic_voice_playing_list
        else R.drawable.ic_voice_pause_list

    /**
     * Only row 0 can show the trial badge, so only that row is refreshed; an unchanged value posts
     * nothing.
     */
    fun notifyAccess(access: Boolean) {
        if (this.access == access) return
        this.access = access
        notifyItemChanged(0, Refresh_Trial)
    }

    /**
     * Refreshes the icon on the old row and on the new row. -1 means nothing is playing, so going
     * from 3 to -1 refreshes only row 3.
     */
    fun notifyPlayingItem(playingIndex: Int) {
        if (this.playingIndex == playingIndex) return
        val current = this.playingIndex
        this.playingIndex = playingIndex
        if (current != -1) {
            notifyItemChanged(current, Refresh_Playing)
        }
        if (playingIndex != -1) {
            notifyItemChanged(playingIndex, Refresh_Playing)
        }
    }

    /**
     * Sets access before the list is handed over, so rows bound for the new list read the new
     * value.
     */
    fun submit(access: Boolean, list: List<CourseData>?) {
        this.access = access
        super.submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Vh(
        CellAudioListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
    )

    /**
     * Every payload is handled, so merged updates for the same bind are each applied, and an
     * empty list falls through to a full bind.
     */
    override fun onBindViewHolder(holder: Vh, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // Payload values other than the two constants match no branch and change nothing.
            for (payload in payloads) when (payload) {
                Refresh_Playing -> {
                    holder.vb.ivPlay.setImageResource(getPlayStateRes(position))
                }
                Refresh_Trial -> {
                    holder.vb.tryPlay.visibility = if (!access && position == 0) ViewConstants.visible() else ViewConstants.hidden()
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        val data = getItem(position)
        data ?: return
        holder.item = data
        // formatElapsedTime takes seconds, so a duration of 125 shows as 02:05.
        holder.vb.tvSubtitle.text = DateUtils.formatElapsedTime(data.vodPlayInfo.duration.toLong())
        holder.vb.tvTitle.text = data.courseTitle
        holder.vb.tryPlay.visibility = if (!access && position == 0) ViewConstants.visible() else ViewConstants.hidden()
        holder.vb.ivPlay.setImageResource(getPlayStateRes(position))
    }

    inner class Vh(val vb: CellAudioListBinding) : RecyclerView.ViewHolder(vb.root) {

        var item: CourseData? = null

        init {
            itemView.setOnClickListener {
                item?.let { data ->
                    val suspect = access || bindingAdapterPosition == 0
                    itemClickEvent.invoke(suspect, data, playingIndex == bindingAdapterPosition)
                }
            }

            //圆角
            with(vb.tryPlay) {
                clipToOutline = true
                // Rounds the trial badge's corners by 3dp.
                outlineProvider = TryPlayOutlineProvider(3.dp.toFloat())
            }
        }
    }

    companion object {
        /**
         * Payload tags for partial rebinds, posted by notifyPlayingItem and notifyAccess.
         */
        const val Refresh_Playing = 1
        const val Refresh_Trial = 2
    }
}
