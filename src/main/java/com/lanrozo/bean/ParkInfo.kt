/*
 * Immutable park record with titles, a time range and a QR image.
 */
package com.lanrozo.bean

data class ParkInfo(
    val createTime: String,
    val endTime: String,
    val id: Int,
    val qrcodeImage: String,
    val startTime: String,
    val subtitle: String,
    val title: String
)
