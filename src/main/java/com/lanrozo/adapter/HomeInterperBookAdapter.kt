/*
 * Shows interpretation-book items in a RecyclerView, with HomeInterperBook.differ deciding which
 * rows change on each submitted list. Binding fills a holder's texts, badge and cover and stores
 * the item in currentData, which the holder's one click listener reads to call event.
 */
package com.lanrozo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.anko.dp
import com.lanrozo.R
import com.lanrozo.bean.interpretBook.HomeInterperBook
import com.lanrozo.databinding.ItemInterpretbookBinding
import unnamed.ClickUtils
import unnamed.ImageUrls
import unnamed.LiveColumnLauncher
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class HomeInterperBookAdapter(private val event: ((HomeInterperBook) -> Unit)) :
	ListAdapter<HomeInterperBook, HomeInterperBookAdapter.ViewHolder>(HomeInterperBook.differ) {

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		// A null item ends binding early, so the holder keeps its earlier item and views.
		val data = getItem(position) ?: return
		holder.currentData = data
		holder.tvItemHomeBookTitle?.text = data.title.orEmpty()
		holder.tvLecturerType?.text = data.lecturer.orEmpty()
		holder.tvItemHomeBookSubtitle?.text = data.subtitle.orEmpty()
		// The count gets a suffix: views 120 shows "120人次".
		holder.tvItemHomeBookViews?.text = "${data.views}人次"

		// The badge shows only when isWithinLastWeek returns true for createTime. Otherwise it is
		// hidden, so recycled rows don't keep it.
		holder.tvItemBookSign.isVisible = LiveColumnLauncher.isWithinLastWeek(data.createTime)
		Glide.with(holder.itemView.context)
			.load(ImageUrls.resolve(data.cover.orEmpty()))
			.transform(RoundedCorners(dp(3)))
			.placeholder(R.mipmap.icon_default_short)
			.error(R.mipmap.icon_default_short)
			.into(holder.imgItemBook)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		return ViewHolder(
			ItemInterpretbookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		)
	}

	inner class ViewHolder(binding: ItemInterpretbookBinding) : RecyclerView.ViewHolder(binding.root) {
		var currentData: HomeInterperBook? = null
		val imgItemBook = binding.imgItemBook
		val tvItemHomeBookTitle = binding.tvItemHomeBookTitle
		val tvLecturerType = binding.tvLecturerType
		val tvItemHomeBookSubtitle = binding.tvItemHomeBookSubtitle
		val tvItemHomeBookViews = binding.tvItemHomeBookViews
		val tvItemBookSign = binding.tvItemBookSign

		/**
		 * The listener is set once per holder. Taps for which ClickUtils.isFastClick() returns
		 * true are dropped, and nothing happens before the first bind.
		 */
		var view = binding.root.setOnClickListener {
			if (!ClickUtils.isFastClick()) {
				currentData?.let(event)
			}
		}
	}
}
