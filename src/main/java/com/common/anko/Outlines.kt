package com.common.anko

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips the view to a rectangle with corners rounded by [radius] pixels. */
fun View.radius(radius: Float) {
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Uses the view's size at the time the outline is built.
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
}
