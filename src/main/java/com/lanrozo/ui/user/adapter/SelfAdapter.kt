/*
 * Binds each Menu into an item_self row with its title, an icon loaded through Glide, and a dot
 * view. The dot's visibility compares the menu's badgeTime with a time that BadgeStore keeps for
 * each title. Tapping the row hands the menu and the dot view to the host's listener.
 */
package com.lanrozo.ui.user.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.common.anko.dp
import com.lanrozo.R
import com.lanrozo.bean.user.Menu
import unnamed.BadgeStore
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundCornerTransformation
import unnamed.ImageUrls
import unnamed.LiveColumnLauncher

class SelfAdapter : BaseQuickAdapter<Menu, BaseViewHolder>(R.layout.item_self) {

    private var mOnItemSingleClickListener: ((Menu,ImageView) -> Unit)? = null

    fun setOnItemSingleClickListener(block: (Menu,ImageView) -> Unit) {
        mOnItemSingleClickListener = block
    }

    public override fun convert(holder: BaseViewHolder, item: Menu?) {
        holder.setText(R.id.tv_item_title, item?.title)
        Glide.with(holder.itemView.context)
            .load(ImageUrls.resolve(item?.icon ?: ""))
            .transform(
                RoundCornerTransformation(dp(3))
            )
            .placeholder(R.mipmap.icon_default_short)
            .error(R.mipmap.icon_default_short)
            .into(holder.getView<ImageView>(R.id.iv_item_pic))
        // The dot shows only when badgeTime is non-null. An unparseable badgeTime counts as 0 ms,
        // so in that case the dot shows only if the stored time is below zero.
        val dotView = holder.getView<View>(R.id.dotImageView)
        // The dot shows when the menu's time is later than the one stored for its title
        dotView.visibility = if (item?.badgeTime != null && (LiveColumnLauncher.parseDateTime(item.badgeTime ?: "")?.time ?: 0L) > BadgeStore(mContext).getTime(item.title)) View.VISIBLE else View.GONE
        val clSelf = holder.getView<ConstraintLayout>(R.id.cl_self)
        clSelf.setOnClickListener {
            item?.let { bean ->
                mOnItemSingleClickListener?.invoke(bean,holder.getView(R.id.dotImageView))
            }
        }
    }

}
