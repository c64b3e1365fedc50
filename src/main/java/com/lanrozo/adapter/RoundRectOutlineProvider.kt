/*
 * Clips a view to a rounded rectangle covering its full bounds, with the given corner radius in
 * pixels.
 */
package com.lanrozo.adapter

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundRectOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
