/*
 * Lists albums as ranked rows showing a rank badge, title, lecturer line and cover image, and
 * reports a tapped row's album to the optional event callback. Items arrive through ListAdapter
 * submission, diffed by AlbumDifferCallback. The attached RecyclerView's context and inflater are
 * held weakly and reused for inflation and image loading, with the view's own context as the
 * fallback when the references are unset or cleared.
 */
package com.lanrozo.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.anko.dp
import com.lanrozo.R
import com.lanrozo.bean.AlbumData
import com.lanrozo.databinding.ItemCourseTop3Binding
import java.lang.ref.WeakReference
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.ImageUrls
import unnamed.onClick

class Top3CourseAdapter(private val event: ((AlbumData) -> Unit)? = null) :
    ListAdapter<AlbumData, Top3CourseAdapter.Vh>(AlbumDifferCallback()) {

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
        holder.vb.tvTitle.text = item.albumTitle
        // Lecturer name and intro are joined by three spaces, so name A and intro B give "A   B".
        val albumName = "${item.lecturerName}   ${item.lecturerIntro}"
        holder.vb.tvSubtitle.text = albumName
        val ctx = contextRef?.get() ?: holder.vb.ivCover.context
        // Placeholder and error use the same default album image, so a failed cover looks the same
        // as one that is still loading.
        Glide.with(ctx)
            .load(ImageUrls.resolve(item.albumCover))
            .placeholder(R.mipmap.icon_default_album)
            .error(R.mipmap.icon_default_album)
            .transform(RoundedCorners(4.dp))
            .into(holder.vb.ivCover)

    }


    inner class Vh(val vb: ItemCourseTop3Binding) : RecyclerView.ViewHolder(vb.root) {

        /**
         * Set on each bind and read at tap time, so a click sends the album currently shown;
         * before the first bind it is null and the tap is ignored.
         */
        var itemCurrent: AlbumData? = null

        init {
            itemView.onClick {
                val item = itemCurrent ?: return@onClick
                event?.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): Vh {
        val inflater = inflaterRef?.get() ?: android.view.LayoutInflater.from(parent.context)
        val vb = ItemCourseTop3Binding.inflate(inflater, parent, false)
        return Vh(
            vb
        )
    }

}
