/*
 * Checks the two ways to reach customer service. The phone entries on the Me tab and on About Us
 * each open a confirmation dialog tagged call. Confirming it starts a dial intent with that
 * screen's own number, found through confirmCall and dialled. The counsel screen copies a contact
 * to the clipboard and shows a dialog.
 */
package com.lanrozo.user

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanrozo.R
import com.lanrozo.ui.user.activity.AboutUsActivity
import com.lanrozo.ui.user.activity.OnlineCounselActivity
import com.lanrozo.ui.user.fragment.UserFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Contacting customer service: WeChat consultation and the service phone. */
class CustomerServiceTest : UserTestBase() {

    /** Confirms the call dialog shown under [tag]. */
    private fun confirmCall(manager: FragmentManager, tag: String) {
        // The dialog fragment is added asynchronously, so its view is waited for before the OK
        // button is looked up.
        waitFor { manager.findFragmentByTag(tag)?.view != null }
        (manager.findFragmentByTag(tag) as DialogFragment).requireView().findViewById<View>(R.id.bn_ok).performClick()
    }

    /**
     * The dial intent may be started from the activity or from the application context, so both
     * queues are checked, activity first.
     */
    private fun dialled(activity: FragmentActivity): Intent? =
        shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity

    @Test
    fun phoneTheServiceFromMeAndFromAboutUs() {
        signIn()
        val main = mainScreen().get()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_mine
        waitFor { main.findViewById<View>(R.id.tv_phone)?.isShown == true }
        main.findViewById<View>(R.id.tv_phone).performClick()
        // The Me tab's call dialog lives in UserFragment's child fragment manager, not in the
        // activity's.
        val me = main.supportFragmentManager.fragments.first { it is UserFragment }
        confirmCall(me.childFragmentManager, "call")
        dialled(main)!!.let {
            // ACTION_DIAL only fills in the dialer; nothing is called.
            assertEquals(Intent.ACTION_DIAL, it.action)
            assertEquals("tel:12345678900", it.dataString)
        }

        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        about.findViewById<View>(R.id.fl_tel).performClick()
        confirmCall(about.supportFragmentManager, "call")
        // About Us dials a different number from the Me tab.
        assertEquals("tel:19900000000", dialled(about)!!.dataString)
    }

    @Test
    fun weChatConsultationCopiesTheContact() {
        signIn()
        val counsel = Robolectric.buildActivity(OnlineCounselActivity::class.java).setup().get()

        counsel.findViewById<View>(R.id.bn_add).performClick()

        val clip = (counsel.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("sample_contact_id", clip.getItemAt(0).text.toString())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
    }
}
