/*
 * Shows live-show items in a RecyclerView, diffed with HomeShow.differ. The adapter keeps weak
 * references to the attached RecyclerView's context and inflater for Glide and inflation, and
 * falls back to the views' own context when they are missing. Binding sets the texts, a
 * center-cropped rounded cover and a state label chosen from metaStatus, and stores the item for
 * the holder's click listener.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.onClick
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class HomeLiveAdapter(private val event: ((HomeShow) -> Unit)? = null) :
	ListAdapter<HomeShow, HomeLiveAdapter.Vh>(HomeShow.differ) {
	/**
	 * Held weakly so the adapter does not keep the RecyclerView's context alive. It is null until
	 * onAttachedToRecyclerView runs, and binding then uses ivCover's context.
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
			// Values 1 to 4 each set a label and a background. Any other value leaves tvState as
			// an earlier bind of this recycled holder set it.
			when (data.metaStatus) {
				1 -> {
					tvState.setText("已结束")
					tvState.setBackgroundResource(R.drawable.ic_home_end)
				}

				2 -> {
					tvState.setText("去回看")
					tvState.setBackgroundResource(R.drawable.ic_home_active)
				}

				3 -> {
					tvState.setText("去预约")
					tvState.setBackgroundResource(R.drawable.ic_home_active)
				}

				4 -> {
					tvState.setText("直播中")
					tvState.setBackgroundResource(R.drawable.ic_home_active)
				}
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
		// Falls back to the parent's context when the adapter is not yet attached or the reference
		// was cleared.
		val inflater = inflaterRef?.get() ?: LayoutInflater.from(parent.context)
		return Vh(ItemHomeShowBinding.inflate(inflater, parent, false))
	}

	inner class Vh(val vb: ItemHomeShowBinding) : RecyclerView.ViewHolder(vb.root) {
		var currentData: HomeShow? = null
		init {
			// Reads currentData at tap time, so the tap reports the row last bound. A null event
			// makes taps do nothing.
			itemView.onClick {
				currentData?.let { event?.invoke(it) }
			}
		}
	}
}
