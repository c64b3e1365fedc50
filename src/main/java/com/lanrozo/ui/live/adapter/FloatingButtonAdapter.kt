/*
 * Shows floating buttons as 50dp square images loaded with Glide, and calls block with the button
 * that was tapped. ListAdapter diffs each submitted list through DifferCallback. The view holder
 * keeps the last bound item in current, which its click listener reads, so binding must happen
 * before a click can report anything.
 */
package com.lanrozo.ui.live.adapter

import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import unnamed.ViewConstants.defaultScaleType
import com.common.anko.dp
import com.lanrozo.bean.LiveFloatingButton
import unnamed.toFullUrl as formatUrl

class FloatingButtonAdapter(private val block: (LiveFloatingButton) -> Unit) :
    ListAdapter<LiveFloatingButton, FloatingButtonAdapter.Vh>(DifferCallback()) {
    override fun onBindViewHolder(holder: Vh, position: Int) {
        val data = getItem(position)
        // Each holder sets its listener only once, in init, so the item has to be refreshed on
        // every bind. This way a recycled view reports the button it currently shows.
        holder.current = data
        Glide.with(holder.itemView.context)
            .load(data.buttonImg.formatUrl())
            .into(holder.itemView as ImageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        val context = parent.context
        // The holder's root view is the ImageView itself, which is why onBindViewHolder can cast
        // itemView directly.
        return Vh(AppCompatImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(dp(50), dp(50))
            scaleType = defaultScaleType()
        })
    }

    inner class Vh(v: ImageView) : RecyclerView.ViewHolder(v) {
        init {
            v.setOnClickListener {
                current?.let { block(it) }
            }
        }

        var current: LiveFloatingButton? = null
    }

    class DifferCallback : DiffUtil.ItemCallback<LiveFloatingButton>() {

        override fun areItemsTheSame(
            oldItem: LiveFloatingButton,
            newItem: LiveFloatingButton
        ): Boolean {
            // Buttons are matched by redirectUrl. A button that keeps its URL but gets a new image
            // counts as the same item with changed content, so it is rebound in place.
            return oldItem.redirectUrl == newItem.redirectUrl
        }

        override fun areContentsTheSame(
            oldItem: LiveFloatingButton,
            newItem: LiveFloatingButton
        ): Boolean {
            // Only buttonImg is compared, so a change in any other field alone does not trigger a
            // rebind.
            return oldItem.buttonImg == newItem.buttonImg
        }
    }
}
