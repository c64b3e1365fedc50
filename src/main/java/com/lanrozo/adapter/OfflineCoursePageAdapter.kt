/*
 * Shows the same course rows as the list adapter, but items come from a PagingDataAdapter, so
 * pages are loaded and diffed with TrainCourse.differ. onCreateViewHolder builds the outer
 * horizontal row, Vh's init adds the cover image and text column once, and onBindViewHolder fills
 * them per position. Here the price is shown exactly as PriceFormatter returns it, with no
 * currency prefix. A click delivers the holder's last bound item to event.
 */
package com.lanrozo.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.anko.dp as dip
import com.common.anko.dp
import androidx.core.view.updateLayoutParams
import com.lanrozo.R
import com.lanrozo.bean.TrainCourse
import unnamed.PriceFormatter
import unnamed.ImageUrls
import unnamed.ViewConstants.centerCrop
import unnamed.ViewConstants.centerVertical
import unnamed.ViewConstants.horizontal
import unnamed.ViewConstants.matchParent
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.onClick
import unnamed.ViewConstants.vertical
import unnamed.ViewConstants.wrapContent

class OfflineCoursePageAdapter(private val event: (TrainCourse) -> Unit) :
    PagingDataAdapter<TrainCourse, OfflineCoursePageAdapter.Vh>(TrainCourse.differ) {

    override fun onBindViewHolder(holder: Vh, position: Int) {
        // PagingDataAdapter returns null for placeholder positions not yet loaded; binding is then
        // skipped and the holder keeps what it last showed.
        val data = getItem(position) ?: return
        // Read by the click listener set once in init, so it has to track each rebinding.
        holder.currentData = data
        holder.tvTitle?.text = data.trainingTitle
        holder.tvDesc?.text = data.trainingSubtitle
        holder.tvPrice?.text = PriceFormatter.format(data.trainingPrice)
        // Glide loads into the holder's reused ImageView, replacing any earlier request for it.
        // The 6 dp corner radius is converted to pixels by dp.
        Glide.with(holder.itemView.context)
            .load(ImageUrls.resolve(data.trainingCover))
            .transform(RoundedCorners(6.dp))
            .placeholder(R.mipmap.icon_default_short)
            .error(R.mipmap.icon_default_short)
            .into(holder.imageCover)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        // Only the full-width, wrap-height row is built here; Vh fills it.
        return LinearLayout(parent.context).apply {
            orientation = horizontal()
            layoutParams = ViewGroup.LayoutParams(matchParent(), wrapContent())
            gravity = centerVertical()
        }.let {
            Vh(it)
        }
    }

    inner class Vh(view: LinearLayout) : RecyclerView.ViewHolder(view) {

        var currentData: TrainCourse? = null

        val imageCover: ImageView

        var tvTitle: TextView? = null

        var tvDesc: TextView? = null

        var tvPrice: TextView? = null

        init {
            // Fixed 160×100 dp box with center crop.
            view.addView(AppCompatImageView(view.context).apply {
                layoutParams = ViewGroup.LayoutParams(160.dp, 100.dp)
                scaleType = centerCrop()
                imageCover = this
            })
            view.onClick {
                // Nothing happens until the first bind sets currentData.
                currentData?.apply(event)
            }
            view.addView(LinearLayout(view.context).apply {
                // MarginLayoutParams is needed first because updateLayoutParams casts to that
                // type.
                layoutParams = ViewGroup.MarginLayoutParams(wrapContent(), wrapContent())
                orientation = vertical()
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // The margin is relative to layout direction, not always the left.
                    MarginLayoutParamsCompat.setMarginStart(this, 10.dip)
                }
                gravity = centerVertical()
                addView(AppCompatTextView(context).apply {
                    textSize = 16f
                    setTextColor(ContextCompat.getColor(context, R.color.mine_shaft))
                    layoutParams = ViewGroup.LayoutParams(wrapContent(), wrapContent())
                    tvTitle = this
                })
                addView(AppCompatTextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(wrapContent(), wrapContent()).apply {
                        // Top margins of 5 dp separate the subtitle and price from the line above.
                        topMargin = 5.dp
                    }
                    textSize = 11f
                    setTextColor(ContextCompat.getColor(context, R.color.color666666))
                    tvDesc = this
                })
                addView(AppCompatTextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(wrapContent(), wrapContent()).apply {
                        topMargin = 5.dp
                    }
                    // Text sizes are in sp: title 16, subtitle 11, price 15.
                    textSize = 15f
                    setTextColor(ContextCompat.getColor(context, R.color.main_color))
                    tvPrice = this
                })
            })
        }
    }
}
