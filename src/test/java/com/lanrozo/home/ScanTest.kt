package com.lanrozo.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.huawei.hms.ml.scan.HmsScan
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.main.H5Activity
import com.lanrozo.ui.main.MainActivity
import com.lanrozo.ui.main.ScanActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** Job 16: scanning a QR code. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanTest : AppUnderTest() {

    /** Home's scan icon: the scanner opens for a result, which the home screen then follows. */
    private fun scanFromHome(value: String): MainActivity {
        signIn()
        val main = startMain()
        waitFor { main.findViewById<View>(R.id.ib_scan)?.isShown == true }
        tap(main.findViewById(R.id.ib_scan))
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, request.intent.component!!.className)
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

    @Test
    fun codeInAPickedPictureIsRead() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        val scan = Robolectric.buildActivity(ScanActivity::class.java).setup().get()

        tap(scan.findViewById(R.id.tv_album))
        val pick = shadowOf(scan).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val picture = Uri.parse("content://media/external/images/media/7")
        shadowOf(app.contentResolver).registerInputStream(picture, ByteArrayInputStream(qrPng("https://app.vendor.example/s/7")))
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))

        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        assertEquals("https://app.vendor.example/s/7", shadowOf(scan).resultIntent.getParcelableExtra<HmsScan>("scanResult")!!.originalValue)
    }

    private fun qrPng(text: String): ByteArray {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (x in 0 until 300) for (y in 0 until 300) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }
}
