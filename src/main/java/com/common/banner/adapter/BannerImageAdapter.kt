/*
 * Base banner adapter whose holders wrap a full-size, center-cropped ImageView built in code;
 * subclasses only bind data to that image.
 */
package com.common.banner.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * 创建Banner适配器的快速方案
 */
@Suppress("unused")
abstract class BannerImageAdapter<T>(mData: List<T>? = null) :
    BannerAdapter<T, BannerImageHolder>(mData) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int) =
        BannerImageHolder(ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // CENTER_CROP fills the whole page, trimming overflow instead of leaving bars.
            scaleType = ImageView.ScaleType.CENTER_CROP
        })
}
