/*
 * Holds user preferences as properties persisted through MMKV delegates; clearUserSession blanks
 * the token and clears the stored user, and initStorage sets up MMKV before use.
 */
package unnamed

import android.content.Context
import com.lanrozo.bean.UserData
import com.tencent.mmkv.MMKV

object UserPrefs : MmkvProvider {
    var privacyAgree by mmkvBoolean()
    var userToken by mmkvString("")
    var userInfo by MmkvParcelableProperty(UserData::class.java)
    var showUpdateDesc by mmkvFlag(true)
    var lastStore by mmkvInt()
    var danmuShow by mmkvFlag(true)
    var note by mmkvNullableString()
    var badgeVersion by mmkvNullableString()
    var personalized by mmkvFlag(true)

    @JvmStatic
    fun clearUserSession() {
        userToken = ""
        userInfo = null
    }

    @JvmStatic
    fun initStorage(context: Context) {
        // MMKV.initialize returns the root directory where MMKV keeps its files; here it is only
        // printed.
        val root: String = MMKV.initialize(context)
        println("mmkv root: " + root)
    }
}
