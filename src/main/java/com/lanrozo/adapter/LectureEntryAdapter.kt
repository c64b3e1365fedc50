/*
 * Shows lecture entries as cards inflated from ItemLectureBinding, each with a cover, a title, a
 * time range and a registration state. Every holder registers one click listener at construction
 * that reads currentData, so onBindViewHolder must set currentData before clicks report the right
 * item to the caller's event callback. Lists are diffed through LectureEntity.differ.
 */
package com.lanrozo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.anko.dp
import com.lanrozo.R
import com.lanrozo.bean.lecture.LectureEntity
import com.lanrozo.databinding.ItemLectureBinding
import unnamed.ClickUtils
import unnamed.ImageUrls
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedTransform
import unnamed.LiveColumnLauncher

class LectureEntryAdapter(private val event: (LectureEntity?) -> Unit) :
    ListAdapter<LectureEntity, LectureEntryAdapter.ViewHolder>(LectureEntity.differ) {
    inner class ViewHolder(binding: ItemLectureBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Null until the first bind; clicks that arrive before then are ignored by the null check
         * in the listener.
         */
        var currentData: LectureEntity? = null
        val imgLecture: ImageView = binding.imgLecture
        val tvTitle: TextView = binding.tvLectureTit
        val tvContent: TextView = binding.tvLectureContent
        val tvEntryState: TextView = binding.tvEntryState

        // Holds the result of registering the item click listener
        var view: Unit = binding.root.setOnClickListener(View.OnClickListener { v: View? ->
            if (ClickUtils.isFastClick()) return@OnClickListener
            if (currentData != null) event(currentData!!)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mBinding = ItemLectureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(mBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        if (item == null) return
        // Set before any view is filled, so the listener created in ViewHolder reports this row's
        // entity after recycling.
        holder.currentData = item

        holder.tvTitle?.setText(item.lectureTitle)
        // The time line is written only when both ends are present; otherwise it is cleared.
        if (item.startTime.isNotEmpty() && item.endTime.isNotEmpty()) {
            // Both ends pass through toChineseMonthDayTime and are joined with a hyphen after the
            // time label.
            val startTime = LiveColumnLauncher.toChineseMonthDayTime(item.startTime)
            val endTime = LiveColumnLauncher.toChineseMonthDayTime(item.endTime)
            holder.tvContent?.setText("时间：${startTime}-${endTime}")
        } else {
            holder.tvContent?.setText("")
        }

        // applyStatus "2" and "1" share the grey shape and differ only in their label; any other
        // value, empty included, gets the third label and the other shape.
        if (item.applyStatus == "2") {
            holder.tvEntryState?.setText("已报名")
            holder.tvEntryState.background =
                holder.itemView.context.getDrawable(R.drawable.shape_solid_ffd4d4d4_r18)

        } else if (item.applyStatus == "1") {
            holder.tvEntryState?.setText("审核中")
            holder.tvEntryState.background =
                holder.itemView.context.getDrawable(R.drawable.shape_solid_ffd4d4d4_r18)
        } else {
            holder.tvEntryState?.setText("去报名")
            holder.tvEntryState.background =
                holder.itemView.context.getDrawable(R.drawable.shape_solid_ffffac21_r18)
        }

        // The corner radius is in dp and is converted to pixels by dp() before RoundedCorners; the
        // same mipmap serves as both the placeholder and the error image.
        val imgCornerRadius = 3
        Glide.with(holder.itemView.context)
            .load(ImageUrls.resolve(item.lectureCover))
            .transform(RoundedTransform(dp(imgCornerRadius)))
            .placeholder(R.mipmap.icon_default_short)
            .error(R.mipmap.icon_default_short).into(holder.imgLecture)

    }


}
