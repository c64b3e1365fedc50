/*
 * Renders a learning leaderboard in a RecyclerView, one row per Rank, with the row views built in
 * code rather than inflated from XML. ListAdapter diffs submitted lists through Rank.differ.
 * onCreateViewHolder makes a 40dp-high FrameLayout, and Vh lays out a rank badge, rank icon,
 * avatar, name and duration inside it. Full binds fill every view, while binds carrying payloads
 * refresh only the duration and the rank. The RecyclerView's context is captured on attach and
 * reused for the Glide avatar loads.
 */
package com.lanrozo.adapter

import android.content.Context
import android.text.InputFilter
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.anko.dp
import com.common.anko.dpF
import com.lanrozo.R
import com.lanrozo.bean.course.Rank
import java.lang.ref.WeakReference
import com.bumptech.glide.load.resource.bitmap.CircleCrop as CircleTransform
import unnamed.ImageUrls
import unnamed.ViewConstants as LayoutValues
import unnamed.LiveColumnLauncher

class LearnRankAdapter : ListAdapter<Rank, LearnRankAdapter.Vh>(Rank.differ) {
    /**
     * Medal icons for ranks 1 to 3, indexed by rank minus one, so rank 1 maps to index 0 and rank
     * 3 to index 2.
     */
    private val drawables = intArrayOf(R.drawable.ic_rank1, R.drawable.ic_rank2, R.drawable.ic_rank3)
    /**
     * Weak, so the adapter does not keep the RecyclerView's context alive; it stays null until
     * onAttachedToRecyclerView runs.
     */
    private var contextRef: WeakReference<Context>? = null
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        contextRef = WeakReference(recyclerView.context)
    }

    /**
     * Every child is positioned by marginStart inside the FrameLayout: the badge and the icon at
     * the start, the avatar at 66dp, the name at 116dp and the duration at the end. The badge and
     * the icon overlap, and binding shows only one of them.
     */
    inner class Vh(root: FrameLayout) : RecyclerView.ViewHolder(root) {
        val tvRank: TextView
        val ivRank: ImageView
        val ivHead: ImageView
        val tvName: TextView
        val tvTime: TextView

        init {
            tvRank = AppCompatTextView(root.context).apply {
                layoutParams = FrameLayout.LayoutParams(dp(24), dp(24)).apply {
                    marginStart = dp(4)
                    gravity = LayoutValues.defaultGravity()
                }
                textSize = 13f
                setTextColor(ContextCompat.getColor(context, R.color.mine_shaft))
                setBackgroundColor(ContextCompat.getColor(context, R.color.colorECECEC))
                // The radius is half the 24dp side, so with clipToOutline the grey background is
                // clipped to a circle.
                val radius = dpF(12f)
                clipToOutline = true
                outlineProvider = RoundRectOutlineProvider(radius)
                gravity = LayoutValues.centerGravity()
            }.also { root.addView(it) }
            ivRank = AppCompatImageView(root.context).apply {
                layoutParams = FrameLayout.LayoutParams(dp(32), dp(32)).apply {
                    gravity = LayoutValues.defaultGravity()
                }
            }.also { root.addView(it) }
            ivHead = AppCompatImageView(root.context).apply {
                layoutParams = FrameLayout.LayoutParams(dp(40), dp(40)).apply {
                    marginStart = dp(66)
                    gravity = LayoutValues.defaultGravity()
                }
                scaleType = LayoutValues.centerCropScaleType()
            }.also { root.addView(it) }
            tvName = AppCompatTextView(root.context).apply {
                layoutParams = FrameLayout.LayoutParams(LayoutValues.wrapContent(), LayoutValues.wrapContent()).apply {
                    marginStart = dp(116)
                    gravity = LayoutValues.defaultGravity()
                }
                // Caps the name at eight characters, while maxWidth with end ellipsizing also
                // bounds it to 90dp.
                filters = arrayOf(InputFilter.LengthFilter(8))
                maxWidth = dp(90)
                ellipsize = LayoutValues.endEllipsize()
                textSize = 14f
                setTextColor(ContextCompat.getColor(context, R.color.mine_shaft))
            }.also { root.addView(it) }
            tvTime = AppCompatTextView(root.context).apply {
                layoutParams = FrameLayout.LayoutParams(LayoutValues.wrapContent(), LayoutValues.wrapContent()).apply {
                    gravity = LayoutValues.endGravity() or LayoutValues.defaultGravity()
                }
                textSize = 14f
                setTextColor(ContextCompat.getColor(context, R.color.mine_shaft))
            }.also { root.addView(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        return Vh(
            FrameLayout(parent.context).apply {
                // Rows are a fixed 40dp tall, the same height as the avatar view.
                layoutParams = ViewGroup.LayoutParams(LayoutValues.matchParent(), dp(40))
            }
        )
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        val rank = getItem(position)
        holder.tvName.text = rank.userNickname
        // staySeconds is scaled to milliseconds before formatDuration, and the 小时 suffix is
        // appended; for example, 90 seconds is passed as 90000.
        holder.tvTime.text = LiveColumnLauncher.formatDuration((rank.staySeconds.times(1000)).toLong()) + "小时"

        (contextRef?.get() ?: holder.ivHead.context).also {
            // Uses the captured RecyclerView context while it is still available, otherwise the
            // avatar view's own context; the placeholder shows while loading, and CircleCrop makes
            // the avatar round.
            Glide.with(it).load(ImageUrls.resolve(rank.userAvatar)).placeholder(R.drawable.ic_default_avatar).transform(CircleTransform()).into(holder.ivHead)
        }
        // Ranks 1 to 3 show the medal icon and hide the numeric badge; any other value, including
        // 0 or negatives, shows the number instead. Each branch sets the visibility of both views
        // because recycled holders keep the previous row's state.
        if (rank.userRank == 1 || rank.userRank == 2 || rank.userRank == 3) {
            holder.ivRank.visibility = LayoutValues.shownVisibility()
            holder.ivRank.setImageResource(drawables[rank.userRank - 1])
            holder.tvRank.visibility = LayoutValues.hiddenVisibility()
        } else {
            holder.ivRank.visibility = LayoutValues.hiddenVisibility()
            holder.tvRank.text = rank.userRank.toString()
            holder.tvRank.visibility = LayoutValues.shownVisibility()
        }
    }

    /**
     * With no payloads, the super call falls through to the full two-argument bind; with any
     * payload content, whatever it holds, the name and avatar keep their previous values.
     */
    override fun onBindViewHolder(holder: Vh, position: Int, payloads: MutableList<Any>) {
        // Partial update: only the time and the rank are refreshed
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads) else {
            val rank = getItem(position)
            holder.tvTime.text = LiveColumnLauncher.formatDuration((rank.staySeconds.times(1000)).toLong()) + "小时"
            if (rank.userRank == 1 || rank.userRank == 2 || rank.userRank == 3) {
                holder.ivRank.visibility = LayoutValues.shownVisibility()
                holder.ivRank.setImageResource(drawables[rank.userRank - 1])
                holder.tvRank.visibility = LayoutValues.hiddenVisibility()
            } else {
                holder.ivRank.visibility = LayoutValues.hiddenVisibility()
                holder.tvRank.text = rank.userRank.toString()
                holder.tvRank.visibility = LayoutValues.shownVisibility()
            }
        }
    }
}
