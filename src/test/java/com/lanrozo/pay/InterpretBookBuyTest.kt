/*
 * Buys an interpretation book from InterperBookDetailsActivity. details() opens the screen through
 * its launch helper. buy() waits for the price on the buy button, taps it and picks a method in
 * the payment sheet. Success shows as the buy bar going GONE and the backend granting the book.
 */
package com.lanrozo.pay

import android.view.View
import android.widget.TextView
import com.alipay.sdk.app.PayTask
import com.lanrozo.R
import com.lanrozo.ui.interperBook.InterperBookDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Buy an interpretation book from its details. */
class InterpretBookBuyTest : ShopTest() {

    private fun details(interpretId: String): InterperBookDetailsActivity =
        opened(InterperBookDetailsActivity::class.java) { InterperBookDetailsActivity.launch(it, interpretId) }

    private fun buy(activity: InterperBookDetailsActivity, alipay: Boolean) {
        val buy = activity.findViewById<TextView>(R.id.tv_book_details_buy)
        // Waiting for the full price text means the details have loaded before the tap.
        waitFor { buy.text.toString() == "￥ 29.9 立即购买" }
        buy.performClick()
        choosePayment(alipay)
    }

    @Test
    fun readerBuysABookWithAlipayAndTheBuyBarGoes() {
        signIn()
        val activity = details("401")
        PayTask.setNextResult("9000", "")
        buy(activity, alipay = true)

        val bar = activity.findViewById<View>(R.id.ll_book_details_buy)
        waitFor { bar.visibility == View.GONE }
        assertEquals("支付成功", latestToast())
        assertTrue(owns("interpretBook:401"))
    }

    @Test
    fun weChatPayUnlocksOnlyOnWeChatsAnswerAndACancelledAlipayNever() {
        signIn()
        val activity = details("401")
        buy(activity, alipay = true)
        waitFor { latestToast() == "已取消支付" }
        val bar = activity.findViewById<View>(R.id.ll_book_details_buy)
        assertEquals(View.VISIBLE, bar.visibility)

        // The second buy uses WeChat Pay and weChatPays() completes it. The cancelled Alipay order
        // stays at status 0, as the last assertion shows.
        buy(activity, alipay = false)
        waitFor { orders(0).any { it["paymentMethod"].asString == "wxPay_APP" } }
        assertFalse(owns("interpretBook:401"))
        weChatPays()
        waitFor { bar.visibility == View.GONE }
        assertTrue(owns("interpretBook:401"))
        // one unpaid Alipay order is left behind
        assertEquals(listOf("alipay_APP"), orders(0).map { it["paymentMethod"].asString })
    }
}
