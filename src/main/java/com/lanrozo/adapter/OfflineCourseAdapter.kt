/*
 * Shows training courses as horizontal rows, each with a rounded cover image and a column of
 * title, subtitle and a price prefixed with "¥ ". Items arrive through ListAdapter and are diffed
 * with TrainCourse.differ. onCreateViewHolder builds only the outer row, Vh's init adds and keeps
 * the child views, and onBindViewHolder fills them for each position. A row click hands the item
 * last bound to that holder to the event callback.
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
import androidx.recyclerview.widget.ListAdapter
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

class OfflineCourseAdapter(private val event: (TrainCourse) -> Unit) :
    ListAdapter<TrainCourse, OfflineCourseAdapter.Vh>(TrainCourse.differ) {

    override fun onBindViewHolder(holder: Vh, position: Int) {
        // The elvis return leaves the holder's views and currentData unchanged when no item comes
        // back.
        val data = getItem(position) ?: return
        // Must be set on every bind, because the click listener installed once in init reads it at
        // click time.
        holder.currentData = data
        holder.tvTitle?.text = data.trainingTitle
        holder.tvDesc?.text = data.trainingSubtitle
        // The "¥ " prefix is added here around whatever PriceFormatter returns.
        holder.tvPrice?.text = "¥ ${PriceFormatter.format(data.trainingPrice)}"
        // Glide targets the same ImageView each time the holder is rebound, so a new load replaces
        // the one for the previous item. The same mipmap serves as placeholder while loading and
        // as fallback on failure.
        Glide.with(holder.itemView.context)
            .load(ImageUrls.resolve(data.trainingCover))
            .transform(RoundedCorners(6.dp))
            .placeholder(R.mipmap.icon_default_short)
            .error(R.mipmap.icon_default_short)
            .into(holder.imageCover)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        // Only the full-width row is built here; its children come from Vh's init.
        return LinearLayout(parent.context).apply {
            orientation = horizontal()
            layoutParams = ViewGroup.LayoutParams(matchParent(), wrapContent())
            gravity = centerVertical()
        }.let {
            Vh(it)
        }
    }

    /**
     * The child views are created once per holder and reused across binds. The nullable text
     * fields are always filled by init before any bind.
     */
    inner class Vh(view: LinearLayout) : RecyclerView.ViewHolder(view) {

        var currentData: TrainCourse? = null

        val imageCover: ImageView

        var tvTitle: TextView? = null

        var tvDesc: TextView? = null

        var tvPrice: TextView? = null

        init {
            // The cover is fixed at 160×100 dp and center-cropped, so covers of any aspect ratio
            // fill the box.
            view.addView(AppCompatImageView(view.context).apply {
                layoutParams = ViewGroup.LayoutParams(160.dp, 100.dp)
                scaleType = centerCrop()
                imageCover = this
            })
            view.onClick {
                // Before the first bind currentData is null and the click does nothing. Afterwards
                // apply passes the item to event.
                currentData?.apply(event)
            }
            view.addView(LinearLayout(view.context).apply {
                // The params must be MarginLayoutParams before updateLayoutParams, which casts to
                // that type. When the column is added, LinearLayout converts them to its own
                // params and keeps the margins.
                layoutParams = ViewGroup.MarginLayoutParams(wrapContent(), wrapContent())
                orientation = vertical()
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // The start margin of 10 dp follows layout direction, so it sits on the image
                    // side in both LTR and RTL.
                    MarginLayoutParamsCompat.setMarginStart(this, 10.dip)
                }
                gravity = centerVertical()
                addView(AppCompatTextView(context).apply {
                    // The Float setter takes sp units.
                    textSize = 16f
                    setTextColor(ContextCompat.getColor(context, R.color.mine_shaft))
                    layoutParams = ViewGroup.LayoutParams(wrapContent(), wrapContent())
                    tvTitle = this
                })
                addView(AppCompatTextView(context).apply {
                    // LinearLayout.LayoutParams is used so the 5 dp top margin spaces this line
                    // below the title.
                    layoutParams = LinearLayout.LayoutParams(wrapContent(), wrapContent()).apply {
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
                    textSize = 15f
                    setTextColor(ContextCompat.getColor(context, R.color.main_color))
                    tvPrice = this
                })
            })
        }
    }
}
