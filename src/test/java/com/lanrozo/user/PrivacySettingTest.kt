/*
 * Exercises the privacy screen. The checkbox mirrors and writes UserPrefs.personalized.
 * Withdrawing consent clears privacyAgree, starts the splash screen and then exits the process.
 * The exit is caught by a SecurityManager whose checkExit throws ExitStopped, so the test JVM
 * keeps running, and the manager is removed in finally. The restart intent is then replayed to
 * check that the splash opens its agreement dialog.
 */
package com.lanrozo.user

import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import com.lanrozo.R
import com.lanrozo.ui.main.PolicyDialogFragment
import com.lanrozo.ui.main.SplashActivity
import com.lanrozo.ui.user.activity.PrivacySettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import unnamed.UserPrefs
import java.security.Permission

/** The privacy settings: personalised content, and withdrawing consent. */
class PrivacySettingTest : UserTestBase() {

    @Test
    fun personalisedContentIsToggledAndStored() {
        signIn()
        // Reading the stored value first keeps the test independent of its default, and the click
        // must flip it either way.
        val before = UserPrefs.personalized
        val screen = Robolectric.buildActivity(PrivacySettingActivity::class.java).setup().get()
        val box = screen.findViewById<CompoundButton>(R.id.cb)
        assertEquals(before, box.isChecked)

        box.performClick()

        assertEquals(!before, box.isChecked)
        assertEquals(!before, UserPrefs.personalized)
    }

    /** The app ends its process after the restart request; here that exit is stopped and reported. */
    private class ExitStopped : SecurityException()

    /**
     * SecurityManager and System.setSecurityManager are deprecated in newer JDKs.
     */
    @Suppress("DEPRECATION")
    @Test
    fun withdrawingConsentRestartsTheLauncherWithThePolicy() {
        signIn()
        val screen = Robolectric.buildActivity(PrivacySettingActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.rollback_privacy).performClick()
        /**
         * The consent dialog is a DialogFragment tagged rollback_privacy, and its view exists only
         * once it has been created, so OK can't be looked up earlier.
         */
        waitFor { screen.supportFragmentManager.findFragmentByTag("rollback_privacy")?.view != null }
        val ok = (screen.supportFragmentManager.findFragmentByTag("rollback_privacy") as DialogFragment)
            .requireView().findViewById<View>(R.id.bn_ok)

        /**
         * checkPermission is emptied so every other permission check passes. Only checkExit
         * throws, which makes System.exit and Runtime.exit fail with ExitStopped instead of ending
         * the JVM.
         */
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw ExitStopped()
        })
        val exited = try {
            // runCatching keeps the ExitStopped thrown from inside the click handler, so it can be
            // asserted below.
            runCatching { ok.performClick() }.exceptionOrNull()
        } finally {
            // Cleared in finally, so later tests run without the manager even if the click throws
            // something else.
            System.setSecurityManager(null)
        }

        assertTrue(exited is ExitStopped)
        assertFalse(UserPrefs.privacyAgree)
        val restart = nextStarted(screen, SplashActivity::class.java)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, restart).setup().get()
        /**
         * The splash showing its agreement dialog confirms that consent now counts as not given.
         */
        waitFor { (splash.supportFragmentManager.findFragmentByTag("agreement") as PolicyDialogFragment?)?.view != null }
    }
}
