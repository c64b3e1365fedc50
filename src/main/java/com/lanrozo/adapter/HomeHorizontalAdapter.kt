/*
 * Shows HomeGridData items as fixed-width cards in a list diffed by HomeGridData.differ, and calls
 * the constructor's event with an item when its card is tapped. Attaching to a RecyclerView
 * captures weak references to its context and an inflater and computes the card width. Each holder
 * applies that width once, when it is created.
 */
package com.lanrozo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.anko.dp
import com.lanrozo.R
import com.lanrozo.bean.HomeGridData
import com.lanrozo.databinding.CellHomeGridBinding
import unnamed.DensityUtil
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.onClick
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.lang.ref.WeakReference

/**
 * 首页横向板块
 */
class HomeHorizontalAdapter(private val event: (HomeGridData) -> Unit) : ListAdapter<HomeGridData, HomeHorizontalAdapter.Vh>(HomeGridData.differ) {

    private var weakContext: WeakReference<Context>? = null
    private var weakInflater: WeakReference<LayoutInflater>? = null
    private var deviceWidth = 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        weakContext = WeakReference(recyclerView.context)
        weakInflater = WeakReference(LayoutInflater.from(recyclerView.context))
        // The width is half the screen width after 80dp is removed; a 1080px screen at density 3
        // gives (1080 - 240) / 2 = 420px.
        deviceWidth = (recyclerView.context.let { DensityUtil.getScreenWidth(it) } - 80.dp) / 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        val inflater = weakInflater?.get() ?: LayoutInflater.from(parent.context)
        return Vh(CellHomeGridBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        // Binding is skipped entirely once the attached context has been collected.
        val context = weakContext?.get() ?: return
        val item = getItem(position) ?: return
        Glide.with(context).load(item.cover).placeholder(R.mipmap.icon_default_short)
            .error(R.mipmap.icon_default_short)
            .transform(CenterCrop(), RoundedCorners(5.dp))
            .into(holder.vb.ivCover)
        holder.vb.tvTitle.text = item.title
        holder.vb.tvSubtitle.text = item.subtitle
        // The holder keeps the last bound item, so its click handler passes the current item
        // rather than one fixed at creation.
        holder.data = item
    }

    inner class Vh(val vb: CellHomeGridBinding) : RecyclerView.ViewHolder(vb.root) {

        var data: HomeGridData? = null

        init {
            // Reuses the inflated layout params when present and overrides only the width.
            val params = itemView.layoutParams ?: ViewGroup.LayoutParams(0, 0)
            params.width = deviceWidth
            itemView.layoutParams = params
            itemView.onClick {
                // A click before any bind finds no data and does nothing.
                val crn = data ?: return@onClick
                event.invoke(crn)
            }
        }
    }
}
