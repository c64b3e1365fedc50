package com.common.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmOverloads

/**
 * LinearDivider extends [RecyclerView.ItemDecoration] use to RecyclerView
 * @param space Margin space, default value is 1.
 * @param color Fill color of the divider; a transparent color draws nothing. Default value is light gray (#ECECEC).
 */
class RecyclerLinearDivider @JvmOverloads constructor(// linear spacing
    var space: Int = 1,
    color: Int = Color.parseColor("#ECECEC")
) : RecyclerView.ItemDecoration() {
    // The background color of the interval area
    private val mPaint: Paint
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // The layout manager currently only supports linear arrangement
        val layoutManager = parent.layoutManager
        if (layoutManager !is LinearLayoutManager) {
            return
        }

        // Vertical arrangement or horizontal arrangement
        // 垂直排列或者水平排列
        val orientation = layoutManager.orientation
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // Adapter position 0 gets an empty rect so no gap precedes the first item; every later
        // item gets space on its leading edge only.
        if (childAdapterPosition == 0) {
            // 第一项不留间距
            outRect[0, 0, 0] = 0
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            // 垂直
            outRect[0, space, 0] = 0
        } else {
            // 水平
            outRect[space, 0, 0] = 0
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // The interval color is transparent, do not fill interval range
        // 间隔颜色是透明的，不填充间隔范围
        if (mPaint.color == Color.TRANSPARENT) {
            return
        }

        // The layout manager currently only supports linear arrangement
        // 布局管理器现在只支持线性排列
        val layoutManager = parent.layoutManager
        if (layoutManager !is LinearLayoutManager) {
            return
        }

        // Vertical arrangement or horizontal arrangement
        // 垂直排列或者水平排列
        val orientation = layoutManager.orientation

        // Start filling from the second position
        // 从第二位开始填补
        val firstChildIndex = 1
        val childCount = parent.childCount
        var i = firstChildIndex
        // Child index 1 is the second attached view, not adapter item 1, so the first visible
        // child never gets a drawn gap although its offset may exist.
        while (i < childCount) {
            val child = parent.getChildAt(i)
            // Rect matches the offset area: for space 4 and child.left 50 in horizontal mode it
            // spans x 46 to 50.
            if (orientation == LinearLayoutManager.VERTICAL) {
                // 垂直
                c.drawRect(
                    child.left.toFloat(),
                    child.top - space.toFloat(),
                    child.right.toFloat(),
                    child.top.toFloat(),
                    mPaint
                )
            } else {
                // 水平
                c.drawRect(
                    child.left - space.toFloat(),
                    child.top.toFloat(),
                    child.left.toFloat(),
                    child.bottom.toFloat(),
                    mPaint
                )
            }
            i++
        }
    }

    /**
     * Runs after the property declarations, so mPaint is assigned before any draw call can read
     * it.
     */
    init {
        // Create an anti-aliasing brush
        // 创建抗锯齿画笔
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.setStyle(Paint.Style.FILL)
        mPaint.setColor(color)
    }
}
