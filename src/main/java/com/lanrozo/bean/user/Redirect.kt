/*
 * Target of a menu entry; type and value alias redirectType and redirectId.
 */
package com.lanrozo.bean.user

data class Redirect(
    val redirectId: String,
    val redirectType: Int
) {
    val type get() = redirectType
    val value get() = redirectId
}
