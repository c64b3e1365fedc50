/*
 * Shows a list of live columns as cards, with the row list and its diffing handled by ListAdapter
 * and LiveColumnDifferCallback. onCreateViewHolder inflates a cell, and the holder's init sets up
 * the rounded reserve button and a single click listener. onBindViewHolder then fills the cover,
 * texts, time and a status-dependent button on each bind. The holder's currentItemData links the
 * two: binding writes it and the click listener reads it, so clicks go to the optional event
 * callback with the item currently shown.
 */
package com.lanrozo.adapter

import android.graphics.Color
import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.common.anko.dp
import com.lanrozo.R
import com.lanrozo.bean.LiveColumnData
import com.lanrozo.databinding.CellHomeLiveBinding

import androidx.core.content.ContextCompat as ColorResources
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.ViewConstants.hidden
import unnamed.onClick
import unnamed.ViewConstants.shown
import unnamed.LiveColumnLauncher

/**
 * Live adapter
 */
class LiveAdapter(val event: ((item: LiveColumnData) -> Unit)? = null) :
    ListAdapter<LiveColumnData, LiveAdapter.Vh>(LiveColumnDifferCallback()) {

    override fun onBindViewHolder(holder: Vh, position: Int) {
        // If no item is found at this position, binding stops here and the recycled views keep
        // whatever the previous bind left in them.
        val item = getItem(position) ?: return
        // The click listener is attached only once, in the holder's init, so it must read this
        // field to report the item bound now rather than the one shown when the holder was
        // created.
        holder.currentItemData = item
        holder.vb.run {
            // The cover URL is a fixed prefix plus columnCoverImg. The same default image is used
            // while loading and on failure, and corners are rounded by 6 dp.
            Glide.with(ivCover.context)
                .load("https://files.example/" + item.columnCoverImg)
                .placeholder(R.mipmap.icon_default_short)
                .error(R.mipmap.icon_default_short)
                .transform(RoundedCorners(6.dp))
                .into(ivCover)
            tvTitle.text = item.columnTitle
            tvSubtitle.text = item.columnSubtitle
            tvTime.text = LiveColumnLauncher.toWeekdayTime(item.columnStartTime)
            // Every branch sets the visibility of both tvReserve and ivLabel, because a recycled
            // holder may still carry the state of another status.
            when (item.columnStatus) {
                3 -> {
                    // purchaseStatus is checked before price, so a purchased column shows the grey
                    // reserved style even if it is free. Only unpurchased columns with price 0 get
                    // the free reserve text.
                    if (item.purchaseStatus == 1) {
                        tvReserve.visibility = shown()
                        ivLabel.visibility = hidden()
                        tvReserve.text = tvReserve.context.getString(R.string.reserved)
                        tvReserve.setTextColor(ColorResources.getColor(tvReserve.context,R.color.mine_shaft))
                        tvReserve.setBackgroundColor(ColorResources.getColor(tvReserve.context,R.color.colorF2F2F2))
                    } else if (item.columnPrice == 0) {
                        tvReserve.visibility = shown()
                        ivLabel.visibility = hidden()
                        tvReserve.text = tvReserve.context.getString(R.string.free_reserve)
                        tvReserve.setTextColor(Color.WHITE)
                        tvReserve.setBackgroundColor(ColorResources.getColor(tvReserve.context,R.color.main_color))
                    } else {
                        tvReserve.visibility = shown()
                        ivLabel.visibility = hidden()
                        tvReserve.text = tvReserve.context.getString(R.string.to_reserve)
                        tvReserve.setTextColor(Color.WHITE)
                        tvReserve.setBackgroundColor(ColorResources.getColor(tvReserve.context,R.color.main_color))
                    }
                }
                4 -> {
                    tvReserve.visibility = shown()
                    ivLabel.visibility = hidden()
                    tvReserve.text = tvReserve.context.getString(R.string.living)
                    tvReserve.setTextColor(Color.WHITE)
                    tvReserve.setBackgroundColor(ColorResources.getColor(tvReserve.context,R.color.main_color))
                }
                2 -> {
                    tvReserve.visibility = shown()
                    ivLabel.visibility = hidden()
                    tvReserve.text = tvReserve.context.getString(R.string.to_playback)
                    tvReserve.setTextColor(ColorResources.getColor(tvReserve.context,R.color.mine_shaft))
                    tvReserve.setBackgroundColor(ColorResources.getColor(tvReserve.context,R.color.colorF2F2F2))
                }
                else -> {
                    // Text and colours from an earlier bind are left on tvReserve here, but the
                    // button is hidden.
                    tvReserve.visibility = hidden()
                    ivLabel.visibility = shown()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        val binding =
            CellHomeLiveBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Vh(binding)
    }

    /**
     * It is an inner class so the click listener can reach the adapter's event.
     */
    inner class Vh(val vb: CellHomeLiveBinding) :
        RecyclerView.ViewHolder(vb.root) {
        var currentItemData: LiveColumnData? = null

        init {
            // The outline is computed from the view's current width and height each time it is
            // requested, so the clip follows resizing. A button 26 dp tall gets fully rounded ends
            // with this 13 dp radius.
            vb.tvReserve.let { tag ->
                val mRadius = 13.dp.toFloat()
                tag.clipToOutline = true
                tag.outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        outline.setRoundRect(0, 0, view.width, view.height, mRadius)
                    }
                }
            }
            // Does nothing if no item has been bound yet or if no event callback was given.
            itemView.onClick {
                currentItemData?.let { event?.invoke(it) }
            }
        }
    }

}
