package com.lanrozo

import android.view.View
import com.lanrozo.ui.LoginInActivity
import com.lanrozo.ui.main.InitializeService
import com.lanrozo.ui.main.PolicyDialogFragment
import com.lanrozo.ui.main.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.UserPrefs

/** Job 1: the privacy policy on first launch. */
class StartTest : AppUnderTest() {

    private fun policyDialog(splash: SplashActivity): PolicyDialogFragment {
        var dialog: PolicyDialogFragment? = null
        waitFor {
            dialog = splash.supportFragmentManager.findFragmentByTag("agreement") as PolicyDialogFragment?
            dialog?.view != null
        }
        return dialog!!
    }

    @Test
    fun agreeingStoresConsentStartsTheSdksAndOpensLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = policyDialog(splash)
        assertFalse(UserPrefs.privacyAgree)

        dialog.requireView().findViewById<View>(R.id.tv_agree).performClick()

        assertTrue(UserPrefs.privacyAgree)
        val service = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(InitializeService::class.java.name, service.component!!.className)
        nextStarted(splash, LoginInActivity::class.java)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun decliningEndsTheSplash() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        policyDialog(splash).requireView().findViewById<View>(R.id.tv_disagree).performClick()

        assertTrue(splash.isFinishing)
        assertFalse(UserPrefs.privacyAgree)
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }
}
