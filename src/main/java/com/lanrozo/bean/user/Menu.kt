/*
 * One menu entry: title, icon, badgeTime and a Redirect target.
 */
package com.lanrozo.bean.user

data class Menu(
    val badgeTime: String,
    val icon: String,
    val redirect: Redirect,
    val title: String
)
