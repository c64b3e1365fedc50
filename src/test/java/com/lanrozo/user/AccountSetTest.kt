/*
 * Checks the account settings screen against the test server. WeChat binding gets its identity
 * from a profile set on UMShareAPI. The binding label and the server's stored user show the
 * outcome. Phone changes go through modifyScreen, which opens the modify screen from the settings
 * entry, and sendCode, which types the number and taps send. The server's captchaFor then exposes
 * the code it issued. The profile set on the class is cleared after each test, so no test's WeChat
 * identity reaches the next.
 */
package com.lanrozo.user

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonParser
import com.lanrozo.R
import com.lanrozo.ui.user.activity.AccountSetActivity
import com.lanrozo.ui.user.activity.ModifyPhoneActivity
import com.umeng.socialize.UMShareAPI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.UserPrefs

/** Binding WeChat to the account and changing the phone number from the account settings. */
class AccountSetTest : UserTestBase() {

    @After
    fun forgetProfile() = UMShareAPI.setTestProfile(null)

    /**
     * Parses the server's user record anew on each call, so it reflects writes made during the
     * test.
     */
    private fun user(userId: String) = JsonParser.parseString(server.userJson(userId)).asJsonObject

    private fun status(account: AccountSetActivity) =
        account.findViewById<TextView>(R.id.bind_status).text.toString()

    @Test
    fun bindWeChat() {
        signIn("10002")
        // This uid is the WeChat identity that bindWeChat expects to land in the user's userWx
        // field.
        UMShareAPI.setTestProfile(mapOf("uid" to "wx-union-10002", "name" to "学员二", "iconurl" to ""))
        val account = Robolectric.buildActivity(AccountSetActivity::class.java).setup().get()
        assertEquals("未绑定", status(account))

        account.findViewById<View>(R.id.bind_wx).performClick()

        waitFor { status(account) == "已绑定" }
        assertEquals("wx-union-10002", user("10002")["userWx"].asString)
    }

    @Test
    fun aWeChatBoundElsewhereIsRefused() {
        signIn("10002")
        // The uid wx-union-10001 is already bound elsewhere, so binding it to 10002 is refused
        // with a toast.
        UMShareAPI.setTestProfile(mapOf("uid" to "wx-union-10001", "name" to "学员一", "iconurl" to ""))
        val account = Robolectric.buildActivity(AccountSetActivity::class.java).setup().get()

        account.findViewById<View>(R.id.bind_wx).performClick()

        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("该微信已绑定其他账号", ShadowToast.getTextOfLatestToast())
        assertEquals("未绑定", status(account))
        // userWx stays JSON null, so the refusal writes nothing to the user.
        assertEquals(true, user("10002")["userWx"].isJsonNull)
    }

    private fun modifyScreen(): ModifyPhoneActivity {
        signIn()
        val account = Robolectric.buildActivity(AccountSetActivity::class.java).setup().get()
        account.findViewById<View>(R.id.modify_phone).performClick()
        return Robolectric.buildActivity(ModifyPhoneActivity::class.java,
            nextStarted(account, ModifyPhoneActivity::class.java)).setup().get()
    }

    private fun sendCode(screen: ModifyPhoneActivity, tel: String) {
        screen.findViewById<EditText>(R.id.et_phone).setText(tel)
        screen.findViewById<View>(R.id.bn_yzm).performClick()
        shadowOf(Looper.getMainLooper()).idle()  // ButterKnife takes the next tap once the looper ran
    }

    @Test
    fun changeThePhoneNumberWithACode() {
        val screen = modifyScreen()
        sendCode(screen, "13900000009")
        // The code is issued in the background, so the test waits for the server to hold one
        // before reading it.
        waitFor { server.captchaFor("13900000009") != null }

        screen.findViewById<EditText>(R.id.et_captcha).setText(server.captchaFor("13900000009"))
        screen.findViewById<View>(R.id.bn_modify).performClick()

        waitFor { screen.isFinishing }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        assertEquals("13900000009", user("10001")["userTel"].asString)
        // The new number is written both to the server's user and to the locally kept user info.
        assertEquals("13900000009", UserPrefs.userInfo!!.userTel)
    }

    @Test
    fun aWrongCodeOrAMalformedNumberIsRefused() {
        val screen = modifyScreen()
        // A six-digit number is refused on the phone itself: the toast appears at once and no code
        // is issued.
        sendCode(screen, "139000")
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        assertNull(server.captchaFor("139000"))

        sendCode(screen, "13900000009")
        waitFor { server.captchaFor("13900000009") != null }
        // Picks whichever of 0000 and 1111 differs from the issued code, so the entry is wrong
        // whatever the server issued.
        val wrong = if (server.captchaFor("13900000009") == "0000") "1111" else "0000"
        screen.findViewById<EditText>(R.id.et_captcha).setText(wrong)
        screen.findViewById<View>(R.id.bn_modify).performClick()

        waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(screen.isFinishing)
        // The user keeps the seeded number 13800000001.
        assertEquals("13800000001", user("10001")["userTel"].asString)
    }
}
