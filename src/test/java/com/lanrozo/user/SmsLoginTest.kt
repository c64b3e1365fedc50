/*
 * Drives the SMS code login through three screens: login, phone and code. codeScreen types a
 * number, asks for a code, builds the code screen that was started, and waits until the test
 * server holds a code and the countdown text shows. typeCode then enters a code. Results are
 * handed back by hand with receiveResult, to the phone screen first and then to the login screen.
 * Other tests cover the server's message in a dialog for a wrong code, which numbers may ask for a
 * code, and a WeChat profile saved on the user created for a new number.
 */
package com.lanrozo.user

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonParser
import com.lanrozo.R
import com.lanrozo.bean.user.WxUserInfo
import com.lanrozo.ui.LoginCheckActivity
import com.lanrozo.ui.LoginInActivity
import com.lanrozo.ui.LoginPhoneActivity
import com.lanrozo.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.UserPrefs

/** Signing in, or binding a phone after WeChat, with an SMS code. */
class SmsLoginTest : UserTestBase() {

    /** The code screen for [tel], started from the phone screen the way the user gets there. */
    private fun codeScreen(phone: LoginPhoneActivity, tel: String): LoginCheckActivity {
        // tv_yzm is the send-code control, and it is enabled only for a well-formed number.
        phone.findViewById<EditText>(R.id.et).setText(tel)
        phone.findViewById<View>(R.id.tv_yzm).performClick()
        val check = nextStarted(phone, LoginCheckActivity::class.java)
        // Waiting on both the server's stored code and the countdown text ensures the send request
        // was answered before any code is typed.
        return Robolectric.buildActivity(LoginCheckActivity::class.java, check).setup().get()
            .also { screen -> waitFor { server.captchaFor(tel) != null && screen.findViewById<TextView>(R.id.tv_time).text.isNotEmpty() } }
    }

    private fun typeCode(screen: LoginCheckActivity, code: String) =
        screen.findViewById<EditText>(R.id.psw_et).setText(code)

    /**
     * Joins the texts of every TextView in the latest dialog's window. A dialog that shows only a
     * message therefore reads as that message alone, and the result is null when no dialog has
     * been shown.
     */
    private fun dialogText(): String? =
        (ShadowDialog.getLatestDialog()?.window?.decorView as ViewGroup?)?.let { texts(it) }?.joinToString()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun phoneAndCodeSignInOpensMain() {
        UserPrefs.privacyAgree = true
        val login = Robolectric.buildActivity(LoginInActivity::class.java).setup().get()
        // The rules box is ticked before tapping the phone option, which then starts
        // LoginPhoneActivity.
        login.findViewById<CheckBox>(R.id.rb_rules).isChecked = true
        login.findViewById<View>(R.id.tv_phone).performClick()
        val phoneIntent = nextStarted(login, LoginPhoneActivity::class.java)
        val phone = Robolectric.buildActivity(LoginPhoneActivity::class.java, phoneIntent).setup().get()

        val check = codeScreen(phone, "13800000001")
        typeCode(check, server.captchaFor("13800000001"))

        waitFor { check.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(check).resultCode)
        // A non-empty token shows that the code was accepted and the session stored.
        assertNotEquals("", UserPrefs.userToken)
        // The result travels back: the phone screen ends with it, and the login screen opens Main.
        shadowOf(phone).receiveResult(shadowOf(phone).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertTrue(phone.isFinishing)
        shadowOf(login).receiveResult(phoneIntent, shadowOf(phone).resultCode, null)
        // MainActivity is started with the login marker in its extra.
        assertEquals("com.lanrozo.login",
            nextStarted(login, MainActivity::class.java).getStringExtra("com.lanrozo.key_log"))
    }

    @Test
    fun wrongCodeShowsTheServersMessageAndStays() {
        val phone = Robolectric.buildActivity(LoginPhoneActivity::class.java).setup().get()
        val check = codeScreen(phone, "13800000001")
        // Picks a code that can't match the server's: 1111 when the server's code is 0000,
        // otherwise 0000.
        val wrong = if (server.captchaFor("13800000001") == "0000") "1111" else "0000"

        typeCode(check, wrong)

        // The dialog must show the server's text alone, since dialogText joins all of its texts.
        waitFor { dialogText() == "验证码错误" }
        assertFalse(check.isFinishing)
        // A failed check stores no session.
        assertEquals("", UserPrefs.userToken)
    }

    @Test
    fun onlyAWellFormedNumberCanAskForACode() {
        val phone = Robolectric.buildActivity(LoginPhoneActivity::class.java).setup().get()
        val number = phone.findViewById<EditText>(R.id.et)
        val send = phone.findViewById<View>(R.id.tv_yzm)

        // Too short, not starting with 1, and one digit too long: each must leave the button
        // disabled. The number is the assertion message, so a failure shows which one it was.
        for (malformed in listOf("1380000", "23800000001", "138000000012")) {
            number.setText(malformed)
            assertFalse(malformed, send.isEnabled)
        }
        number.setText("13800000001")
        assertTrue(send.isEnabled)
    }

    @Test
    fun weChatProfileIsBoundToTheNewPhone() {
        // A WeChat user passed to the phone screen makes the code check bind that profile, so the
        // created user gets this number, union id and nickname.
        val wx = Intent().putExtra("wx", WxUserInfo("wx-union-new", "微信用户", "https://wx.example/a.png"))
            .setClass(RuntimeEnvironment.getApplication(), LoginPhoneActivity::class.java)
        val phone = Robolectric.buildActivity(LoginPhoneActivity::class.java, wx).setup().get()

        val check = codeScreen(phone, "13900000003")
        typeCode(check, server.captchaFor("13900000003"))

        waitFor { check.isFinishing }
        // The record for the new number is read under id 10003.
        val user = JsonParser.parseString(server.userJson("10003")).asJsonObject
        assertEquals("13900000003", user["userTel"].asString)
        assertEquals("wx-union-new", user["userWx"].asString)
        assertEquals("微信用户", user["userNickname"].asString)
    }
}
