/*
 * Wraps one scrollable child placed inside a ViewPager2 and decides, per touch event, whether the
 * nearest ancestor pager may take over the gesture. On ACTION_DOWN it records the start point and
 * blocks interception by its parent chain. On each ACTION_MOVE past the touch slop, it allows
 * interception when the gesture runs across the pager's axis, or when the child cannot scroll
 * further along that axis. All of this runs from `onInterceptTouchEvent`, so the host only watches
 * events and leaves their dispatch unchanged.
 */
package com.lanrozo.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var initialX = 0f
    private var initialY = 0f
    /**
     * Only the first child is checked for scrollability; extra children are ignored.
     */
    private val childView: View?
        get() = if (childCount > 0) getChildAt(0) else null

    /**
     * Walks up the parent chain to the nearest ViewPager2; it is null when there is none, and then
     * the host does nothing.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                val parent = v.parent
                v = if (parent is View) parent else null
            }
            return v as? ViewPager2
        }

    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // A finger moving by +30px (right or down) gives direction -1, which asks whether the
        // child can scroll back toward its start; a delta of 0 gives direction 0.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            0 -> childView?.canScrollHorizontally(direction) ?: false
            1 -> childView?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun updateParentIntercept(event: MotionEvent) {
        parentViewPager?.run {
            val orientation = orientation

            // Early return if child can't scroll in same direction as parent
            if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
                // If the child cannot scroll either way along the pager's axis, no requests are
                // made and the pager handles the gesture as usual.
                return
            }

            if (event.action == MotionEvent.ACTION_DOWN) {
                initialX = event.x
                initialY = event.y
                // Blocks interception from the start so the pager cannot take the gesture before
                // its direction is known.
                this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(true)
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                val dx = event.x - initialX
                val dy = event.y - initialY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // The pager's own axis is halved. With a horizontal pager, dx 40, dy 25 and a slop
                // of 16, the scaled values are 20 and 25, so the move counts as perpendicular.
                val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

                // Below the slop nothing changes, so the block set on ACTION_DOWN stays in force.
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        // Gesture is perpendicular, allow all parents to intercept
                        this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Gesture is parallel, query child if movement in that direction is possible
                        if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                            // Child can scroll, disallow all parents to intercept
                            this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // Child cannot scroll, allow all parents to intercept
                            this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        updateParentIntercept(ev)
        return super.onInterceptTouchEvent(ev)
    }
}
