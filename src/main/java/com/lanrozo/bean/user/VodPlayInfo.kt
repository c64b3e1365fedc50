/*
 * Playback details for one video, Serializable so it can travel inside TeachInfo.
 */
package com.lanrozo.bean.user

import java.io.Serializable

data class VodPlayInfo(
    val duration: String,
    val hqPlayUrl: String,
    val mediaType: String,
    val sdPlayUrl: String
): Serializable
