package com.common.anko

import android.content.res.Resources

/**
 * dp and sp to pixels with the system display metrics, so views built in code need no Context:
 * `15.dp`, `dp(15)` and `15.dp()` give whole pixels (rounded), `dpF` keeps the fraction.
 */
val Number.dp: Int get() = dp(this)

@JvmName("dpOf")
fun Number.dp(): Int = dp(this)

/**
 * Adds 0.5 and then truncates: 1.5 px becomes 2 and 1.4 px becomes 1. A negative value moves
 * toward zero, so -1.7 px becomes -1.
 */
fun dp(value: Number): Int = (dpF(value) + 0.5f).toInt()

/** A Float stays a Float, keeping the fraction: 1.5f.dp. */
val Float.dp: Float get() = dpF(this)

@JvmName("dpOfFloat")
fun Float.dp(): Float = dpF(this)

val Number.dpF: Float get() = dpF(this)

@JvmName("dpFOf")
fun Number.dpF(): Float = dpF(this)

/**
 * Uses the system display metrics, not the metrics of any particular Context.
 */
fun dpF(value: Number): Float = value.toFloat() * Resources.getSystem().displayMetrics.density

/**
 * scaledDensity includes the user's font scale.
 */
fun sp(value: Number): Float = value.toFloat() * Resources.getSystem().displayMetrics.scaledDensity
