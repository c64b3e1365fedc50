/*
 * Opens H5Activity with a url extra and calls the JsBridge objects its WebView registers directly,
 * as a page script would through window.<name>. shadowOf gives the WebView's loaded url, its
 * registered interfaces and its WebViewClient. onPageStarted is called on that client by hand to
 * move the page to another site. Assertions check what the bridge returns, which activity it
 * starts and whether the page finishes.
 */
package com.lanrozo.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import com.google.gson.JsonParser
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.live.action.LiveBrowseActivity
import com.lanrozo.ui.main.H5Activity
import com.lanrozo.ui.main.MainActivity
import com.lanrozo.ui.user.activity.ApplyForAgentReslutActivity
import com.lanrozo.view.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.JsBridge
import unnamed.UserPrefs

/** In-app web pages and the bridge their scripts call (payments are PAY's tests). */
class WebPageTest : AppUnderTest() {

    private lateinit var page: H5Activity

    private fun open(url: String) {
        val intent = Intent(RuntimeEnvironment.getApplication(), H5Activity::class.java).putExtra("url", url)
        page = Robolectric.buildActivity(H5Activity::class.java, intent).setup().get()
    }

    /**
     * The WebView is the first child of the container frame. It is looked up on each use, and page
     * must already be open.
     */
    private val webView get() = page.findViewById<FrameLayout>(R.id.container).getChildAt(0) as WebView

    /** What the page's script reaches as window.<name>. */
    private fun bridge(name: String) = shadowOf(webView).getJavascriptInterface(name) as JsBridge

    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    @Test
    fun pageLoadsAndItsScriptReadsTheSignedInUser() {
        signIn()
        open("https://app.vendor.example/app_html/vip/sVip.html")
        assertEquals("https://app.vendor.example/app_html/vip/sVip.html", shadowOf(webView).lastLoadedUrl)

        val user = JsonParser.parseString(bridge("getUserInfo").getUserInfo()).asJsonObject
        assertEquals("10001", user["userId"].asString)
        assertEquals("4.17.4", user["appVersion"].asString)
    }

    @Test
    fun aPageOffTheSiteTheAppOpenedReadsNoUser() {
        signIn()
        open("https://app.vendor.example/app_html/vip/sVip.html")
        // Fakes the start of a navigation to another host. After it, the bridge returns no user
        // even though one is signed in.
        shadowOf(webView).webViewClient.onPageStarted(webView, "https://elsewhere.example/", null)

        assertNull(bridge("getUserInfo").getUserInfo())
        assertFalse(page.isFinishing)
    }

    @Test
    fun withoutAStoredUserTheScriptSendsToLogin() {
        open("https://app.vendor.example/app_html/vip/sVip.html")
        // With no stored user, the bridge returns null and opens MainActivity with the logout
        // value under the com.lanrozo.key_log extra.
        assertNull(bridge("getUserInfo").getUserInfo())
        assertEquals("com.lanrozo.key_logout", nextStarted(page, MainActivity::class.java).getStringExtra("com.lanrozo.key_log"))
        assertTrue(page.isFinishing)
    }

    @Test
    fun selectedLiveOfThePageColumnOpensItsRoom() {
        signIn()
        open("https://app.vendor.example/app_html/live/column2.html?columnId=2")
        bridge("didSelectLive").didSelectLive("201")

        assertEquals("201", nextStarted(page, LiveBrowseActivity::class.java).getStringExtra("liveId"))
    }

    @Test
    fun refundIsAppliedForFromTheTopBarOnce() {
        signIn()
        // the shop's completed order of short video course 301
        val order = """{"productType":"2","productId":"301"}"""
        // Each call opens a fresh page, so the second run repeats the same steps for the same
        // order.
        fun applyForRefund() {
            open("https://app.vendor.example/app_html/order/detail.html?productId=301")
            bridge("setRefundAction").setRefundAction(order)
            // The bridge call sets up the top bar's right button, and idling the main looper lets
            // that work run before the button is read.
            idle()
            val right = page.findViewById<TitleBar>(R.id.top_bar).rightView!!
            assertEquals("申请退款", right.text.toString())
            tap(right)
            // tv_ok confirms the request in the dialog that the button opened.
            tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok))
        }

        applyForRefund()
        waitFor { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)

        // The first refund went through, so the same order now has nothing refundable and the page
        // stays open.
        applyForRefund()
        waitFor { ShadowToast.getTextOfLatestToast() == "没有可退款的订单" }
        assertTrue(!page.isFinishing)
    }

    @Test
    fun scriptsLeaveThePageForTheBackOfficeOrTheCourses() {
        signIn()
        open("https://app.vendor.example/app_html/userProtocol/agent.html")
        bridge("toBackstage").toBackstage()
        nextStarted(page, ApplyForAgentReslutActivity::class.java)
        assertTrue(page.isFinishing)

        open("https://app.vendor.example/app_html/vip/sVip.html")
        bridge("toCourse").toCourse(1)
        // toCourse also finishes the page.
        assertTrue(page.isFinishing)
    }
}
