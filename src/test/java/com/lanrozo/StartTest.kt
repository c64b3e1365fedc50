/*
 * Drives the splash screen's first-launch privacy dialog under Robolectric. Each test builds
 * SplashActivity and waits in policyDialog until the fragment tagged "agreement" has a view. It
 * then taps agree, disagree or a link inside the dialog's text. Outcomes are judged by their
 * effects: the UserPrefs.privacyAgree flag, the service that was started, the next started
 * activity and whether the splash finishes.
 */
package com.lanrozo

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.lanrozo.ui.LoginInActivity
import com.lanrozo.ui.main.H5Activity
import com.lanrozo.ui.main.InitializeService
import com.lanrozo.ui.main.MainActivity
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

/** The privacy policy on first launch, with its agreement and privacy links. */
class StartTest : AppUnderTest() {

    /**
     * The dialog is added after setup returns, so the tag is looked up again on each poll. Polling
     * stops only when the fragment exists and its view is inflated, which is why requireView() on
     * the result can't fail.
     */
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
        // The flag starts false, so the test begins with no stored consent.
        assertFalse(UserPrefs.privacyAgree)

        dialog.requireView().findViewById<View>(R.id.tv_agree).performClick()

        assertTrue(UserPrefs.privacyAgree)
        // Agreeing starts a service as well as the next screen, and the service's component class
        // name shows it is InitializeService.
        val service = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(InitializeService::class.java.name, service.component!!.className)
        nextStarted(splash, LoginInActivity::class.java)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun agreeingWithASavedSessionOpensTheMainPage() {
        signIn()
        // signIn() leaves a saved session, and clearing the flag makes the dialog show again. The
        // saved session then decides which screen follows agreement.
        UserPrefs.privacyAgree = false
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        policyDialog(splash).requireView().findViewById<View>(R.id.tv_agree).performClick()

        nextStarted(splash, MainActivity::class.java)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun policyLinksOpenTheAgreementAndThePrivacyPages() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val content = policyDialog(splash).requireView().findViewById<TextView>(R.id.tv_content)
        val text = content.text as Spanned
        // Finds the link text in the spanned content and clicks the ClickableSpan over it.
        // single() fails if there is no span or more than one, so each link must carry exactly one
        // span.
        fun openLink(link: String): String? {
            val start = text.indexOf(link)
            text.getSpans(start, start + link.length, ClickableSpan::class.java).single().onClick(content)
            return nextStarted(splash, H5Activity::class.java).getStringExtra("url")
        }

        assertEquals("https://api.app.example/app_html/userProtocol/service1.html", openLink("《用户协议》"))
        assertEquals("https://api.app.example/app_html/userProtocol/privacy.html", openLink("《隐私政策》"))
        // Following both links must not count as agreeing.
        assertFalse(UserPrefs.privacyAgree)
    }

    @Test
    fun decliningEndsTheSplash() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        policyDialog(splash).requireView().findViewById<View>(R.id.tv_disagree).performClick()

        assertTrue(splash.isFinishing)
        assertFalse(UserPrefs.privacyAgree)
        // Declining finishes the splash without starting any activity.
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }
}
