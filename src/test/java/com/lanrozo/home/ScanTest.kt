/*
 * Follows a scan from the home screen's scan icon to what the home screen does with the result. A
 * web address opens H5Activity with that address as its url extra; any other code shows a toast
 * and starts nothing. scanFromHome signs in, taps the icon and checks that ScanActivity was
 * requested for a result. It then feeds back RESULT_OK with a scanResult built from the given
 * text.
 */
package com.lanrozo.home

import android.app.Activity
import android.content.Intent
import android.view.View
import com.huawei.hms.ml.scan.HmsScan
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.main.H5Activity
import com.lanrozo.ui.main.MainActivity
import com.lanrozo.ui.main.ScanActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Scanning a QR code. */
class ScanTest : AppUnderTest() {

    /** Home's scan icon: the scanner opens for a result, which the home screen then follows. */
    private fun scanFromHome(value: String): MainActivity {
        signIn()
        val main = startMain()
        waitFor { main.findViewById<View>(R.id.ib_scan)?.isShown == true }
        tap(main.findViewById(R.id.ib_scan))
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, request.intent.component!!.className)
        // If the scanner launch is also queued as a plain started activity, it is removed here, so
        // that nextStarted and the null check in the tests see only what the result led to.
        if (shadowOf(main).peekNextStartedActivity()?.component?.className == ScanActivity::class.java.name) {
            shadowOf(main).nextStartedActivity
        }
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("scanResult", HmsScan(value)))
        return main
    }

    @Test
    fun scannedWebAddressOpensThePage() {
        val main = scanFromHome("https://app.vendor.example/app_html/activity/summit.html")
        val page = nextStarted(main, H5Activity::class.java)
        assertEquals("https://app.vendor.example/app_html/activity/summit.html", page.getStringExtra("url"))
    }

    @Test
    fun otherCodesAreNotRecognised() {
        val main = scanFromHome("WIFI:S:store;P:12345678;;")
        assertEquals("无法识别的二维码", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }
}
