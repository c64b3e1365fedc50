/*
 * Clips a view to a rounded rectangle with a fixed 13dp corner radius, sized from the view's
 * current width and height each time the outline is requested.
 */
package com.lanrozo.adapter

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import com.common.anko.dpF

/**
 * 描述:  圆角矩形边框剪裁提供者。
 */
class RoundOutlineProvider(private val textView: TextView)
    : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(
            0, 0,
            view.width,
            view.height,
            13f.dpF)
    }

}
