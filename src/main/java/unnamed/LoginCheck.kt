package unnamed

import android.content.Context
import android.content.Intent
import com.lanrozo.ui.LoginInActivity

/**
 * True when no user is signed in (no stored token); the login screen is then opened, so a caller
 * can simply return.
 */
fun Context?.noLogin(): Boolean {
    // Any non-empty token counts as signed in.
    if (UserPrefs.userToken.isNotEmpty()) return false
    // A null receiver opens nothing but still returns true.
    this?.startActivity(Intent(this, LoginInActivity::class.java))
    return true
}
