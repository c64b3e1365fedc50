/*
 * Gives a view a rounded-rectangle outline over its full current size, with a fixed corner radius.
 */
package com.lanrozo.ui.group.activity

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
