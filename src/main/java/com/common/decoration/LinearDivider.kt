package com.common.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearDivider extends [RecyclerView.ItemDecoration] use to RecyclerView
 * @param space Margin space, default value is 1.
 * @param color Fill color of the divider; null draws nothing. Default value is null.
 */
class LinearDivider(
    // linear spacing
    var space: Int = 1, // color
    color: Int? = null // The background color of the interval area. The default is transparent.
) : RecyclerView.ItemDecoration() {
    /**
     * Stays null when no color is given, which makes onDrawOver draw nothing while offsets still
     * apply.
     */
    private var mPaint: Paint? = null

    init {
        if (color != null) {
            // Create an anti-aliasing brush
            mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                this.style = Paint.Style.FILL
                setColor(color)
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // The layout manager currently only supports linear arrangement
        val layoutManager = parent.layoutManager
        // Other layout managers get no offset at all.
        if (layoutManager !is LinearLayoutManager) {
            return
        }

        // Vertical arrangement or horizontal arrangement
        val orientation = layoutManager.orientation
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // The first adapter item gets no offset, so spacing sits only between items, never before
        // the list; a position of -1 (view being removed) still gets spacing.
        if (childAdapterPosition == 0) {
            // the first item
            outRect[0, 0, 0] = 0
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            // vertical
            outRect[0, space, 0] = 0
        } else {
            // horizontal
            outRect[space, 0, 0] = 0
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Interval color is transparent, do not fill interval range
        val paint = mPaint ?: return

        // The layout manager currently only supports linear arrangement
        val layoutManager = parent.layoutManager
        if (layoutManager !is LinearLayoutManager) {
            return
        }

        // Vertical arrangement or horizontal arrangement
        val orientation = layoutManager.orientation

        // Start filling from the second position
        val firstChildIndex = 1
        val childCount = parent.childCount
        // Starts at child index 1, the second attached view, not adapter position 1, so after
        // scrolling the top visible view gets no drawn divider even though its offset was
        // reserved.
        for (index in firstChildIndex until childCount) {
            val child = parent.getChildAt(index)
            // Fills the gap reserved by getItemOffsets: above each child when vertical, to its
            // left when horizontal; with space 4 and child.top 100 the rect spans y 96 to 100.
            if (orientation == LinearLayoutManager.VERTICAL) {
                // vertical
                c.drawRect(
                    child.left.toFloat(),
                    child.top - space.toFloat(),
                    child.right.toFloat(),
                    child.top.toFloat(),
                    paint
                )
            } else {
                // horizontal
                c.drawRect(
                    child.left - space.toFloat(),
                    child.top.toFloat(),
                    child.left.toFloat(),
                    child.bottom.toFloat(),
                    paint
                )
            }
        }
    }
}
