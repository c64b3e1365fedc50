/*
 * Checks the settings screen and the About screen. On settings, it checks the shown cache size,
 * clearing the cache, and the market link behind the rating dialog. On About, the update check is
 * run through checkForUpdate, which signs in, opens the screen and presses update.
 * anOlderAppIsOfferedTheUpdate lowers the package's versionName before calling it.
 * theLatestAppIsToldSo leaves the versionName as it is and expects a toast with no dialog.
 */
package com.lanrozo.user

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lanrozo.R
import com.lanrozo.ui.user.activity.AboutUsActivity
import com.lanrozo.ui.user.activity.SetupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The settings screen (cache, rating) and About us (update check). */
class SettingsTest : UserTestBase() {

    @Test
    fun clearTheCacheAndRateTheApp() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        // A 300 KiB file, 300 * 1024 = 307200 bytes, under cacheDir. The screen reads the
        // directory when it opens and shows 300.00KB.
        File(app.cacheDir, "images").apply { mkdirs() }.resolve("cover.png").writeBytes(ByteArray(300 * 1024))
        val setup = Robolectric.buildActivity(SetupActivity::class.java).setup().get()
        val size = setup.findViewById<TextView>(R.id.clear_cache)
        assertEquals("300.00KB", size.text.toString())

        setup.findViewById<View>(R.id.ll_clear).performClick()

        // After clearing, the size reads 0K and cacheDir has no entries left, not even the images
        // folder.
        assertEquals("0K", size.text.toString())
        assertEquals(0, app.cacheDir.listFiles()!!.size)

        setup.findViewById<View>(R.id.welcome_score).performClick()
        // The rating confirmation is a plain Dialog, so ShadowDialog's latest dialog holds tv_ok.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        val market = shadowOf(setup).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals("market://details?id=com.lanrozo", market.dataString)
    }

    private fun checkForUpdate(): AboutUsActivity {
        signIn()
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        about.findViewById<View>(R.id.update).performClick()
        return about
    }

    @Test
    fun anOlderAppIsOfferedTheUpdate() {
        val app = RuntimeEnvironment.getApplication()
        // With the installed versionName lowered to 4.16.0, the server's 4.17.4 is newer, so the
        // update dialog is expected. The change is made before checkForUpdate presses the button.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "4.16.0"
        val about = checkForUpdate()

        var dialog: DialogFragment? = null
        // The update fragment is added only after the check answers, and its view is non-null once
        // it has been created.
        waitFor {
            dialog = about.supportFragmentManager.findFragmentByTag("update") as DialogFragment?
            dialog?.view != null
        }
        assertEquals("4.17.4", dialog!!.requireView().findViewById<TextView>(R.id.version).text.toString())
        assertEquals("修复已知问题，提升稳定性", dialog!!.requireView().findViewById<TextView>(R.id.content).text.toString())
    }

    @Test
    fun theLatestAppIsToldSo() {
        val about = checkForUpdate()

        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("当前已经是最新版本", ShadowToast.getTextOfLatestToast())
        // No update fragment is added when the installed version is current.
        assertNull(about.supportFragmentManager.findFragmentByTag("update"))
    }
}
