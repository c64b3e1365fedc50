package com.common.anko

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import unnamed.createGradientDrawable

/**
 * Gives the view a linear-gradient background from [startColor] to [endColor] ("#RRGGBB"), drawn
 * along [angle] degrees (0 = left to right, 90 = bottom to top, rounded to a multiple of 45), with
 * corners rounded by [radius] pixels.
 */
fun View.gradient(startColor: String, endColor: String, angle: Int, radius: Int = 0) {
    val orientations = arrayOf(
        GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.BL_TR,
        GradientDrawable.Orientation.BOTTOM_TOP, GradientDrawable.Orientation.BR_TL,
        GradientDrawable.Orientation.RIGHT_LEFT, GradientDrawable.Orientation.TR_BL,
        GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.Orientation.TL_BR
    )
    background = createGradientDrawable {
        // Snaps to the nearest eighth of a turn: 100° gives round(2.22) = 2, which is BOTTOM_TOP.
        // -45° gives -1, and floorMod turns that into 7, which is TL_BR.
        orientation = orientations[Math.floorMod(Math.round(angle / 45f), 8)]
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        colors = intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
        cornerRadius = radius.toFloat()
    }
}
