/*
 * A user's menu list plus a badgeTime of its own.
 */
package com.lanrozo.bean.user

data class SelfInfo(
    val menuList: List<Menu>,
    val badgeTime: String
)
