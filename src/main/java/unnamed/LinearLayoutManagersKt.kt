/*
 * Builds a LinearLayoutManager fixed to one orientation, with no context, optionally reversed, and
 * runs the caller's setup block on it before returning it.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager

fun createHorizontalLayoutManager(
    reverseLayout: Boolean = false,
    setup: LinearLayoutManager.() -> Unit = {}
): LinearLayoutManager {
    return LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, reverseLayout).also(setup)
}

fun createVerticalLayoutManager(
    reverseLayout: Boolean = false,
    setup: LinearLayoutManager.() -> Unit = {}
): LinearLayoutManager {
    return LinearLayoutManager(null, LinearLayoutManager.VERTICAL, reverseLayout).also(setup)
}
