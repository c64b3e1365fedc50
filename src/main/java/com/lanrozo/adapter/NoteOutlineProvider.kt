/*
 * Gives a note card a rounded-rectangle outline over its full current size, so clipping to it
 * rounds the card's corners.
 */
package com.lanrozo.adapter

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class NoteOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
