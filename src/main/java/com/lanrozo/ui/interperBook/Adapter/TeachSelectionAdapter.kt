/*
 * Shows a list of teaching videos, and builds each row in code as a FrameLayout. A horizontal
 * progress bar fills the row as its background, with the title, a "playing" label, the duration
 * and a trial badge laid over it. Two pieces of adapter state drive every bind: the access flag
 * and playingIndex. The notify methods change that state, then request partial rebinds tagged with
 * a payload constant, and the payload overload of onBindViewHolder applies only the matching
 * views. submitList(access, list) stores the flag before diffing, and a tap on a row hands its
 * bound item to the event callback.
 */
package com.lanrozo.ui.interperBook.Adapter

import android.text.TextUtils
import android.text.format.DateUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.common.anko.dp
import com.common.anko.margin
import com.lanrozo.R
import com.lanrozo.bean.interpretBook.InterperBookDetails

import unnamed.ViewConstants.gone
import unnamed.ViewConstants.matchParent
import unnamed.onClick
import unnamed.ViewConstants.visible
import unnamed.ViewConstants.wrapContent

/**
 * event receives the TeachVideo bound to a tapped row, and TeachVideo.differ decides which items
 * changed between submitted lists.
 */
class TeachSelectionAdapter(private val event: (InterperBookDetails.TeachVideo) -> Unit) :
    ListAdapter<InterperBookDetails.TeachVideo, TeachSelectionAdapter.Vh>(InterperBookDetails.TeachVideo.differ) {

    /**
     * Every row reports the same view type, so any recycled holder can be reused at any position.
     */
    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE
    }

    /**
     * 是否已经订阅(权限拥有)
     */
    private var access: Boolean = false

    /**
     * Only row 0 can show the trial badge, so a real change of access rebinds just that row with
     * the REFRESH_TRIAL payload. An unchanged value requests nothing.
     */
    fun notifyAccess(access: Boolean) {
        if (this.access == access) {
            return
        }
        this.access = access
        notifyItemChanged(0, REFRESH_TRIAL)

    }

    /**
     * 当前正在播放的 item的 index
     */
    private var playingIndex = -1

    /**
     * Turning off child clipping lets the trial badge, which has negative margins, draw past the
     * row's own top and end edges.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        return Vh(FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
            clipChildren = false
        })
    }

    /**
     * Full bind, used when a row is new or rebound without payloads.
     */
    override fun onBindViewHolder(holder: Vh, position: Int) {
        System.out.println("gggggggggggggggccccccc$access")
        val data = getItem(position) ?: return
        // Holders are recycled, so the click handler reads the item stored here rather than one
        // captured when the holder was created.
        holder.currentData = data
        // The badge appears only on the first row, and only while access is false.
        holder.tvTry.visibility = if (!access && position == 0) visible() else gone()
        holder.tvState.visibility = if (playingIndex == position) View.VISIBLE else View.GONE
        holder.tvName.text = data.title
        // playProgress is scaled to the bar's max of 1000. For example, 0.25 gives 250, a
        // quarter-filled bar.
        holder.pb.progress = (data.playProgress * 1000).toInt()
        holder.pb.progressDrawable = if (playingIndex == position) {
            ContextCompat.getDrawable(holder.pb.context, R.drawable.bg_pb_video_item_playing)
        } else {
            ContextCompat.getDrawable(holder.pb.context, R.drawable.bg_pb_video_item_normal)
        }
        //绑定视频的时长
        if (data.status == 1) {
            // Status 1 shows the duration, truncated to whole seconds and formatted by DateUtils.
            // For example, 125 becomes "02:05".
            holder.tvDuration.text = DateUtils.formatElapsedTime(data.vodPlayInfo.duration.toLong())
            val color = ContextCompat.getColor(holder.tvDuration.context, R.color.mine_shaft)
            holder.tvDuration.setTextColor(color)
            val color1 = ContextCompat.getColor(holder.tvName.context, R.color.mine_shaft)
            holder.tvName.setTextColor(color1)
        } else {
            // Any status other than 1 shows the to-be-updated text, with both title and duration
            // greyed.
            holder.tvDuration.text =
                holder.tvDuration.context.getString(R.string.to_be_updated)
            val color = ContextCompat.getColor(holder.tvDuration.context, R.color.color909090)
            holder.tvDuration.setTextColor(color)
            val color1 = ContextCompat.getColor(holder.tvName.context, R.color.color909090)
            holder.tvName.setTextColor(color1)
        }
    }

    override fun onBindViewHolder(
        holder: Vh,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        System.out.println("ggggggggggggggg" + access)
        // With no payloads, super falls through to the full bind above.
        if (payloads.isNotEmpty()) {
            // Every payload is read, so when several partial updates are merged into one bind,
            // each kind in the list is applied.
            for (payload in payloads) when (payload) {
                REFRESH_PROGRESS -> { // 刷新进度条
                    // Progress is read again from the item, which notifyPlayingPosition updated in
                    // place.
                    holder.pb.progress =
                        (getItem(position).playProgress * 1000).toInt()
                }
                REFRESH_SELECT -> { // 刷新选中
                    // Selection changes only swap the bar drawable and toggle the playing label;
                    // the title and duration are left as they are.
                    holder.pb.progressDrawable =
                        if (playingIndex == position) {
                            ContextCompat.getDrawable(
                                holder.pb.context,
                                R.drawable.bg_pb_video_item_playing
                            )
                        } else {
                            ContextCompat.getDrawable(
                                holder.pb.context,
                                R.drawable.bg_pb_video_item_normal
                            )
                        }
                    holder.tvState.visibility =
                        if (playingIndex == position) View.VISIBLE else View.GONE
                }
                REFRESH_TRIAL -> {
                    System.out.println("gggggggggggggggaaa" + access)
                    // Re-evaluated from the current access flag, so the badge hides once access
                    // turns true.
                    holder.tvTry.visibility = if (!access && position == 0) visible() else gone()
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * -1 means no row is playing. Moving from row 2 to row 5 rebinds rows 2 and 5 with
     * REFRESH_SELECT. Moving from -1 to 3 rebinds only row 3.
     */
    fun notifyPlayingItem(playingIndex: Int) {
        val oldIndex = this.playingIndex
        if (oldIndex == playingIndex) {
            return
        }
        this.playingIndex = playingIndex
        if (oldIndex != -1) notifyItemChanged(oldIndex, REFRESH_SELECT)
        if (playingIndex != -1) notifyItemChanged(playingIndex, REFRESH_SELECT)
    }

    /**
     * Stores the position into the playing item's playProgress and refreshes only that row's bar.
     * Nothing happens when no row is playing, when the index is outside the current list, or when
     * the item's duration is 0.
     */
    fun notifyPlayingPosition(position: Float) {
        val count = itemCount
        if ((playingIndex >= 0) && (playingIndex < count)
        ) {
            getItem(playingIndex).takeIf {
                it.vodPlayInfo.duration != 0f
            }?.run {
                this.playProgress = position
                notifyItemChanged(playingIndex, REFRESH_PROGRESS)
            }
        }
    }

    /**
     * access is set before the list is diffed, so rows bound for the new list read the new value.
     * Unlike notifyAccess, it requests no extra rebind of row 0.
     */
    fun submitList(access: Boolean, list: MutableList<InterperBookDetails.TeachVideo>?) {
        this.access = access
        super.submitList(list)
    }

    /**
     * Children are added in z-order: the bar first at the bottom, the badge last on top.
     */
    inner class Vh(root: FrameLayout) : RecyclerView.ViewHolder(root) {

        val pb: ProgressBar

        val tvName: TextView

        val tvState: TextView

        val tvDuration: TextView

        val tvTry: TextView

        var currentData: InterperBookDetails.TeachVideo? = null

        init {
            // The bar's drawable stays null until onBindViewHolder picks the playing or normal
            // one.
            pb = ProgressBar(root.context, null, android.R.attr.progressBarStyleHorizontal).apply {

                layoutParams = ViewGroup.LayoutParams(matchParent, dp(60))
                max = 1000
                progressDrawable = null
            }
            root.addView(pb)

            tvName = AppCompatTextView(root.context).apply {

                layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
                // Insets the title from the row edges, on top of the bar.
                margin(horizontal = 8, top = 8)

                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                setTextColor(ContextCompat.getColor(context, R.color.mine_shaft))
                textSize = 13f

            }
            root.addView(tvName)

            tvState = AppCompatTextView(root.context).apply {
                // Bottom-start corner, across the row from tvDuration at the bottom-end.
                layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply {
                    bottomMargin = dp(8)
                    gravity = Gravity.BOTTOM
                    marginStart = dp(8)
                }

                compoundDrawablePadding = dp(6)
                text = context.getString(R.string.playing)
                textSize = 10f
                setTextColor(ContextCompat.getColor(context, R.color.mine_shaft))
                visibility = gone()

                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_playing_progress,
                    0,
                    0,
                    0
                )
            }
            root.addView(tvState)

            tvDuration = AppCompatTextView(root.context).apply {
                layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply {
                    bottomMargin = dp(8)
                    marginEnd = dp(8)
                    gravity = Gravity.BOTTOM or Gravity.END
                }

                setTextColor(ContextCompat.getColor(context, R.color.mine_shaft))
                textSize = 12f
            }
            root.addView(tvDuration)

            tvTry = AppCompatTextView(root.context).apply {
                // A 26×16 dp badge at the top-end corner. The -5 dp margins make it overhang the
                // row's corner.
                layoutParams = FrameLayout.LayoutParams(dp(26), dp(16)).apply {
                    gravity = Gravity.TOP or Gravity.END
                    marginEnd = dp(-5)
                    topMargin = dp(-5)
                }

                setBackgroundResource(R.drawable.bg_e60012_radius_5_5_0_5)
                setTextColor(ContextCompat.getColor(context, R.color.mine_shaft))
                gravity = Gravity.CENTER
                text = context.getString(R.string.try_play)
                // This white replaces the color set a few lines above, so the badge text is white.
                setTextColor(0xffffffff.toInt())
                textSize = 9f
            }
            root.addView(tvTry)
            // A tap before the first bind finds currentData null and fires no event.
            itemView.onClick {
                currentData?.let(event)
            }
        }

    }

    companion object {
        /**
         * One view type shared by all rows.
         */
        const val VIEW_TYPE = 5

        /**
         * Payloads for partial rebinds: 1 refreshes the progress bar, 2 refreshes the playing
         * highlight, and 3 refreshes the trial badge.
         */
        const val REFRESH_PROGRESS = 1
        const val REFRESH_SELECT = 2
        const val REFRESH_TRIAL = 3
    }
}
