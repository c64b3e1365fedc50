/*
 * A horizontal material ProgressBar that draws the normal bar and then paints the whole-number
 * percentage of progress over max at its centre.
 */
package com.lanrozo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Horizontal progress bar that also writes the reached percentage at its centre.
 */
class NumberProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs, 0, android.R.style.Widget_Material_ProgressBar_Horizontal) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
        // Sets the text to 12 sp, converted to pixels with the display's font scale.
        textSize = 12 * resources.displayMetrics.scaledDensity
    }

    init {
        max = 100
        // This runs after textPaint is built, since initializers run in declaration order, and it
        // keeps the bar one and a half text lines tall.
        minimumHeight = (textPaint.textSize * 1.5f).toInt()
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Integer division truncates, so progress 37 of max 40 gives 92. A zero max shows 0%.
        val percent = if (max > 0) progress * 100 / max else 0
        // Moving the baseline by half of ascent plus descent centres the text vertically in the
        // view.
        val y = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText("$percent%", width / 2f, y, textPaint)
    }
}
