/*
 * Marker annotation kept in source only, not compiled in.
 */
package com.lanrozo.bean

@Retention(AnnotationRetention.SOURCE)
annotation class College
