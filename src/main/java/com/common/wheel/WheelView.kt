/*
 * The wheel's state is selectedPosition plus scrollOffset, the pixels dragged since the last
 * settle. onDraw shifts the rows by whole rows and a leftover from that offset. On finger up,
 * select turns the offset into a number of rows, clamps the result and resets the offset to 0.
 * clamp keeps every selection inside the adapter's count, wrapping when cyclic, and inside the
 * selectable bounds. The year and month wheels only fill the adapter and map their values to
 * positions.
 */
package com.common.wheel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.common.anko.dp
import com.common.anko.sp
import kotlin.math.abs
import kotlin.math.roundToInt
import unnamed.NumberTextFormatter
import unnamed.OnItemSelectedListener
import unnamed.WheelAdapter

/**
 * Wheel picker: five rows with the selected one in the middle, turned by dragging and settling on
 * the nearest row (or on the row tapped). Selections made in code do not call the listener.
 */
open class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var listener: OnItemSelectedListener? = null
    private var showDivider = false
    private var dividerColor = Color.LTGRAY
    /**
     * -1 means no bound. Both bounds are adapter positions, not item values; WheelMonthView turns
     * months into positions.
     */
    private var minSelectable = -1
    private var maxSelectable = -1
    /**
     * The value is positive when the finger moved down, which brings earlier rows toward the
     * centre.
     */
    private var scrollOffset = 0f
    private var downY = 0f
    private var lastY = 0f

    var adapter: WheelAdapter<*> = WheelAdapter(emptyList<Any>())
        set(value) {
            field = value
            // The wheel's cyclic flag is passed on so the new adapter wraps the same way, and the
            // selection is then clamped to the new item count.
            value.isCyclic = isCyclic
            selectedPosition = clamp(selectedPosition)
            requestLayout()
            invalidate()
        }
    var isCyclic = false
        set(value) {
            field = value
            adapter.isCyclic = value
            invalidate()
        }
    var textSize: Float = sp(16)
        set(value) {
            field = value
            requestLayout()
        }
    var lineSpacing: Int = dp(10)
        set(value) {
            field = value
            requestLayout()
        }
    var rightText: String? = null
    var rightTextMarginLeft = 0
    var textFormatter: NumberTextFormatter? = null
    var normalTextColor = Color.GRAY
    var selectedTextColor = Color.BLACK

    var selectedPosition = 0
        private set

    val selectedItem: Any? get() = adapter.getItem(selectedPosition)

    fun getItem(position: Int): Any? = adapter.getItem(position)

    fun setShowDivider(show: Boolean) {
        showDivider = show
        invalidate()
    }

    fun setDividerColor(color: Int) {
        dividerColor = color
        invalidate()
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        this.listener = listener
    }

    fun setSelectedPosition(position: Int) = select(position, false)

    /** Only positions min..max can be selected; -1 lifts a bound. The selection moves into range. */
    protected fun setSelectablePositions(min: Int, max: Int) {
        minSelectable = min
        maxSelectable = max
        selectedPosition = clamp(selectedPosition)
        invalidate()
    }

    /** Called when the user settles the wheel on a row. */
    protected open fun onItemChanged(oldPosition: Int, newPosition: Int) {
        listener?.onItemSelected(this, adapter, newPosition)
    }

    private fun select(position: Int, fromUser: Boolean) {
        val old = selectedPosition
        selectedPosition = clamp(position)
        scrollOffset = 0f
        invalidate()
        if (fromUser) onItemChanged(old, selectedPosition)
    }

    private fun clamp(position: Int): Int {
        val count = adapter.itemCount
        // With no items the selection becomes 0, although there is no item there.
        if (count == 0) return 0
        // A cyclic wheel wraps: with 12 items, -1 becomes 11 and 13 becomes 1. Otherwise the
        // position stops at the ends, so -1 becomes 0. The bounds are applied after wrapping, so
        // on a cyclic wheel a position past maxSelectable stops at max instead of wrapping round
        // to min.
        var p = if (isCyclic) Math.floorMod(position, count) else position.coerceIn(0, count - 1)
        if (minSelectable >= 0 && p < minSelectable) p = minSelectable
        if (maxSelectable >= 0 && p > maxSelectable) p = maxSelectable
        return p
    }

    private fun textOf(item: Any?) = textFormatter?.format(item) ?: item?.toString().orEmpty()

    private fun itemHeight(): Float {
        paint.textSize = textSize
        // Every row has the same height: the text's ascent-to-descent height plus lineSpacing.
        return paint.fontMetrics.descent - paint.fontMetrics.ascent + lineSpacing
    }

    private fun maxTextWidth(): Float {
        paint.textSize = textSize
        var w = 0f
        // Every item is formatted and measured, and the widest text sets the width of the item
        // column.
        for (i in 0 until adapter.itemCount) w = maxOf(w, paint.measureText(textOf(adapter.data[i])))
        return w
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        paint.textSize = textSize
        val right = rightText?.let { paint.measureText(it) + rightTextMarginLeft } ?: 0f
        // The label width is added twice so the items stay centred with room for the label. For
        // example, items 40px wide and a label of 20px with a 10px margin give 100px before
        // padding.
        val w = (maxTextWidth() + right * 2).toInt() + paddingLeft + paddingRight
        val h = (itemHeight() * VISIBLE_ROWS).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val itemHeight = itemHeight()
        val centerX = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        // shift is the number of whole rows the drag covers and residual is the leftover. With
        // itemHeight 50 and scrollOffset 70, shift is -1 and residual is 20, so the row above the
        // selection is drawn 20px below the centre.
        val shift = (-scrollOffset / itemHeight).roundToInt()
        val residual = scrollOffset + shift * itemHeight
        // This is the offset from a row's centre line to its text baseline, which centres the text
        // vertically in the row.
        val baseline = -(paint.fontMetrics.ascent + paint.fontMetrics.descent) / 2
        paint.textAlign = Paint.Align.CENTER
        // Seven rows are drawn, one more above and one more below the five visible, so rows
        // sliding in during a drag are already painted.
        for (i in -VISIBLE_ROWS / 2 - 1..VISIBLE_ROWS / 2 + 1) {
            val position = selectedPosition + shift + i
            val item = adapter.getItem(position) ?: continue
            // The bounds are checked on the wrapped position, so a cyclic wheel fades the same
            // items on every turn.
            val p = if (isCyclic) Math.floorMod(position, adapter.itemCount) else position
            val selectable = (minSelectable < 0 || p >= minSelectable) && (maxSelectable < 0 || p <= maxSelectable)
            // i == 0 is the row nearest the centre; during a drag this may not yet be the selected
            // one.
            paint.color = if (i == 0) selectedTextColor else normalTextColor
            // Rows outside the selectable range are drawn faded. Alpha is set back to 255 after
            // the loop so the label and dividers are drawn opaque.
            paint.alpha = if (selectable) 255 else 80
            canvas.drawText(textOf(item), centerX, centerY + i * itemHeight + residual + baseline, paint)
        }
        paint.alpha = 255
        rightText?.let {
            paint.color = selectedTextColor
            paint.textAlign = Paint.Align.LEFT
            // The label sits just right of the widest item, on the centre row's baseline, and does
            // not move with the drag.
            canvas.drawText(it, centerX + maxTextWidth() / 2 + rightTextMarginLeft, centerY + baseline, paint)
        }
        if (showDivider) {
            paint.color = dividerColor
            // The two lines sit half a row above and below the centre and frame the selection
            // slot.
            canvas.drawLine(0f, centerY - itemHeight / 2, width.toFloat(), centerY - itemHeight / 2, paint)
            canvas.drawLine(0f, centerY + itemHeight / 2, width.toFloat(), centerY + itemHeight / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || adapter.itemCount == 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                lastY = event.y
                // This stops a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // The raw pixels add up here; nothing snaps until the finger lifts.
                scrollOffset += event.y - lastY
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val itemHeight = itemHeight()
                // Movement smaller than the touch slop counts as a tap. steps is then the tapped
                // row's distance from the centre in rows: 110px below the centre with itemHeight
                // 50 gives 2.
                val steps = if (abs(event.y - downY) < ViewConfiguration.get(context).scaledTouchSlop) {
                    // A tap: the row tapped becomes the selection.
                    ((event.y - paddingTop - (height - paddingTop - paddingBottom) / 2f) / itemHeight).roundToInt()
                } else {
                    (-scrollOffset / itemHeight).roundToInt()
                }
                // A cancel still settles the wheel but is not counted as a click.
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
                // After a drag, steps uses the same rounding as onDraw's shift, so the wheel
                // settles on the row nearest the centre. onItemChanged is called even when the
                // position did not change.
                select(selectedPosition + steps, true)
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    companion object {
        private const val VISIBLE_ROWS = 5
    }
}

/** Wheel of years: initialize(start, end) lists them. */
class WheelYearView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WheelView(context, attrs) {

    /**
     * Replacing the adapter only clamps the current index. A selection kept from the previous
     * range therefore points at the same index, not the same year.
     */
    fun initialize(startYear: Int, endYear: Int) {
        adapter = WheelAdapter((startYear..endYear).toList())
    }

    fun setSelectedYear(year: Int) {
        // A year not in the list is ignored and the selection stays where it was.
        val position = adapter.indexOf(year)
        if (position >= 0) setSelectedPosition(position)
    }
}

/** Wheel of the months 1 to 12. */
class WheelMonthView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WheelView(context, attrs) {

    init {
        adapter = WheelAdapter((1..12).toList())
    }

    /**
     * Month 1 is position 0, so month 12 is position 11.
     */
    fun setSelectedMonth(month: Int) = setSelectedPosition(month - 1)

    /** Only months min..max can be chosen; (-1, -1) allows all twelve. */
    fun setSelectableRange(min: Int, max: Int) {
        // For example, (3, 9) allows positions 2 to 8.
        setSelectablePositions(if (min < 0) -1 else min - 1, if (max < 0) -1 else max - 1)
    }
}
