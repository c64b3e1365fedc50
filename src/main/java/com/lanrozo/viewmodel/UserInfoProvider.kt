/*
 * Supplies the stored user from UserPrefs as a function, used as a lazy initializer.
 */
package com.lanrozo.viewmodel

import com.lanrozo.bean.UserData
import unnamed.UserPrefs

class UserInfoProvider : () -> UserData? {
    override fun invoke(): UserData? {
        return UserPrefs.userInfo
    }

    /**
     * One shared instance is enough because invoke keeps no state.
     */
    companion object {
        val instance: UserInfoProvider = UserInfoProvider()
    }
}
