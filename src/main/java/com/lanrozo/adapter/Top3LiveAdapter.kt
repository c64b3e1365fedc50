/*
 * Renders live columns as ranked rows with a rank badge, title, subtitle and cover, and forwards a
 * tapped row's column to the optional event callback. Items come through ListAdapter diffing with
 * LiveColumnDifferCallback. Inflation and image loading prefer the context and inflater weakly
 * cached from the attached RecyclerView, falling back to the view's own context. Each holder also
 * clips its play label to a rounded outline.
 */
package com.lanrozo.adapter

import android.content.Context
import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.anko.dp
import com.common.anko.dpF
import com.lanrozo.R
import com.lanrozo.bean.LiveColumnData
import com.lanrozo.databinding.ItemLiveTop3Binding
import java.lang.ref.WeakReference
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.ImageUrls
import unnamed.onClick

class Top3LiveAdapter(private val event: ((LiveColumnData) -> Unit)? = null) :
    ListAdapter<LiveColumnData, Top3LiveAdapter.Vh>(LiveColumnDifferCallback()) {

    /**
     * Weak references keep the adapter from holding its RecyclerView's context; a cleared
     * reference only triggers the fallbacks in onBindViewHolder and onCreateViewHolder.
     */
    private var contextRef: WeakReference<Context>? = null
    private var inflaterRef: WeakReference<LayoutInflater>? = null
    override fun onAttachedToRecyclerView(recyclerView: androidx.recyclerview.widget.RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        contextRef = WeakReference(recyclerView.context)
        inflaterRef = WeakReference(android.view.LayoutInflater.from(recyclerView.context))
    }

    override fun onBindViewHolder(holder: Vh, i: Int) {
        val item = getItem(i) ?: return
        holder.itemCurrent = item
        holder.vb.ivRank.setImageResource(
            when (i) {
                0 -> R.drawable.ic_top_no1
                1 -> R.drawable.ic_top_no2
                else -> R.drawable.ic_top_no3
            }
        )
        holder.vb.tvTitle.text = item.columnTitle
        holder.vb.tvSubtitle.text = item.columnSubtitle
        val ctx = contextRef?.get() ?: holder.vb.ivCover.context
        // Both loading and errors show the short default image, and the corners are smaller than
        // on album covers.
        Glide.with(ctx)
            .load(ImageUrls.resolve(item.columnCoverImg))
            .placeholder(R.mipmap.icon_default_short)
            .error(R.mipmap.icon_default_short)
            .transform(RoundedCorners(2.dp))
            .into(holder.vb.ivCover)

    }

    inner class Vh(val vb: ItemLiveTop3Binding) : RecyclerView.ViewHolder(vb.root) {
        init {
            // The radius is computed once per holder. getOutline reads the view's current width
            // and height, so the rounded rectangle follows the label's size after layout, and
            // clipToOutline makes drawing follow that shape.
            val radius = 8f.dpF
            vb.tvPlay.apply {
                clipToOutline = true
                outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        outline.setRoundRect(0, 0, view.width, view.height, radius)
                    }
                }
            }
        }
        var itemCurrent: LiveColumnData? = null
        /**
         * Init blocks and property initializers run in declaration order, so itemCurrent is
         * already null here. The listener reads it only on tap, after onBindViewHolder has set it.
         */
        init {
            itemView.onClick {
                val item = itemCurrent ?: return@onClick
                event?.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): Vh {
        // Prefers the inflater cached at attach time and falls back to one from the parent when
        // that reference is unset or cleared.
        val inflater = inflaterRef?.get() ?: android.view.LayoutInflater.from(parent.context)
        val vb = ItemLiveTop3Binding.inflate(inflater, parent, false)
        return Vh(
            vb
        )
    }


}
