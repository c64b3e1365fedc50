package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps a table's title strip and its content rows scrolled together. Both sides report the first
 * visible column and the right edge of it (px); these map that report to the position and offset
 * the other side scrolls to. Columns line up one to one, so the next column starts at that edge.
 */
interface TableScrollLinker {
    /** For the title strip's scrollToPositionWithOffset. */
    fun getTitleScrollX(position: Int, x: Int): Pair<Int, Int> = Pair(position + 1, x)

    /** For the content rows' relativeScroll, which itself moves on to the next column. */
    fun getContentScrollX(position: Int, x: Int): Pair<Int, Int> = Pair(position, x)
}

/** A content row scrolled: first visible column and its right edge. */
fun interface OnRecyclerViewScrolledListener {
    /**
     * The row itself is passed, so the listener can read its first visible column and that
     * column's edge from its layout.
     */
    fun onScrolled(rv: RecyclerView, dx: Int, dy: Int)
}
