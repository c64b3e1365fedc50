package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws its characters as a tag: the text on a rounded rectangle of [bgColor] with corner [radius]
 * and [padding] px on each side, in the paint's own text colour.
 */
class RoundBackgroundSpan(private val radius: Float, private val padding: Int, private val bgColor: Int) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (text == null) return 2 * padding
        // Text width plus both paddings: 40 px of text with padding 8 takes 56 px.
        return paint.measureText(text, start, end).toInt() + 2 * padding
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        if (text == null) return
        // The paint is shared with the rest of the line, so its colour is put back after the
        // background.
        val textColor = paint.color
        paint.color = bgColor
        canvas.drawRoundRect(RectF(x, top.toFloat(), x + getSize(paint, text, start, end, null), bottom.toFloat()), radius, radius, paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x + padding, y.toFloat(), paint)
    }
}
