/*
 * Read-only record of one invite, pairing oldUserId with the new user's id, nickname, phone and
 * avatar.
 */
package com.lanrozo.bean.user

class InviteRecord {
    val id: Int = 0
    val inviteTime: String? = null
    val newUserAvatar: String? = null
    val newUserId: String? = null
    val newUserNickname: String? = null
    val newUserTel: String? = null
    val oldUserId: String? = null
    val upToDate: Boolean = false
}
