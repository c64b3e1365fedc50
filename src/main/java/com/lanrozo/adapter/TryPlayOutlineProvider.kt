/*
 * Gives the trial badge a rounded-rectangle outline over its full size, recomputed with each call
 * so it follows resizes.
 */
package com.lanrozo.adapter

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class TryPlayOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0,0, view.width, view.height, radius)
    }
}
