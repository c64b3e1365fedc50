/*
 * Renders a consultant's detail content as a list of ImageText blocks of type "title", "text" or
 * "img". Every holder carries both a text view and an image view stacked in one FrameLayout.
 * Because holders are recycled across types, each branch of onBindViewHolder fills the view it
 * needs and blanks or resets the other. Images get a height that keeps their aspect ratio at full
 * screen width. Updates are diffed with ImageTextDiffer.
 */
package com.lanrozo.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.anko.dpF as dpFloat
import com.common.anko.dp as dpOf
import com.common.view.AlignTextView
import com.lanrozo.R
import com.lanrozo.bean.ImageText
import unnamed.AppLogger
import unnamed.DensityUtil as ScreenUtils
import unnamed.ViewConstants as ViewDefaults

class ConsultantDetailAdapter : ListAdapter<ImageText, ConsultantDetailAdapter.Vh>(ImageTextDiffer()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        val root = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewDefaults.matchParent, ViewDefaults.wrapContent)
        }
        return Vh(root)
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        val data = getItem(position) ?: return
        when (data.type) {
            "title" -> {
                // Clearing cancels any pending load and drops the picture a recycled "img" row
                // held. Height goes back to wrap content so a fixed image height does not linger
                // under the text.
                Glide.with(holder.itemView.context).clear(holder.iv)
                holder.iv.layoutParams?.let { it.height = ViewDefaults.wrapContent; holder.iv.layoutParams = it }
                // A title is bold at 16sp with 15dp top padding; the other paddings keep their
                // current values.
                holder.tv.setTypeface(holder.tv.typeface, ViewDefaults.bold)
                holder.tv.text = data.body
                holder.tv.textSize = 16f
                holder.tv.setPadding(holder.tv.paddingLeft, dpOf(15), holder.tv.paddingRight, holder.tv.paddingBottom)
            }

            "text" -> {
                Glide.with(holder.itemView.context).clear(holder.iv)
                holder.iv.layoutParams?.let { it.height = ViewDefaults.wrapContent; holder.iv.layoutParams = it }
                // Body text uses normal weight at 12sp with 10dp top and bottom padding.
                holder.tv.setTypeface(holder.tv.typeface, ViewDefaults.normal)
                holder.tv.text = data.body
                holder.tv.textSize = 12f
                holder.tv.setPadding(holder.tv.paddingLeft, dpOf(10), holder.tv.paddingRight, holder.tv.paddingBottom)
                holder.tv.setPadding(holder.tv.paddingLeft, holder.tv.paddingTop, holder.tv.paddingRight, dpOf(10))
            }

            "img" -> {
                // Empties the text so text from a recycled row does not overlap the image.
                holder.tv.text = ""
                try {
                    val layoutParams = holder.iv.layoutParams
                    // Without both dimensions the height is wrap content, left to
                    // adjustViewBounds. Otherwise it is the screen width divided by width/height:
                    // 1080x540 gives ratio 2.0, so a 720px screen yields 360.
                    val h = when {
                        data.imgWidth == null || data.imgHeight == null -> ViewDefaults.wrapContent
                        else -> {
                            val w = data.imgWidth!!.toFloat()
                            val h = data.imgHeight!!.toFloat()
                            val ratio = w / h
                            (ScreenUtils.getScreenWidth(holder.itemView.context) / ratio).toInt()
                        }
                    }
                    // Existing params are reused so only their height changes; without params,
                    // fresh ones carry the computed height.
                    if (null != layoutParams) {
                        with(layoutParams) {
                            height = h
                            holder.iv.layoutParams = this
                        }
                    } else {
                        holder.iv.layoutParams = ViewGroup.LayoutParams(0, 0).apply { height = h }
                    }
                    // body holds a path appended to a fixed base URL; a banner placeholder shows
                    // while loading and a separate error image on failure.
                    Glide.with(holder.itemView.context)
                        .load("https://oss.images.example/" + data.body)
                        .placeholder(R.mipmap.icon_default_banner)
                        .error(R.mipmap.icon_error_img)
                        .into(holder.iv)
                } catch (e: Exception) {
                    // Any exception while sizing or loading is logged, and the row stays as
                    // already set.
                    AppLogger.e(e)
                }
            }

            else -> {
                // Unknown types show nothing: the text is emptied and any image is cleared.
                holder.tv.text = ""
                Glide.with(holder.itemView.context).clear(holder.iv)
            }
        }
    }

    inner class Vh(root: FrameLayout) : RecyclerView.ViewHolder(root) {
        /**
         * Added first, so in the FrameLayout the image view draws on top of it; lines get 8dp
         * extra spacing.
         */
        val tv: AlignTextView = AlignTextView(root.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewDefaults.wrapContent, ViewDefaults.wrapContent)
            val lineSpacingExtra = dpFloat(8f)
            setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            setTextColor(ContextCompat.getColor(context, R.color.mine_shaft))
        }.also { root.addView(it) }
        /**
         * Fills the width; adjustViewBounds lets a wrap-content height follow the drawable's
         * aspect ratio, while centerCrop fills an explicit height.
         */
        val iv: ImageView = AppCompatImageView(root.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewDefaults.matchParent, ViewDefaults.wrapContent)
            adjustViewBounds = true
            scaleType = ViewDefaults.centerCrop
        }.also { root.addView(it) }
    }
}
