/*
 * Displays a list of image paths as full-width 16:9 banner images loaded with Glide. Each path is
 * converted with toImageUrl when bound. A tap passes that converted URL, not the raw list string,
 * to the event callback. Every row uses the same view type and the same shared-element transition
 * name from resources.
 */
package com.lanrozo.ui.lesson.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.lanrozo.R
import com.lanrozo.adapter.StringDifferCallback
import unnamed.ViewConstants as LayoutValues
import unnamed.onClick
import unnamed.toFullUrl as toImageUrl

class PptAdapter(private val screenWidth: Int, private val event: (String) -> Unit) :
    ListAdapter<String, PptAdapter.Vh>(StringDifferCallback()) {

    /**
     * Constant for every position, so all rows share one holder pool.
     */
    override fun getItemViewType(position: Int): Int = VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        return Vh(
            AppCompatImageView(parent.context).apply {
                // Height is integer 9/16 of the width: 1080 gives 9720 / 16 = 607.
                layoutParams = ViewGroup.LayoutParams(
                    screenWidth,
                    screenWidth * 9 / 16
                )
                scaleType = LayoutValues.centerCrop()
                transitionName = context.getString(R.string.share_anim_transition1)
            }
        )
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        val bean = getItem(position).toImageUrl()
        holder.currentData = bean
        // The same banner drawable covers both loading and failure; RGB_565 decoding drops alpha
        // to halve pixel memory compared with ARGB_8888.
        Glide.with(holder.itemView.context)
            .load(bean)
            .placeholder(R.mipmap.icon_default_banner)
            .error(R.mipmap.icon_default_banner)
            .format(DecodeFormat.PREFER_RGB_565)
            .into(holder.iv)
    }

    inner class Vh(val iv: ImageView) : RecyclerView.ViewHolder(iv) {

        var currentData: String? = null

        init {
            itemView.onClick {
                // Does nothing for a holder that has not been bound yet.
                currentData?.let { event(it) }
            }
        }
    }

    companion object {
        const val VIEW_TYPE = 6
    }

}
