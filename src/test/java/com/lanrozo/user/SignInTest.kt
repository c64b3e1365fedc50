/*
 * Opens the daily sign-in screen for a user who starts with a 12-day streak and 320 points. After
 * signing in, the test expects 13 days and 325 points, both on screen and on the server, and a
 * disabled button. With an expired token, the screen shows the server's message and still lists a
 * full week of seven day cells.
 */
package com.lanrozo.user

import android.os.SystemClock
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.lanrozo.R
import com.lanrozo.ui.user.activity.SignInActivity
import com.lanrozo.ui.user.adapter.SignAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import unnamed.UserPrefs
import java.time.Instant

/** Signing in daily for points. */
class SignInTest : UserTestBase() {

    /** The server dates the sign-ins by the real day; the app's clock (Robolectric's) is set to it. */
    @Before
    fun today() {
        // Robolectric's SystemClock does not follow the real clock by itself. Without this, the
        // screen could compute a different day than the server.
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli())
    }

    private fun text(activity: SignInActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun signingInExtendsTheStreakAndAddsPoints() {
        signIn()
        val sign = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        waitFor { text(sign, R.id.day) == "12天" }
        // nine days running are a week and two days: this week's strip shows two days signed
        assertEquals(listOf(true, true, false, false, false, false, false),
            (sign.findViewById<RecyclerView>(R.id.rv).adapter as SignAdapter).data.map { it.isSign })
        // The points line comes from R.string.my_point_is with the count, so the expected text is
        // built the same way.
        assertEquals(sign.getString(R.string.my_point_is, 320), text(sign, R.id.point))
        val button = sign.findViewById<Button>(R.id.bn_sign)
        assertTrue(button.isEnabled)

        button.performClick()

        waitFor { text(sign, R.id.day) == "13天" }
        assertEquals("今天签到成功", ShadowToast.getTextOfLatestToast())
        // The button is disabled after signing in, so further clicks on it do nothing.
        assertFalse(button.isEnabled)
        assertEquals(sign.getString(R.string.signed), button.text.toString())
        assertEquals(sign.getString(R.string.my_point_is, 325), text(sign, R.id.point))
        // Five points are added: 320 becomes 325 on the server's record as well.
        assertEquals(325, JsonParser.parseString(server.userJson("10001")).asJsonObject["userPoints"].asInt)
    }

    @Test
    fun anExpiredSessionShowsTheMessageAndAnOpenWeek() {
        signIn()
        UserPrefs.userToken = "expired"
        val sign = Robolectric.buildActivity(SignInActivity::class.java).setup().get()

        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast())
        // The strip still has its seven day cells when the request fails.
        assertEquals(7, sign.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
    }
}
