/*
 * Adds rounded white caps to a list: one above the item at adapter position 1 and one below the
 * last item. getItemOffsets reserves 15dp of space at those two edges, and onDraw paints into that
 * space beneath the item views. Both methods take the last position from parent.adapter's current
 * itemCount. A single Path is shared by both caps and reset before each one is built.
 */
package com.lanrozo.adapter

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.common.anko.dp
import com.common.anko.dpF as dpFloat

/**
 * Draws white rounded caps above the item at position 1 and below the last item.
 */
class NoteAdapterDivider : RecyclerView.ItemDecoration() {
    /**
     * A single fill paint is used for both caps, so the caps are always solid white.
     */
    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    /**
     * This path is reused across frames and children, so onDraw must reset it before adding each
     * new shape.
     */
    private val mPath = Path()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The else branch means a list of exactly two items gives position 1 only the top offset,
        // because it is both position 1 and the last item.
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        if (childAdapterPosition == 1) {
            outRect.set(0, 15.dp, 0, 0)
        } else {
            val itemCount = parent.adapter?.itemCount
            if (itemCount != null && childAdapterPosition == itemCount - 1) {
                outRect.set(0, 0, 0, 15.dp)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // This loop covers only the children attached right now, so a cap is drawn only while its
        // item is on screen.
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val childAt = parent.getChildAt(i)
            val childAdapterPosition = parent.getChildAdapterPosition(childAt)
            if (childAdapterPosition == 1) {
                mPath.reset()
                // The rect is only 5dp tall and ends at the child's top, inside the 15dp gap. The
                // radii pairs are top-left, top-right, bottom-right, bottom-left, so only the top
                // corners are rounded, with a 4dp radius.
                mPath.addRoundRect(
                    RectF(
                        childAt.left.toFloat(),
                        childAt.top - 5.dp.toFloat(),
                        childAt.right.toFloat(),
                        childAt.top.toFloat()
                    ),
                    floatArrayOf(
                        4f.dpFloat, 4f.dpFloat, 4f.dpFloat,
                        4f.dpFloat, 0f, 0f,
                        0f, 0f
                    ),
                    Path.Direction.CW
                )
                c.drawPath(mPath, mPaint)
            } else {
                val itemCount = parent.adapter?.itemCount
                if (itemCount != null && childAdapterPosition == itemCount - 1) {
                    mPath.reset()
                    // This cap fills the full 15dp gap below the child. Only the bottom-right and
                    // bottom-left radii are non-zero, which rounds the lower corners.
                    mPath.addRoundRect(
                        RectF(
                            childAt.left.toFloat(),
                            childAt.bottom.toFloat(),
                            childAt.right.toFloat(),
                            childAt.bottom + 15.dp.toFloat()
                        ), floatArrayOf(
                            0f, 0f, 0f,
                            0f, 4f.dpFloat, 4f.dpFloat,
                            4f.dpFloat, 4f.dpFloat
                        ),
                        Path.Direction.CW
                    )
                    c.drawPath(mPath, mPaint)
                }
            }
        }
    }

}
