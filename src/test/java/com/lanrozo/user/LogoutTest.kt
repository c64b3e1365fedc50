/*
 * Follows logout from the settings screen. Confirming the dialog clears the token and user info
 * and restarts the main screen with the logout key. That screen, given the intent, starts login
 * and finishes. Without a session the exit button is hidden, and account entries send the same
 * logout key to the main screen.
 */
package com.lanrozo.user

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanrozo.R
import com.lanrozo.ui.LoginInActivity
import com.lanrozo.ui.main.MainActivity
import com.lanrozo.ui.user.activity.SetupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import unnamed.UserPrefs

/** Logging out from the settings screen. */
class LogoutTest : UserTestBase() {

    @Test
    fun logoutClearsTheSessionAndMainHandsOverToLogin() {
        signIn()
        // The controller is kept so the logout intent can be delivered to this same main screen
        // later.
        val mainController = mainScreen()
        val main = mainController.get()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_mine
        waitFor { main.findViewById<View>(R.id.tv_set)?.isShown == true }
        main.findViewById<View>(R.id.tv_set).performClick()
        val setup = Robolectric.buildActivity(SetupActivity::class.java,
            nextStarted(main, SetupActivity::class.java)).setup().get()

        setup.findViewById<View>(R.id.bn_exit).performClick()
        // the button that reads 确定, as the user finds it
        ArrayList<View>().also { ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, "确定", View.FIND_VIEWS_WITH_TEXT) }
            .single { (it as TextView).text.toString() == "确定" }.performClick()

        // The token is cleared to an empty string, not to null.
        assertEquals("", UserPrefs.userToken)
        assertNull(UserPrefs.userInfo)
        val back = nextStarted(setup, MainActivity::class.java)
        assertEquals("com.lanrozo.key_logout", back.getStringExtra("com.lanrozo.key_log"))
        assertTrue(setup.isFinishing)
        // newIntent delivers the restart intent to the running main activity, which then starts
        // login and finishes.
        mainController.newIntent(back)
        nextStarted(main, LoginInActivity::class.java)
        assertTrue(main.isFinishing)
    }

    @Test
    fun withoutASessionThereIsNoExitAndAccountEntriesLeadToLogin() {
        // Only the privacy agreement is set and there is no signIn, so the screen opens without a
        // session.
        UserPrefs.privacyAgree = true
        val setup = Robolectric.buildActivity(SetupActivity::class.java).setup().get()

        assertEquals(View.GONE, setup.findViewById<View>(R.id.bn_exit).visibility)
        setup.findViewById<View>(R.id.account_set).performClick()
        assertEquals("com.lanrozo.key_logout",
            nextStarted(setup, MainActivity::class.java).getStringExtra("com.lanrozo.key_log"))
    }
}
