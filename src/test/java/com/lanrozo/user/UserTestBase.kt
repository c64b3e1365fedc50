package com.lanrozo.user

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import androidx.media.MediaBrowserServiceCompat
import butterknife.internal.DebouncingOnClickListener
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.lanrozo.AppUnderTest
import com.lanrozo.ui.main.MainActivity
import com.lanrozo.voice.AudioService
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The job tests of the user area. The app's click handlers drop a tap that comes within 500 ms of
 * the last one, counted from 0; Robolectric's clock starts near 0, so it is moved past that first.
 * ButterKnife's click listeners share one switch that a tap turns off until the main looper runs
 * again; a test that ends right after a tap leaves it off for the next, so it is turned on here.
 */
abstract class UserTestBase : AppUnderTest() {

    @Before
    fun pastTheClickGuards() {
        // One second is past the 500 ms tap guard, counted from 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The field is static, so it is set with a null receiver. Reflection is needed because it
        // is not public.
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
    }

    /** What the code (QR or other) in [code] reads; throws when it holds none. */
    fun readCode(code: Bitmap): String {
        // Row-major pixels with a stride of the bitmap's width, as RGBLuminanceSource expects.
        val pixels = IntArray(code.width * code.height).also { code.getPixels(it, 0, code.width, 0, 0, code.width, code.height) }
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(code.width, code.height, pixels)))).text
    }

    /** The main screen (its audio bar binds the audio service), started with [intent] when given. */
    fun mainScreen(intent: Intent? = null): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric binds no real service. The AudioService binder for the media browser
        // interface is registered, so the main screen's bindService connects to it.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioService::class.java),
            Robolectric.setupService(AudioService::class.java).onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
        // A null intent lets Robolectric start Main with its default intent.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }
}
