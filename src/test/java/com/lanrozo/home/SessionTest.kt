/*
 * Covers what SplashActivity does with the stored session. With a valid token it reloads the user
 * from the server, replacing the locally changed nickname, and moves on to MainActivity. With a
 * token the server rejects, it empties the token and the user and opens login. With no token at
 * all it waits about two seconds and then opens login. In every case the splash finishes.
 */
package com.lanrozo.home

import android.os.Looper
import com.lanrozo.AppUnderTest
import com.lanrozo.ui.LoginInActivity
import com.lanrozo.ui.main.MainActivity
import com.lanrozo.ui.main.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import unnamed.UserPrefs

/** The saved session is resumed at launch. */
class SessionTest : AppUnderTest() {

    @Test
    fun storedSessionReloadsTheUserAndOpensMain() {
        signIn()
        // The nickname is changed locally, so seeing 学员一 afterwards shows that the user was
        // fetched again rather than kept.
        UserPrefs.userInfo = UserPrefs.userInfo!!.apply { userNickname = "旧昵称" }

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        nextStarted(splash, MainActivity::class.java)
        assertTrue(splash.isFinishing)
        assertEquals("学员一", UserPrefs.userInfo!!.userNickname)
    }

    @Test
    fun expiredTokenClearsTheSessionAndOpensLogin() {
        signIn()
        UserPrefs.userToken = "token-the-server-no-longer-knows"

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        nextStarted(splash, LoginInActivity::class.java)
        assertEquals("", UserPrefs.userToken)
        assertNull(UserPrefs.userInfo)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun withoutTokenLoginOpensAfterTwoSeconds() {
        UserPrefs.privacyAgree = true

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        // Advancing 1900 ms and then 200 more brackets the two-second delay: nothing is started at
        // 1.9 s, and login is started by 2.1 s.
        looper.idleFor(Duration.ofMillis(1900))
        assertNull(shadowOf(splash).nextStartedActivity)

        looper.idleFor(Duration.ofMillis(200))
        assertEquals(LoginInActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
