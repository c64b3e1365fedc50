/*
 * Shows paged book entries in inflated item rows, filling title, lecturer, subtitle, view count,
 * cover and a sign badge from each HomeInterperBook. PagingDataAdapter compares items with
 * HomeInterperBook.differ. Each ViewHolder remembers the item it last bound, so its click listener
 * can pass that item to the event callback given to the constructor.
 */
package com.lanrozo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.anko.dp as dpToPx
import com.lanrozo.R
import com.lanrozo.bean.interpretBook.HomeInterperBook
import com.lanrozo.databinding.ItemInterpretbookBinding
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as CornerTransform
import unnamed.LiveColumnLauncher
import unnamed.ImageUrls

class InterperBookAdapter(private val event: (data: HomeInterperBook) -> Unit) :
    PagingDataAdapter<HomeInterperBook, InterperBookAdapter.ViewHolder>(HomeInterperBook.differ) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for placeholders that paging has not loaded yet; such rows keep
        // whatever the holder showed before.
        val value = getItem(position) ?: return
        holder.currentData = value
        holder.tvItemHomeBookTitle?.text = value.title.orEmpty()
        holder.tvLecturerType?.text = value.lecturer.orEmpty()
        holder.tvItemHomeBookSubtitle?.text = value.subtitle.orEmpty()
        holder.tvItemHomeBookViews?.text = "${value.views}人次"
        // The badge is visible only when LiveColumnLauncher.isWithinLastWeek accepts the creation
        // time, and it is removed from the layout otherwise.
        holder.tvItemBookSign.visibility = if (LiveColumnLauncher.isWithinLastWeek(value.createTime)) View.VISIBLE else View.GONE
        // Cover corners are rounded by 3 dp, and the same default image is shown while loading and
        // on failure.
        Glide.with(holder.itemView.context)
            .load(ImageUrls.resolve(value.cover.orEmpty()))
            .transform(CornerTransform(3.dpToPx))
            .placeholder(R.mipmap.icon_default_short)
            .error(R.mipmap.icon_default_short)
            .into(holder.imgItemBook)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemInterpretbookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(binding: ItemInterpretbookBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var currentData: HomeInterperBook? = null
        val imgItemBook: ImageView = binding.imgItemBook
        val tvItemBookSign: TextView = binding.tvItemBookSign
        val tvItemHomeBookTitle: TextView = binding.tvItemHomeBookTitle
        val tvLecturerType: TextView = binding.tvLecturerType
        val tvItemHomeBookSubtitle: TextView = binding.tvItemHomeBookSubtitle
        val tvItemHomeBookViews: TextView = binding.tvItemHomeBookViews

        /**
         * The listener reads currentData at click time, so it reports the item bound most recently
         * and ignores clicks that come before any bind.
         */
        var view = binding.root.setOnClickListener {
            val current = currentData ?: return@setOnClickListener
            event.invoke(current)
        }
    }
}
