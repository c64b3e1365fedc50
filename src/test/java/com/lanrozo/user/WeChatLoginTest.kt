package com.lanrozo.user

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.lanrozo.R
import com.lanrozo.bean.user.WxUserInfo
import com.lanrozo.ui.LoginInActivity
import com.lanrozo.ui.LoginPhoneActivity
import com.lanrozo.ui.main.MainActivity
import com.umeng.socialize.UMShareAPI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.UserPrefs

/** Signing in with WeChat on the login screen. */
class WeChatLoginTest : UserTestBase() {

    @After
    fun forgetProfile() = UMShareAPI.setTestProfile(null)

    private fun loginScreen(tick: Boolean): LoginInActivity {
        UserPrefs.privacyAgree = true
        val login = Robolectric.buildActivity(LoginInActivity::class.java).setup().get()
        login.findViewById<CheckBox>(R.id.rb_rules).isChecked = tick
        return login
    }

    private fun weChat(uid: String) = UMShareAPI.setTestProfile(
        mapOf("uid" to uid, "name" to "微信用户", "iconurl" to "https://wx.example/avatar.png"))

    @Test
    fun weChatSignInOpensMainSignedIn() {
        weChat("wx-union-10001")
        val login = loginScreen(tick = true)

        login.findViewById<View>(R.id.fl_wx).performClick()

        val main = nextStarted(login, MainActivity::class.java)
        assertEquals("com.lanrozo.login", main.getStringExtra("com.lanrozo.key_log"))
        assertTrue(login.isFinishing)
        // Main fetches the user with the stored token.
        mainScreen(main)
        waitFor { UserPrefs.userInfo?.userId == "10001" }
        assertEquals("学员一", UserPrefs.userInfo!!.userNickname)
    }

    @Test
    fun untickedAgreementIsRefused() {
        weChat("wx-union-10001")
        val login = loginScreen(tick = false)

        login.findViewById<View>(R.id.fl_wx).performClick()
        login.findViewById<View>(R.id.tv_phone).performClick()

        assertEquals("请阅读和同意服务协议和隐私协议", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(login).nextStartedActivity)
        assertEquals("", UserPrefs.userToken)
    }

    @Test
    fun unboundWeChatAsksForAPhoneToBind() {
        weChat("wx-union-new")
        val login = loginScreen(tick = true)

        login.findViewById<View>(R.id.fl_wx).performClick()

        val phone = nextStarted(login, LoginPhoneActivity::class.java)
        assertEquals("wx-union-new", phone.getParcelableExtra<WxUserInfo>("wx")!!.unionid)
        // back from the phone screen, the user can sign in again
        assertTrue(login.findViewById<View>(R.id.fl_wx).isEnabled)
        assertTrue(login.findViewById<View>(R.id.tv_phone).isEnabled)
        val screen = Robolectric.buildActivity(LoginPhoneActivity::class.java, phone).setup().get()
        assertEquals(screen.getString(R.string.bind_phone), screen.findViewById<TextView>(R.id.tv_tip).text.toString())
    }

    @Test
    fun cancelledAuthorisationGivesTheButtonsBack() {
        val login = loginScreen(tick = true)

        login.findViewById<View>(R.id.fl_wx).performClick()

        assertEquals("取消微信登陆", ShadowToast.getTextOfLatestToast())
        assertTrue(login.findViewById<View>(R.id.fl_wx).isEnabled)
        assertTrue(login.findViewById<View>(R.id.tv_phone).isEnabled)
        assertNull(shadowOf(login).nextStartedActivity)
    }
}
