package com.lanrozo.adapter

import androidx.recyclerview.widget.DiffUtil
import com.lanrozo.bean.ImageText

/**
 * Image-text blocks are matched by their body (the text, or the image url) and type.
 */
class ImageTextDiffer : DiffUtil.ItemCallback<ImageText>() {
    override fun areItemsTheSame(oldItem: ImageText, newItem: ImageText): Boolean {
        return oldItem.body == newItem.body && oldItem.type == newItem.type
    }

    /**
     * Editing the text or url makes a new item, which is removed and inserted; only a change of
     * image size rebinds it in place.
     */
    override fun areContentsTheSame(oldItem: ImageText, newItem: ImageText): Boolean {
        return oldItem.body == newItem.body && oldItem.type == newItem.type &&
                oldItem.imgWidth == newItem.imgWidth && oldItem.imgHeight == newItem.imgHeight
    }
}
