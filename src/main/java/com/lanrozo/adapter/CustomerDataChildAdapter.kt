/*
 * Shows a list of strings as one centered text cell per entry, each itemWidth wide and as tall as
 * its parent, with an optional background color resource.
 */
package com.lanrozo.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanrozo.R
import androidx.core.content.ContextCompat as ColorResolver
import unnamed.ViewConstants as ViewDefaults

/**
 * The adapter keeps the list object it is given, so add also changes the caller's list.
 */
class CustomerDataChildAdapter(
    private val mData: MutableList<String>,
    private val itemWidth: Int,
    @ColorRes private val color: Int? = null
) : RecyclerView.Adapter<CustomerDataChildAdapter.Vh>() {
    /**
     * Appends after the current entries and reports the new range; with 5 cells and 2 added,
     * positions 5 and 6 are announced as inserted.
     */
    fun add(data: List<String>) {
        val size = itemCount
        mData.addAll(data)
        notifyItemRangeInserted(size, data.size)
    }

    override fun getItemCount() = mData.size

    override fun onBindViewHolder(holder: Vh, position: Int) {
        holder.tv.text = mData[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AppCompatTextView(parent.context).apply {
            textSize = 13f
            gravity = Gravity.CENTER
            // Without a color the cell keeps its default background.
            color?.let {
                setBackgroundColor(ContextCompat.getColor(context, it))
            }
            setTextColor(
                ColorResolver.getColor(parent.context, R.color.mine_shaft)
            )
            layoutParams =
                ViewGroup.LayoutParams(itemWidth, ViewDefaults.matchParent())
        }.let {
            Vh(it)
        }

    inner class Vh(val tv: TextView) : RecyclerView.ViewHolder(tv)
}
