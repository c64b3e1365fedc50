/*
 * Exercises the native bridges that web pages call. Each test opens an H5Activity and fetches the
 * JsBridge registered under a name on its WebView through the Robolectric shadow. It then calls
 * the method with a JSON string, as the page's script would. Payment calls open a chooser dialog,
 * and choosePayment picks Alipay or WeChat. The tests then check the started success screen, the
 * page's next URL, the server's orders and what the account owns. The refund test buys with the
 * balance and refunds through the page's button and confirm dialog. It then checks that a second
 * refund finds no order.
 */
package com.lanrozo.pay

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import com.alipay.sdk.app.PayTask
import com.lanrozo.R
import com.lanrozo.ui.lesson.activity.VideoCourseActivity
import com.lanrozo.ui.main.H5Activity
import com.lanrozo.ui.shop.activity.PaySuccessActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.JsBridge

/** Web pages pay through appPay/vipPay/livePay and ask for refunds. */
class WebPayTest : ShopTest() {

    /**
     * The page is opened through H5Activity's own launch method, so the URL reaches the activity
     * the way the app passes it.
     */
    private fun page(url: String): H5Activity = opened(H5Activity::class.java) { H5Activity.launch(it, url) }

    /**
     * The web view is taken as the first child of the container frame; anything placed ahead of it
     * there would break this cast.
     */
    private fun H5Activity.webView(): WebView = findViewById<FrameLayout>(R.id.container).getChildAt(0) as WebView

    /** The native object the page's script reaches under [name]. */
    private fun H5Activity.bridge(name: String): JsBridge = shadowOf(webView()).getJavascriptInterface(name) as JsBridge

    @Test
    fun theMemberPageSellsSuperMembershipWithAlipay() {
        signIn()
        val course = opened(VideoCourseActivity::class.java) { VideoCourseActivity.launch(it, "104") }
        waitFor { course.findText("加入高级学院") != null }
        course.findText("加入高级学院")!!.performClick()
        val intent = nextStarted(course, H5Activity::class.java)
        val web = Robolectric.buildActivity(H5Activity::class.java, intent).setup().get()

        // Product type 1 with id 12, which the assertions below tie to the account's sVip flag and
        // to owning vip:12.
        web.bridge("appPay").appPay("""{"productType":"1","productId":"12"}""")
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The Alipay answer is queued after the chooser shows but before the choice, because the
        // choice starts the payment.
        PayTask.setNextResult("9000", "")
        choosePayment(alipay = true)

        // The success screen gets type "1", the same as the productType sent, and the web page
        // finishes behind it.
        assertEquals("1", nextStarted(web, PaySuccessActivity::class.java).getStringExtra("type"))
        assertTrue(web.isFinishing)
        assertTrue(account()["vipInfo"].asJsonObject["sVip"].asBoolean)
        assertTrue(owns("vip:12"))
    }

    @Test
    fun aGroupPurchaseOpensTheGroupPageAndTheOlderLiveCallPaysWithWeChat() {
        signIn()
        val web = page("https://app.vendor.example/app_html/live/column6.html")
        PayTask.setNextResult("9000", "")
        // With orderType 2 the purchase ends on the group page: after payment the web view loads
        // group.html with a groupId starting with G.
        web.bridge("appPay").appPay("""{"productType":"4","productId":"6","orderType":"2"}""")
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        choosePayment(alipay = true)
        waitFor { shadowOf(web.webView()).lastLoadedUrl.contains("group.html?groupId=G") }
        assertEquals(2900, orders(3).first()["totalFee"].asInt)
        assertTrue(owns("column:6"))

        val live = page("https://app.vendor.example/app_html/live/column7.html")
        // livePay takes only a productId; its success screen below reports type "4".
        live.bridge("livePay").livePay("""{"productId":"7"}""")
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        choosePayment(alipay = false)
        waitFor { orders(0).isNotEmpty() }
        // The order exists before weChatPays answers, yet column:7 is not owned until that answer.
        assertFalse(owns("column:7"))
        weChatPays()
        assertEquals("4", nextStarted(live, PaySuccessActivity::class.java).getStringExtra("type"))
        assertTrue(owns("column:7"))
    }

    @Test
    fun aRefundTakesBackWhatWasBoughtAndIsGrantedOnce() {
        signIn()
        // The album is bought straight at the server with the balance: 12000 drops to 2100, so it
        // costs 9900.
        ask("yuzhilaiCourse/album/purchase", method = "POST", body = """{"albumId":"103"}""")
        assertEquals(2100, account()["userBalance"].asInt)
        val web = page("https://app.vendor.example/app_html/order/detail.html?albumId=103")
        // setRefundAction hands the page's product (type 10, album 103) to the native side, which
        // then shows the 申请退款 entry.
        web.bridge("setRefundAction").setRefundAction("""{"productType":"10","productId":"103"}""")

        waitFor { web.findText("申请退款") != null }
        web.clickText("申请退款")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        // A confirmed refund finishes the page, removes album:103 and returns the 9900, bringing
        // the balance back to 12000.
        waitFor { web.isFinishing }
        assertFalse(owns("album:103"))
        assertEquals(12000, account()["userBalance"].asInt)

        val again = page("https://app.vendor.example/app_html/order/detail.html?albumId=103")
        again.bridge("setRefundAction").setRefundAction("""{"productType":"10","productId":"103"}""")
        waitFor { again.findText("申请退款") != null }
        again.clickText("申请退款")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        // The second attempt finds no refundable order: the toast says so and the page stays open.
        waitFor { latestToast() == "没有可退款的订单" }
        assertFalse(again.isFinishing)
    }
}
