/*
 * Shows a list of Consultant items as rows built entirely in code, with no XML layout.
 * onCreateViewHolder creates only the horizontal root. The Vh init block then builds the children
 * once per holder and attaches them: a cover image, and beside it a vertical column holding a bold
 * name and a subtitle of up to three lines. onBindViewHolder only refills those views from the
 * item at the position. Item changes are diffed with Consultant.differ.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.common.anko.dp
import com.common.anko.dpF as dpFloat
import com.common.anko.dp as dpOf
import com.lanrozo.R
import com.lanrozo.bean.Consultant
import unnamed.ImageUrls
import unnamed.ViewConstants as ViewDefaults

class ConsultantAdapter2 : ListAdapter<Consultant, ConsultantAdapter2.Vh>(Consultant.differ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        val root = LinearLayout(parent.context).apply {
            orientation = ViewDefaults.horizontal
            gravity = ViewDefaults.center
            layoutParams = ViewGroup.LayoutParams(ViewDefaults.matchParent, ViewDefaults.wrapContent)
        }
        return Vh(root)
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        // When getItem yields null, binding stops early and the holder keeps whatever it showed
        // last.
        val data = getItem(position) ?: return
        holder.currentData = data
        // Glide shows the default album icon while loading and again on failure. It rounds the
        // corners by 6dp converted to pixels, applied to the 90x110dp centerCrop cover.
        Glide.with(holder.itemView.context)
            .load(ImageUrls.resolve(data.counselorCover))
            .placeholder(R.mipmap.icon_default_album)
            .error(R.mipmap.icon_default_album)
            .transform(RoundedCorners(dp(6)))
            .into(holder.imageCover)
        holder.tvTitle.text = data.counselorName
        // joinToString separates titles with ", ". Commas then become line breaks and every space
        // is removed, so ["A", "B C"] becomes "A, B C", then "A\n B C", then "A\nBC". A null title
        // list leaves the subtitle empty.
        holder.tvSubtitle.text = data.counselorTitle?.joinToString()?.replace(",", "\n")?.replace(" ", "")
    }

    /**
     * Holds direct references to the views so binding needs no lookups; all of them are created
     * and added in init.
     */
    inner class Vh(view: LinearLayout) : RecyclerView.ViewHolder(view) {
        val imageCover: ImageView
        lateinit var tvTitle: TextView
        lateinit var tvSubtitle: TextView
        var currentData: Consultant? = null

        init {
            imageCover = AppCompatImageView(view.context).apply {
                layoutParams = ViewGroup.LayoutParams(dp(90), dp(110))
                scaleType = ViewDefaults.centerCrop
            }.also { view.addView(it) }
            // Wrap-content column that sits after the cover and is spaced from it by a 15dp start
            // margin.
            val column = LinearLayout(view.context).apply {
                orientation = ViewDefaults.vertical
                layoutParams = ViewGroup.LayoutParams(ViewDefaults.wrapContent, ViewDefaults.wrapContent)
                // plain LayoutParams carry no margins, so they are copied into MarginLayoutParams first
                val marginParams = layoutParams as? ViewGroup.MarginLayoutParams
                    ?: ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0)
                    )
                // A start margin follows layout direction, so the gap stays on the cover's side in
                // right-to-left layouts too.
                MarginLayoutParamsCompat.setMarginStart(marginParams, dpOf(15f))
                layoutParams = marginParams
            }
            tvTitle = AppCompatTextView(column.context).apply {
                textSize = 16f
                setTypeface(typeface, ViewDefaults.bold)
                setTextColor(ContextCompat.getColor(context, R.color.mine_shaft))
                layoutParams = ViewGroup.LayoutParams(ViewDefaults.wrapContent, ViewDefaults.wrapContent)
            }.also { column.addView(it) }
            tvSubtitle = AppCompatTextView(column.context).apply {
                textSize = 13f
                setTextColor(ContextCompat.getColor(context, R.color.mine_shaft))
                layoutParams = ViewGroup.LayoutParams(ViewDefaults.wrapContent, ViewDefaults.wrapContent)
                val marginParams = layoutParams as? ViewGroup.MarginLayoutParams
                    ?: ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0)
                    )
                // 10dp gap under the title; text past three lines is cut with an ellipsis, and
                // each line gets 5dp extra spacing with the multiplier kept.
                marginParams.topMargin = dpOf(10f)
                layoutParams = marginParams
                maxLines = 3
                ellipsize = ViewDefaults.ellipsizeEnd
                setLineSpacing(dpFloat(5f), lineSpacingMultiplier)
            }.also { column.addView(it) }
            // Added after the cover, so the text column follows the image in the horizontal row.
            view.addView(column)
        }
    }

}
