/*
 * Source-retained marker for liveStatus values; it adds no runtime checks.
 */
package com.lanrozo.bean

@Retention(AnnotationRetention.SOURCE)
annotation class LiveState
