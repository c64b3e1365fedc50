/*
 * Shows a single rounded cover image in a one-item RecyclerView. The caller passes a click
 * callback at construction. Each submit call then stores a new image source and rebinds position
 * 0, where Glide loads that source.
 */
package com.lanrozo.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.anko.dp
import com.lanrozo.R
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.ViewConstants.imageScaleType
import unnamed.ViewConstants.layoutWidth
import unnamed.onClick

class FreeCoverAdapter(private val event: () -> Unit) : RecyclerView.Adapter<FreeCoverAdapter.Vh>() {

    inner class Vh(view: ImageView) : RecyclerView.ViewHolder(view) {
        init {
            // Any tap on the image runs the constructor callback, which takes no arguments.
            itemView.onClick {
                event()
            }
        }
    }

    private var data: String? = null
    fun submit(data: String?) {
        // Only the stored source changes and the count stays at 1, so a change notification is
        // enough.
        this.data = data
        notifyItemChanged(0)
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        // The default free icon shows while the image loads and again if the load fails. The
        // corners are rounded with a 5dp radius.
        Glide.with(holder.itemView.context)
            .load(data)
            .placeholder(R.mipmap.icon_default_free)
            .error(R.mipmap.icon_default_free)
            .transform(RoundedCorners(dp(5)))
            .into(holder.itemView as ImageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        val image = AppCompatImageView(parent.context)

        image.layoutParams = ViewGroup.LayoutParams(layoutWidth(), dp(125))
        image.scaleType = imageScaleType()

        return Vh(image)
    }
}
