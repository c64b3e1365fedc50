/*
 * Shows a list of course rows whose views are built in code and bound from CourseData items, with
 * one row marked as playing and a trial badge on the first row. The adapter keeps two pieces of
 * state, the access flag and the playing index, which the full bind and the payload bind both
 * read. The notify methods change that state and send payload codes, so only the affected parts of
 * a row are redrawn. A click on a row passes the item last bound to it to the constructor
 * callback.
 */
package com.lanrozo.adapter

import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.common.anko.dp as dpToPx
import com.common.anko.dp as numberDpToPx
import com.lanrozo.R
import com.lanrozo.bean.CourseData
import unnamed.ViewConstants
import unnamed.onClick

class CourseSelectionAdapter(private val event: (CourseData) -> Unit) :
    ListAdapter<CourseData, CourseSelectionAdapter.Vh>(CourseData.differ) {

    /**
     * Each REFRESH code is a payload that the payload bind handles with its own branch, touching
     * only the views that depend on it.
     */
    companion object {
        const val REFRESH_PROGRESS = 1
        const val REFRESH_SELECT = 2
        const val REFRESH_TRIAL = 3

        /**
         * Every position returns this one type, so all rows share a single pool of recycled
         * holders.
         */
        const val VIEW_TYPE = 5
    }

    /**
     * When false, row 0 shows the trial badge. When true, no row shows it.
     */
    private var access = false
    /**
     * -1 means no row is playing. Any other value is the adapter position that gets the playing
     * drawable and the state label.
     */
    private var playingIndex = -1

    /**
     * Only row 0 is refreshed, because it is the only row whose badge depends on access.
     */
    fun notifyAccess(access: Boolean) {
        if (this.access == access) return
        this.access = access
        notifyItemChanged(0, REFRESH_TRIAL)
    }

    /**
     * Both the old row and the new row are refreshed so the highlight moves. For example, going
     * from 2 to 5 redraws rows 2 and 5, and going from -1 to 3 redraws only row 3.
     */
    fun notifyPlayingItem(playingIndex: Int) {
        val previousIndex = this.playingIndex
        if (previousIndex == playingIndex) return
        this.playingIndex = playingIndex
        if (previousIndex != -1) notifyItemChanged(previousIndex, REFRESH_SELECT)
        if (playingIndex != -1) notifyItemChanged(playingIndex, REFRESH_SELECT)
    }

    /**
     * Writes the progress into the playing item's playRate, so later full binds show it as well.
     * The bind scales it by 1000 against a max of 1000, so 0.25 fills a quarter of the bar.
     */
    fun notifyPlayingPosition(progress: Float) {
        val size = itemCount
        if (playingIndex !in 0 until size) return
        // Items without a duration keep their progress untouched
        getItem(playingIndex)?.takeIf { it.vodPlayInfo.duration != 0f }
            ?.apply { playRate = progress }
            ?.also { notifyItemChanged(playingIndex, REFRESH_PROGRESS) }
    }

    /**
     * Sets access without a notify, unlike notifyAccess, so rows bound after this call read the
     * new value.
     */
    fun submitList(access: Boolean, list: List<CourseData>?) {
        this.access = access
        super.submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        // Starts as an empty container. Vh adds every child view to it.
        val frameLayout = FrameLayout(parent.context)
        frameLayout.layoutParams = ViewGroup.LayoutParams(ViewConstants.matchParent(), ViewConstants.wrapContent())
        // Lets the trial badge, which has negative margins, draw past the row's top and end edges.
        frameLayout.clipChildren = false
        return Vh(frameLayout)
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        val data: CourseData = getItem(position) ?: return
        holder.currentData = data
        // The badge is shown only on row 0, and only while access is false.
        holder.tvTry.setVisibility(if (access || position != 0) ViewConstants.hidden() else ViewConstants.shown())
        holder.tvState.setVisibility(if (playingIndex == position) View.VISIBLE else View.GONE)
        holder.tvName.setText(data.courseTitle)
        // playRate takes priority over coursePlayProgress when it is set. A value of 0.4 becomes
        // 400 of 1000.
        holder.pb.progress = ((data.playRate ?: data.coursePlayProgress) * 1000).toInt()
        holder.pb.progressDrawable = when (playingIndex == position) {
            true -> ContextCompat.getDrawable(holder.pb.context, R.drawable.bg_pb_video_item_playing)
            else -> ContextCompat.getDrawable(holder.pb.context, R.drawable.bg_pb_video_item_normal)
        }

        // Status 1 shows the duration in dark text. formatElapsedTime reads seconds, so 125f shows
        // as 02:05. Any other status shows the to-be-updated text, with the name and duration in
        // gray.
        if (data.courseStatus == 1) {
            holder.tvDuration.text = DateUtils.formatElapsedTime(data.vodPlayInfo.duration.toLong())
            holder.tvDuration.setTextColor(ContextCompat.getColor(holder.tvDuration.context, R.color.mine_shaft))
            holder.tvName.setTextColor(ContextCompat.getColor(holder.tvName.context, R.color.mine_shaft))
        } else {
            holder.tvDuration.setText(holder.tvDuration.context.getString(R.string.to_be_updated))
            holder.tvDuration.setTextColor(ContextCompat.getColor(holder.tvDuration.context, R.color.color909090))
            holder.tvName.setTextColor(ContextCompat.getColor(holder.tvName.context, R.color.color909090))
        }
    }

    /**
     * Every payload is read, so when RecyclerView merges several partial updates for one
     * row, each of them is applied. An empty payload list falls back to the full bind.
     */
    override fun onBindViewHolder(holder: Vh, position: Int, payloads: MutableList<Any>) {
        // An empty list means a full rebind was requested, so the full bind runs.
        if (payloads.isNotEmpty()) {
            for (payload in payloads) when (payload) {
                // Uses the same formula as the full bind, so partial and full updates draw the
                // same value.
                REFRESH_PROGRESS -> holder.pb.progress = ((getItem(position).playRate ?: getItem(position).coursePlayProgress) * 1000).toInt()
                REFRESH_SELECT -> {
                    holder.pb.progressDrawable =
                        if (playingIndex == position) ContextCompat.getDrawable(holder.pb.context, R.drawable.bg_pb_video_item_playing)
                        else ContextCompat.getDrawable(holder.pb.context, R.drawable.bg_pb_video_item_normal)
                    holder.tvState.setVisibility(if (playingIndex != position) View.GONE else View.VISIBLE)
                }
                REFRESH_TRIAL -> holder.tvTry.setVisibility(if (access || position != 0) ViewConstants.hidden() else ViewConstants.shown())
            }
        } else super.onBindViewHolder(holder, position, payloads)
    }

    override fun getItemViewType(position: Int) = VIEW_TYPE

    /**
     * Stacks its views in the FrameLayout: a 60dp progress bar as the background, the name at the
     * top, the state label at bottom-start, the duration at bottom-end and the trial badge at
     * top-end.
     */
    inner class Vh(root: FrameLayout) : RecyclerView.ViewHolder(root) {

        val pb: ProgressBar
        val tvName: TextView
        val tvState: TextView
        val tvDuration: TextView
        val tvTry: TextView

        var currentData: CourseData? = null

        init {
            pb = ProgressBar(root.context, null, android.R.attr.progressBarStyleHorizontal)
            pb.layoutParams = ViewGroup.LayoutParams(ViewConstants.matchParent(), dpToPx(60))
            pb.max = 1000
            // The bar draws nothing until a bind picks the playing or normal drawable.
            pb.progressDrawable = null
            root.addView(pb)

            tvName = AppCompatTextView(root.context)
            tvName.layoutParams = ViewGroup.LayoutParams(ViewConstants.matchParent(), ViewConstants.wrapContent())
            // The params were just set as plain LayoutParams, so this cast fails and new margin
            // params are built with the same width and height.
            val params = tvName.layoutParams as? ViewGroup.MarginLayoutParams
                ?: ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams(tvName.layoutParams?.width ?: 0, tvName.layoutParams?.height ?: 0)
                )
            MarginLayoutParamsCompat.setMarginEnd(params, numberDpToPx(8))
            MarginLayoutParamsCompat.setMarginStart(params, numberDpToPx(8))
            tvName.layoutParams = params

            // The cast succeeds this time, because the params above are margin params, so the top
            // margin is added to the same object and the start and end margins stay in place.
            val params1 = tvName.layoutParams as? ViewGroup.MarginLayoutParams
                ?: ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams(tvName.layoutParams?.width ?: 0, tvName.layoutParams?.height ?: 0)
                )
            params1.topMargin = numberDpToPx(8)
            tvName.layoutParams = params1
            tvName.maxLines = 1
            tvName.ellipsize = ViewConstants.truncateAt()
            tvName.setTextColor(ContextCompat.getColor(tvName.context, R.color.mine_shaft))
            tvName.textSize = 13f
            root.addView(tvName)

            tvState = AppCompatTextView(root.context)
            tvState.layoutParams = FrameLayout.LayoutParams(ViewConstants.wrapContent(), ViewConstants.wrapContent()).apply {
                bottomMargin = dpToPx(8)
                gravity = ViewConstants.bottom()
                marginStart = dpToPx(8)
            }
            tvState.compoundDrawablePadding = dpToPx(6)
            tvState.text = tvState.context.getString(R.string.playing)
            tvState.textSize = 10f
            tvState.setTextColor(ContextCompat.getColor(tvState.context, R.color.mine_shaft))
            tvState.visibility = ViewConstants.hidden()
            tvState.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_playing_progress, 0, 0, 0)
            root.addView(tvState)

            tvDuration = AppCompatTextView(root.context)
            tvDuration.layoutParams = FrameLayout.LayoutParams(ViewConstants.wrapContent(), ViewConstants.wrapContent()).apply {
                bottomMargin = dpToPx(8)
                marginEnd = dpToPx(8)
                gravity = ViewConstants.bottom() or ViewConstants.end()
            }
            tvDuration.setTextColor(ContextCompat.getColor(tvDuration.context, R.color.mine_shaft))
            tvDuration.textSize = 12f
            root.addView(tvDuration)

            tvTry = AppCompatTextView(root.context)
            tvTry.layoutParams = FrameLayout.LayoutParams(dpToPx(26), dpToPx(16)).apply {
                gravity = ViewConstants.top() or ViewConstants.end()
                // Together with clipChildren being false on the root, these negative margins push
                // the badge 5dp over the row's corner.
                marginEnd = dpToPx(-5)
                topMargin = dpToPx(-5)
            }
            tvTry.setBackgroundResource(R.drawable.bg_e60012_radius_5_5_0_5)
            tvTry.setTextColor(ContextCompat.getColor(tvTry.context, R.color.mine_shaft))
            tvTry.gravity = ViewConstants.center()
            tvTry.text = tvTry.context.getString(R.string.try_play)
            // -1 is opaque white in ARGB. As the later call, it is the color the badge text shows.
            tvTry.setTextColor(-1)
            tvTry.textSize = 9f
            root.addView(tvTry)

            // currentData is read when the click happens, so a recycled holder reports the item it
            // was last bound to. Before the first bind it is null and nothing is sent.
            itemView.onClick { currentData?.also(event) }
        }
    }
}
