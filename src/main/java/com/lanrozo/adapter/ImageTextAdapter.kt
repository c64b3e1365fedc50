/*
 * Renders a list of ImageText entries as rows whose content is an image, a title or a text
 * paragraph, chosen by the entry's type string. ListAdapter diffs submitted lists with
 * ImageTextDiffer. Every row uses the same FrameLayout holder with one text view and one image
 * view, so each bind branch blanks or clears the part it does not use. A weak reference to the
 * attached RecyclerView, kept between attach and detach, lets callers ask whether the list can
 * still scroll down.
 */
package com.lanrozo.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.anko.dp as dp2Px
import com.common.anko.dp as dpInt2Px
import com.lanrozo.R
import com.lanrozo.bean.ImageText
import java.lang.ref.WeakReference
import unnamed.AppLogger
import unnamed.ViewConstants.defaultScaleType
import unnamed.DensityUtil
import unnamed.ViewConstants.matchParent
import unnamed.ViewConstants.textStyle
import unnamed.ViewConstants.titleStyle
import unnamed.ViewConstants.wrapContent

class ImageTextAdapter : ListAdapter<ImageText, ImageTextAdapter.Vh>(ImageTextDiffer()) {

    private var recyclerViewRef: WeakReference<RecyclerView>? = null

    /**
     * Returns false when no RecyclerView is attached; otherwise it reports whether the list can
     * scroll further toward its end (direction 1).
     */
    fun canScrollVertical(): Boolean {
        return recyclerViewRef?.get()?.canScrollVertically(1) == true
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewRef = WeakReference(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerViewRef = null
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        val value = getItem(position) ?: return
        // Holders are reused across types, so each branch resets state left from an earlier
        // binding: image rows empty the text, and text rows cancel the Glide load and set the
        // image height back to wrap content.
        when (value.type) {
            "img" -> {
                holder.tv.text = ""
                try {
                    // Fall back to new layout params when the view has none yet
                    val lp = holder.iv.layoutParams ?: ViewGroup.LayoutParams(
                        holder.iv.layoutParams?.width ?: 0,
                        holder.iv.layoutParams?.height ?: 0
                    )

                    val w = value.imgWidth
                    val h = value.imgHeight
                    // Scale the height to the window width, keeping the image's aspect ratio
                    lp.height = if (w != null && h != null) {
                        val ratio = w.toFloat() / h.toFloat()
                        (DensityUtil.getScreenWidth(holder.itemView.context) / ratio).toInt()
                    } else {
                        wrapContent
                    }
                    holder.iv.layoutParams = lp
                    Glide.with(holder.itemView.context)
                        .load("https://oss.example/" + value.body)
                        .placeholder(R.mipmap.icon_default_banner)
                        .error(R.mipmap.icon_default_banner)
                        .into(holder.iv)
                } catch (e: Exception) {
                    AppLogger.e(e)
                }
            }

            "title" -> {
                // Cancels any pending or shown image, so a recycled image row does not keep its
                // picture under the title.
                Glide.with(holder.itemView.context).clear(holder.iv)
                holder.iv.layoutParams?.let { it.height = wrapContent; holder.iv.layoutParams = it }
                holder.tv.setTypeface(holder.tv.typeface, titleStyle)
                holder.tv.text = value.body
                holder.tv.textSize = 16f
                holder.tv.updatePadding(top = 15.dpInt2Px)
            }

            "text" -> {
                Glide.with(holder.itemView.context).clear(holder.iv)
                holder.iv.layoutParams?.let { it.height = wrapContent; holder.iv.layoutParams = it }
                holder.tv.setTypeface(holder.tv.typeface, textStyle)
                holder.tv.text = value.body
                holder.tv.textSize = 13f
                holder.tv.updatePadding(top = 10.dpInt2Px, bottom = 10.dpInt2Px)
            }

            else -> {
                // Unknown types show nothing: the text is empty and there is no image.
                holder.tv.text = ""
                Glide.with(holder.itemView.context).clear(holder.iv)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        return Vh(
            FrameLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    matchParent,
                    wrapContent
                )
            }
        )
    }

    /**
     * Both children are added directly to the FrameLayout, so they share its top-left corner; each
     * bind leaves content in at most one of them.
     */
    inner class Vh(root: FrameLayout) :
        RecyclerView.ViewHolder(root) {
        val tv: TextView
        val iv: ImageView

        init {
            tv = AppCompatTextView(root.context).also {
                it.layoutParams = ViewGroup.LayoutParams(
                    wrapContent,
                    wrapContent
                )
                // Adds 8 dp of extra spacing between lines while keeping the current multiplier.
                it.setLineSpacing(8f.dp2Px, it.lineSpacingMultiplier)
                it.setTextColor(ContextCompat.getColor(it.context, R.color.mine_shaft))
                root.addView(it)
            }
            iv = AppCompatImageView(root.context).also {
                it.layoutParams = ViewGroup.LayoutParams(
                    matchParent,
                    wrapContent
                )
                // With adjustViewBounds, the image keeps its aspect ratio within the height set
                // during binding.
                it.adjustViewBounds = true
                it.scaleType = defaultScaleType
                root.addView(it)
            }
        }
    }
}
