/*
 * Shows paged entry records as list rows with sign-up time, review status, lecture title, price
 * label and cover image. The paging base adapter diffs items with EntryRecords.differ,
 * onCreateViewHolder inflates each row, and onBindViewHolder fills it. Each ViewHolder sets one
 * click listener when it is created, and that listener forwards whichever record was last bound to
 * it.
 */
package com.lanrozo.ui.entry.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.anko.dp
import com.lanrozo.R
import com.lanrozo.bean.EntryRecords
import com.lanrozo.databinding.ItemEntryBinding
import unnamed.ClickUtils
import unnamed.PriceFormatter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.toFullUrl as toUrl

class MyEntryAdapter(private val event:(EntryRecords)->Unit) : PagingDataAdapter<EntryRecords,MyEntryAdapter.ViewHolder>(
    EntryRecords.differ){



    inner class ViewHolder(binding: ItemEntryBinding) :RecyclerView.ViewHolder(binding.root){
        val imgEntryIcon: ImageView = binding.imgEntryIcon
        val imgEntryGroupMode: ImageView = binding.imgEntryGroupMode
        val tvEntryTime: TextView = binding.tvEntryTime
        val tvEntryPrice: TextView = binding.tvEntryPrice
        val tvEntryStatus: TextView = binding.tvEntryStatus
        val tvEntryTitle: TextView = binding.tvEntryTitle
        val tvEntryIntroduce: TextView = binding.tvEntryIntroduce
        var currentData:EntryRecords? = null
        var view:Unit
        init {
            // The listener is set once per holder, so it reads currentData at click time rather
            // than capturing a record, and it stays correct as holders are recycled.
            view = binding.root.setOnClickListener {
                // A click is dropped when ClickUtils.isFastClick() returns true, and a holder not
                // yet bound has no record to send.
                if(!ClickUtils.isFastClick()){
                    currentData?.let { it1 -> event(it1) }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val items = getItem(position)
        // A null item, such as a paging placeholder, leaves the row with whatever it showed
        // before.
        items?:return
        holder.currentData = items
        holder.tvEntryTime.text = "报名时间："+items.createTime
        // Statuses 1 and 2 share the same orange colour, and any other value, including null,
        // falls to the grey failure branch.
        if (items.applyStatus == 1){
            holder.tvEntryStatus.text = "审核中"
            holder.tvEntryStatus.setTextColor(Color.parseColor("#FFAC21"))
        }else if (items.applyStatus==2){
            holder.tvEntryStatus.text = "报名成功"
            holder.tvEntryStatus.setTextColor(Color.parseColor("#FFAC21"))
        }else {
            holder.tvEntryStatus.text = "报名失败"
            holder.tvEntryStatus.setTextColor(Color.parseColor("#999999"))
        }
        holder.tvEntryTitle.text = items?.lectureInfo?.lectureTitle
        // groupMode is compared with true, so a null value takes the same branch as false.
        if (items.groupMode == true){
            holder.imgEntryGroupMode.visibility = View.VISIBLE
            holder.tvEntryIntroduce.text = "拼团价："
        }else{
            holder.imgEntryGroupMode.visibility = View.GONE
            holder.tvEntryIntroduce.text = "价格："
        }
        val price = items?.applyFee?.let { PriceFormatter.format(it.toLong()) }
        holder.tvEntryPrice.text = "￥$price"

        // One default image is used both while loading and when loading fails.
        Glide.with(holder.itemView.context)
            .load(items?.lectureInfo?.lectureCover.toUrl())
            .transform(RoundedCorners(dp(6)))
            .placeholder(R.mipmap.icon_default_short)
            .error(R.mipmap.icon_default_short)
            .into(holder.imgEntryIcon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemEntryBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }
}
