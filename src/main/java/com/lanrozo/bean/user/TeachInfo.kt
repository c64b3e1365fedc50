/*
 * An immutable record of a teaching item. Its nested VodPlayInfo is also Serializable, so the
 * whole object can be serialized together.
 */
package com.lanrozo.bean.user

import java.io.Serializable

data class TeachInfo(
    val createTime: String,
    val id: String,
    val intro: String,
    val password: String,
    val status: Int,
    val title: String,
    val video: String,
    val cover: String,
    val vodPlayInfo: VodPlayInfo,
    val scale: String,
    val subject: String
): Serializable
