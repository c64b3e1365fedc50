package com.common.anko

import android.view.View
import android.view.ViewGroup

/** This view's layout params as margin params (plain ones are turned into margin params). */
private fun View.marginParams(): ViewGroup.MarginLayoutParams =
    layoutParams as? ViewGroup.MarginLayoutParams ?: ViewGroup.MarginLayoutParams(layoutParams)

/** Sets the start/end and top margins, in dp. */
fun View.margin(horizontal: Int = 0, top: Int = 0) {
    // Start and end margins, not left and right, so the margins mirror in RTL layouts.
    val params = marginParams()
    params.marginStart = dp(horizontal)
    params.marginEnd = dp(horizontal)
    params.topMargin = dp(top)
    // Assigning layoutParams again makes the view request a new layout; changing the fields alone
    // would not.
    layoutParams = params
}

/** Sets the start margin, in dp. */
fun View.marginStart(value: Int) {
    val params = marginParams()
    params.marginStart = dp(value)
    layoutParams = params
}
