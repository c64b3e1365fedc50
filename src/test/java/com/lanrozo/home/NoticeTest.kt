/*
 * Drives the start-up notice dialog that MainActivity shows under the tag "action". One test taps
 * its image and expects the live room to open and the dialog to go away. The other test clears the
 * stored user first and expects MainActivity to be started again carrying the logout key. Both
 * tests use notice(), which re-reads the fragment on every check because neither the fragment nor
 * its view may exist yet when startMain returns.
 */
package com.lanrozo.home

import androidx.fragment.app.DialogFragment
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.live.action.LiveBrowseActivity
import com.lanrozo.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import unnamed.UserPrefs

/** The start-up notice. */
class NoticeTest : AppUnderTest() {

    private fun notice(main: MainActivity): DialogFragment {
        var dialog: DialogFragment? = null
        waitFor {
            dialog = main.supportFragmentManager.findFragmentByTag("action") as DialogFragment?
            dialog?.view != null
        }
        return dialog!!
    }

    @Test
    fun tappingTheNoticeOpensItsLiveColumn() {
        signIn()
        val main = startMain()
        val dialog = notice(main)

        tap(dialog.requireView().findViewById(R.id.iv_notice))

        // column 2 of the live part is on air and free, so its live room opens
        nextStarted(main, LiveBrowseActivity::class.java)
        waitFor { main.supportFragmentManager.findFragmentByTag("action") == null }
    }

    @Test
    fun withoutAStoredUserTheNoticeSendsToLogin() {
        signIn()
        val main = startMain()
        // The user is cleared only after startMain, so the notice still appears, but the tap then
        // finds no stored user.
        UserPrefs.userInfo = null
        tap(notice(main).requireView().findViewById(R.id.iv_notice))

        val intent = nextStarted(main, MainActivity::class.java)
        assertEquals("com.lanrozo.key_logout", intent.getStringExtra("com.lanrozo.key_log"))
    }
}
