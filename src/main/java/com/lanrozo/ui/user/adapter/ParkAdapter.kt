/*
 * Binds each ParkInfo into an item_park row with three text fields and a QR code image loaded
 * through Glide. A tap on the row container reports the item and its image view to a single
 * listener that the host sets.
 */
package com.lanrozo.ui.user.adapter

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.common.anko.dp
import com.lanrozo.R
import com.lanrozo.bean.ParkInfo
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundCornerTransformation
import unnamed.ImageUrls

class ParkAdapter : BaseQuickAdapter<ParkInfo, BaseViewHolder>(R.layout.item_park) {

    /**
     * Holds at most one listener. Setting a new one replaces the old one, and while it is null a
     * tap does nothing.
     */
    private var mOnItemSingleClickListener: ((ParkInfo, ImageView) -> Unit)? = null

    fun setOnItemSingleClickListener(block: (ParkInfo, ImageView) -> Unit) {
        mOnItemSingleClickListener = block
    }

    public override fun convert(holder: BaseViewHolder, item: ParkInfo?) {
        holder.setText(R.id.tv_park_title, item?.title)
        holder.setText(R.id.tv_park_introduce,item?.subtitle)
        holder.setText(R.id.tv_time,item?.startTime)
        // The image gets a dp(3) corner radius and shows icon_default_short both while it loads
        // and when loading fails.
        Glide.with(holder.itemView.context)
            .load(ImageUrls.resolve(item?.qrcodeImage))
            .transform(
                RoundCornerTransformation(dp(3))
            )
            .placeholder(R.mipmap.icon_default_short)
            .error(R.mipmap.icon_default_short)
            .into(holder.getView<ImageView>(R.id.iv_park_code))

        val clPark = holder.getView<ConstraintLayout>(R.id.cl_park)
        clPark.setOnClickListener {
            // A row bound to a null item still sets its texts to null, but a tap on it is ignored.
            item?.let { bean ->
                mOnItemSingleClickListener?.invoke(bean,holder.getView(R.id.iv_park_code))
            }
        }
    }

}
