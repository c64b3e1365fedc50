/*
 * Gives a view a rounded-rectangle outline over its full current size, with the given corner
 * radius in pixels.
 */
package com.lanrozo.ui.main

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
  override fun getOutline(view: View, outline: Outline) {
    outline.setRoundRect(0, 0, view.width, view.height, radius)
  }
}
