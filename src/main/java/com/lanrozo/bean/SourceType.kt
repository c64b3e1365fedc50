/*
 * Marker annotation kept only in source, with no members.
 */
package com.lanrozo.bean

@Retention(AnnotationRetention.SOURCE)
annotation class SourceType
