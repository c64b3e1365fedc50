/*
 * Drives a MagicIndicator from a RecyclerView scroll listener. While scrolling, the first visible
 * item and its left offset become onPageScrolled. State changes pass straight to
 * onPageScrollStateChanged. When the list comes to rest on a new completely visible item, that
 * item is reported once through onPageSelected.
 */
package com.lanrozo.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Keeps a MagicIndicator in step with a horizontal, page-snapping RecyclerView, each item being one
 * page: the list's scroll is passed on to the indicator as page events.
 */
object RecyclerViewHelper {

    fun bindRecyclerView(indicator: MagicIndicator, recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Starts at -1 so the first idle settle always reports a selection; later settles on
            // the same item are not reported again.
            private var selected = -1

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val position = layoutManager.findFirstVisibleItemPosition()
                val first = layoutManager.findViewByPosition(position) ?: return
                val width = first.width
                // A zero width, for example before layout, would make the fraction below divide by
                // zero, so such frames are skipped.
                if (width == 0) return
                // For item 2 with width 400 and left -100, the offset is 100 pixels and the
                // fraction is 0.25.
                val offsetPixels = -first.left
                indicator.onPageScrolled(position, offsetPixels / width.toFloat(), offsetPixels)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                indicator.onPageScrollStateChanged(newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (position != RecyclerView.NO_POSITION && position != selected) {
                        selected = position
                        indicator.onPageSelected(position)
                    }
                }
            }
        })
    }
}
