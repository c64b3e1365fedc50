package com.lanrozo.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing between the cells of a GridLayoutManager list: [space] pixels between columns and
 * between rows, none around the outside. A cell spanning every column gets no side gap.
 */
class RecycleGridDivider(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = layoutManager.spanCount
        val lookup = layoutManager.spanSizeLookup
        val spanSize = lookup.getSpanSize(position)
        val spanIndex = lookup.getSpanIndex(position, spanCount)
        val group = lookup.getSpanGroupIndex(position, spanCount)
        if (spanSize < spanCount) {
            // Neighbouring cells split each gap using the same term space*k/spanCount, so the gaps
            // add up exactly. With space 30 and 3 columns the sides are 0/20, 10/10 and 20/0, and
            // each gap is 20+10=30.
            outRect.left = space * spanIndex / spanCount
            outRect.right = space - space * (spanIndex + spanSize) / spanCount
        }
        // The first row gets no top gap, and each later row gets space above it.
        outRect.top = if (group == 0) 0 else space
    }
}
