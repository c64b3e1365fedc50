/*
 * Binds each TeachInfo into an item_teach row, reading its fields by component index: three texts,
 * a cover image, and a number that decides the shape of the image's frame. The frame size is set
 * before Glide loads into the same view, so the rounded image lands in the chosen box. Tapping the
 * row passes only the item to the host's listener.
 */
package com.lanrozo.ui.user.adapter

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.common.anko.dp
import com.lanrozo.R
import com.lanrozo.bean.user.TeachInfo
import unnamed.DensityUtil
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundCornerTransformation
import unnamed.ImageUrls

class TeachAdapter : BaseQuickAdapter<TeachInfo, BaseViewHolder>(R.layout.item_teach) {

    private var mOnItemSingleClickListener: ((TeachInfo) -> Unit)? = null

    fun setOnItemSingleClickListener(block: (TeachInfo) -> Unit) {
        mOnItemSingleClickListener = block
    }

    public override fun convert(holder: BaseViewHolder, item: TeachInfo?) {
        holder.setText(R.id.tv_teach_title, item?.component6() ?: "")
        holder.setText(R.id.tv_teach_content, item?.component3() ?: "")
        holder.setText(R.id.tv_time, item?.component1() ?: "")
        // Frame sizes are in dp scaled by this density. At density 2 the tall frame is 240×320 px
        // and the wide one is 320×180 px.
        val density = DensityUtil.density(mContext)
        // Values below 1 get a tall frame, the rest a wide one
        if ((item?.component10()?.toFloat() ?: 0f) < 1.0) {
            // A null item or a null component10 counts as 0, so it also gets the tall frame.
            val imageView = holder.getView<ImageView>(R.id.iv_teach_video)
            val params = imageView.layoutParams
            params.width = (density * 120).toInt()
            params.height = (density * 160).toInt()
            imageView.layoutParams = params
        } else {
            val imageView = holder.getView<ImageView>(R.id.iv_teach_video)
            val params = imageView.layoutParams
            params.width = (density * 160).toInt()
            params.height = (density * 90).toInt()
            imageView.layoutParams = params
        }
        // Loading runs after the size change, and every row rewrites both width and height, so a
        // recycled view never keeps the previous row's frame.
        Glide.with(holder.itemView.context)
            .load(ImageUrls.resolve(item?.component8() ?: ""))
            .transform(
                RoundCornerTransformation(dp(3))
            )
            .placeholder(R.mipmap.icon_default_short)
            .error(R.mipmap.icon_default_short)
            .into(holder.getView<ImageView>(R.id.iv_teach_video))

        val clTeach = holder.getView<ConstraintLayout>(R.id.cl_teach)
        clTeach.setOnClickListener {
            item?.let { bean ->
                mOnItemSingleClickListener?.invoke(bean)
            }
        }
    }

}
