/*
 * Shows a vertical run of detail images, one full-width ImageView per BookImageDesc. Each row's
 * height is set from the image's own aspect ratio before Glide loads into it. The screen width is
 * read once, on the first holder creation, and reused by every bind. A null list yields no rows.
 */
package com.lanrozo.ui.shop.adapter

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanrozo.bean.book.BookImageDesc
import unnamed.DensityUtil as ScreenUtil
import unnamed.toFullUrl as oss2

class BookDetailAdapter(
    private val data: List<BookImageDesc>?
) : RecyclerView.Adapter<BookDetailAdapter.Vh>() {

    private var screenWidth: Int = 0

    override fun getItemCount(): Int = data?.size ?: 0

    override fun onBindViewHolder(holder: Vh, position: Int) {
        data?.getOrNull(position)?.also { bean ->
            val v = holder.view
            val layoutParams = v.layoutParams ?: ViewGroup.LayoutParams(0, 0)
            if (bean.height != 0) {
                // Row height is screenWidth divided by width/height. For example, a 750x1500 image
                // gives 0.5, so a 1080 px screen gets a 2160 px row. With height 0 the ratio is
                // skipped and the current height is kept.
                val heightScale = bean.width.toFloat() / bean.height
                if (screenWidth != 0) {
                    layoutParams.height = (screenWidth / heightScale).toInt()
                }
            }
            v.layoutParams = layoutParams
            Glide.with(v)
                .load(bean.url.oss2())
                .into(v)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        if (screenWidth == 0) {
            screenWidth = ScreenUtil.getScreenWidth(parent.context)
        }
        val context = parent.context
        return Vh(ImageView(context).also {
            it.id = View.NO_ID
            it.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            it.contentDescription = null
            it.adjustViewBounds = true
            it.scaleType = ImageView.ScaleType.FIT_XY
        })
    }

    inner class Vh(val view: ImageView) : RecyclerView.ViewHolder(view)
}
