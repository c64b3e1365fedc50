/*
 * Gives a view a rounded-rectangle outline over its full current size with a fixed corner radius,
 * so clipping to it rounds the corners.
 */
package com.lanrozo.adapter

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class CoverOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
