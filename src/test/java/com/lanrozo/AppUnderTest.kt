package com.lanrozo

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.startup.InitializationProvider
import com.google.gson.Gson
import com.lanrozo.backend.BackendServer
import com.lanrozo.bean.UserData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration
import unnamed.AppInitializer
import unnamed.ClickUtils
import unnamed.UserPrefs

/**
 * Base of the job tests: the app (App, as the manifest names it) runs in Robolectric against the
 * backend stand-in on a loopback port, which each test starts from its data files again.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
abstract class AppUnderTest {

    val server: BackendServer get() = backend

    /**
     * Each Robolectric sandbox (one per graphics mode) holds its own server, so the settings point
     * at this one again before its app starts.
     */
    @Before
    fun resetBackend() {
        // reset() restores the data files, so one test's writes do not reach the next.
        backend.reset()
        pointAt(backend)
    }

    /**
     * On a device App Startup's provider (the manifest's InitializationProvider) runs before any
     * screen, e.g. splitties' appCtx that the intent specs use; Robolectric creates no provider by
     * itself.
     */
    @Before
    fun runAppStartup() {
        // The authority is the package name plus ".androidx-startup", the one the startup
        // library's manifest entry uses.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.lanrozo.androidx-startup")
        // a new process starts without the statics an earlier test left: the once-only
        // AppInitializer (the SDKs after consent) and the app-wide tap clock
        AppInitializer::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // a device's clock counts from its boot, far past the app's 500 ms tap guards; Robolectric's
        // starts near 0, where a first tap would be taken for a repeat of one at time 0
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @After
    fun stopApp() {
        // a request the screens still have under way would reach the next test's server with this
        // test's token, be refused, and end the next test's session: let the app fall quiet first
        val end = System.currentTimeMillis() + 3_000
        // Waits until 300 ms have passed since the backend last answered, for at most 3 s; after
        // that the app is stopped regardless.
        while (System.currentTimeMillis() - backend.lastServed() < 300 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        // The next test's App starts Koin again, and starting it while it is already running would
        // throw.
        stopKoin()
    }

    /**
     * Starts as a returning user would: consent given and the seeded user [userId] signed in, with
     * the token and the user stored as a login leaves them.
     */
    fun signIn(userId: String = "10001") {
        UserPrefs.privacyAgree = true
        UserPrefs.userToken = backend.tokenOf(userId)
        UserPrefs.userInfo = Gson().fromJson(backend.userJson(userId), UserData::class.java)
    }

    /** Runs the main looper until [done] holds (network answers arrive on other threads). */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            // Failing throws IllegalStateException("timed out") and ends the test. done is checked
            // before any wait, so a condition that already holds returns at once.
            check(System.currentTimeMillis() < end) { "timed out" }
            // idleFor runs the main thread's queued work, and the real sleep gives the network
            // threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** Runs the main looper until the backend has answered since [asked] and then fallen quiet for 300 ms. */
    fun waitForAnswers(asked: Long) =
        waitFor { backend.lastServed() >= asked && System.currentTimeMillis() - backend.lastServed() > 300 }

    /** The next activity [from] started, checked to be of class [expected]. */
    fun nextStarted(from: Activity, expected: Class<out Activity>): Intent {
        var intent: Intent? = null
        // The intent is kept as it is read, because reading takes it off the queue; a second read
        // would give the next one.
        waitFor { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        assertEquals(expected.name, intent!!.component!!.className)
        return intent!!
    }

    companion object {
        /** One server for the sandbox's run: the app reads lanrozo.base_url and lanrozo.file_url once per process. */
        val backend: BackendServer by lazy { BackendServer.start(0).also { pointAt(it) } }

        private fun pointAt(server: BackendServer) {
            // Both the API address and the file address point at the same server.
            System.setProperty("lanrozo.base_url", server.baseUrl())
            System.setProperty("lanrozo.file_url", server.baseUrl())
        }
    }
}
