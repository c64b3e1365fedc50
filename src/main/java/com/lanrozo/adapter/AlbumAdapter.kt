/*
 * Binds album items into RecyclerView cells showing a cover, type label, a "new" badge, a view
 * count, a title, a lecturer line and a row of tag chips. ListAdapter diffs submitted lists with
 * AlbumDifferCallback. Each Vh sets its click listener once in init, and onBindViewHolder stores
 * the bound item in currentData so a click forwards whatever item was bound last.
 */
package com.lanrozo.adapter

import android.content.Context
import android.graphics.Outline
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.anko.dp
import com.lanrozo.R
import com.lanrozo.bean.AlbumData
import com.lanrozo.databinding.CellAlbumBinding
import com.lanrozo.app.App
import androidx.core.content.ContextCompat as ColorResolver
import unnamed.RoundBackgroundSpan
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundCornerTransform
import unnamed.ImageUrls
import unnamed.LiveColumnLauncher
import unnamed.onClick

/**
 * When event is null, clicks on cells are ignored.
 */
class AlbumAdapter(private val event: ((bean: AlbumData) -> Unit)? = null) : ListAdapter<AlbumData, AlbumAdapter.Vh>(AlbumDifferCallback()) {

    inner class Vh(val vb: CellAlbumBinding) : RecyclerView.ViewHolder(vb.root){

        /**
         * This stays null until the first bind, so a click before binding does nothing.
         */
        var currentData: AlbumData? = null

        init {
            // 圆角
            vb.tvNew.apply {
                // The 3dp radius is converted to pixels once per holder, for example 6px at
                // density 2.
                val corner = App.getInstance().resources.displayMetrics.density * 3f
                clipToOutline = true
                outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        // The outline reads the view's width and height each time it is requested,
                        // so the rounding follows size changes.
                        outline.setRoundRect(0, 0, view.width, view.height, corner)
                    }

                }
            }
            itemView.onClick {
                currentData?.let { bean -> event?.invoke(bean) }
            }
        }
    }

    /**
     * Every position reports the same constant, so all cells share one holder pool.
     */
    override fun getItemViewType(position: Int): Int = RvType_Album

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        val vb: CellAlbumBinding = CellAlbumBinding.inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)
        return Vh(vb)
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        // Positions with no item are left unbound and keep their previous content.
        val data = getItem(position) ?: return
        holder.currentData = data

        // 封面
        Glide.with(App.getInstance()).load(ImageUrls.resolve(data.albumCover))
                .placeholder(R.mipmap.icon_default_album)
                .error(R.mipmap.icon_default_album)
                .transform(RoundCornerTransform(4.dp))
                .into(holder.vb.ivCover)
        // 类型
        holder.vb.tvType.text = data.getAlbumTypeLabel(App.getInstance())
        // 新
        holder.vb.tvNew.isVisible = LiveColumnLauncher.isWithinLastWeek(data.albumCreateTime)
        // 学习
        holder.vb.tvLook.text = String.format(App.getInstance().getString(R.string.person_num), data.albumViews)
        // 标题
        holder.vb.tvTitle.text = data.albumTitle
        // 副标
        holder.vb.tvSubtitle.text = "${data.lecturerName}   ${data.lecturerIntro}"
        // tag
        holder.vb.tvTag.setText(SpannedString(SpannableStringBuilder().apply {
            // This is the running pixel width of the spans appended so far, padding included.
            var currW = 0
            for (tag in data.albumLabels) {
                val span = RoundBackgroundSpan(App.getInstance().resources.displayMetrics.density * 3f,
                        (5 * App.getInstance().resources.displayMetrics.density).toInt(),
                        ColorResolver.getColor(App.getInstance(), R.color.colorFFEAE7))
                currW += span.getSize(holder.vb.tvTag.paint, tag, 0, tag.length, null)
                // 超出最大宽度后不再追加
                if (currW > holder.vb.tvTag.maxWidth) { break }
                val start = length
                val end = start + tag.length
                append(tag)
                // The span covers only this tag's characters, which starts at the builder's length
                // before the append.
                setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }), TextView.BufferType.SPANNABLE)

    }

    companion object {
        /**
         * getItemViewType returns this value.
         */
        const val RvType_Album = 1000
    }

}
