/*
 * Shows HomeShow items in a RecyclerView, diffed with HomeShow.differ. Weak references to the
 * attached RecyclerView's context and inflater fall back to the views' own context when missing.
 * Binding sets the texts, a center-cropped rounded cover and, for metaStatus 0 or 10, a visible
 * state label. The holder's click listener passes the bound item to event.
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
import com.lanrozo.bean.HomeShow
import com.lanrozo.databinding.ItemHomeShowBinding
import java.lang.ref.WeakReference
import unnamed.ImageUrls
import unnamed.ViewConstants as ViewStates
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.onClick
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class HomeShowAdapter(private val event: ((HomeShow) -> Unit)? = null) :
	ListAdapter<HomeShow, HomeShowAdapter.Vh>(HomeShow.differ) {
	/**
	 * Set in onAttachedToRecyclerView and held weakly. A null or cleared reference makes binding
	 * use ivCover's context for Glide.
	 */
	private var contextRef: WeakReference<Context>? = null
	private var inflaterRef: WeakReference<LayoutInflater>? = null
	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		super.onAttachedToRecyclerView(recyclerView)
		contextRef = WeakReference(recyclerView.context)
		inflaterRef = WeakReference(LayoutInflater.from(recyclerView.context))
	}

	override fun onBindViewHolder(holder: Vh, position: Int) {
		val data = getItem(position)
		holder.currentData = data
		holder.vb.run {
			tvTitle.text = data.title
			tvSubtitle.text = data.subtitle
			(contextRef?.get() ?: ivCover.context).let { context ->
				Glide.with(context)
					.load(ImageUrls.resolve(data.image))
					.placeholder(R.mipmap.icon_default_short)
					.error(R.mipmap.icon_default_short)
					.transform(CenterCrop(), RoundedCorners(dp(3)))
					.into(ivCover)
			}
			// Only 0 and 10 are handled. For other values, tvState keeps the visibility, text and
			// background left by the holder's previous bind.
			when (data.metaStatus) {
				0 -> {
					tvState.visibility = ViewStates.visible()
					tvState.text = "请期待"
					tvState.setBackgroundResource(R.drawable.ic_home_end)
				}

				10 -> {
					tvState.visibility = ViewStates.visible()
					tvState.text = "已上架"
					tvState.setBackgroundResource(R.drawable.ic_home_active)
				}
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
		// Falls back to the parent's context when the adapter is not attached or the reference was
		// cleared.
		val inflater = inflaterRef?.get() ?: LayoutInflater.from(parent.context)
		return Vh(ItemHomeShowBinding.inflate(inflater, parent, false))
	}

	inner class Vh(val vb: ItemHomeShowBinding) : RecyclerView.ViewHolder(vb.root) {
		var currentData: HomeShow? = null
		init {
			// Registered once per holder. The item comes from currentData at tap time, and a null
			// event means taps are ignored.
			itemView.onClick {
				currentData?.let { event?.invoke(it) }
			}
		}
	}
}
