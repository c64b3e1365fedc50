/*
 * Drives the balance top-up screen end to end under Robolectric. balanceScreen signs in, opens the
 * Me tab of the main screen and taps the balance item. It then builds the account screen from the
 * intent that tap started, and waits until the 30-coin option and the ¥120 balance show. Each test
 * picks an amount, taps recharge and chooses a payment way. It then checks the shown balance, the
 * toast and the account's stored userBalance, which counts 100 per shown yuan (12000 for ¥120).
 */
package com.lanrozo.pay

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.alipay.sdk.app.PayTask
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanrozo.R
import com.lanrozo.ui.main.MainActivity
import com.lanrozo.ui.user.activity.AccountActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Recharge knowledge coins (the balance). */
class RechargeTest : ShopTest() {

    private fun balanceScreen(): AccountActivity {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_mine
        waitFor { main.findViewById<View>(R.id.tv_item1)?.isShown == true }
        main.findViewById<View>(R.id.tv_item1).performClick()
        // The account screen is built from the intent the main screen started, so it gets whatever
        // extras that tap put in.
        return Robolectric.buildActivity(AccountActivity::class.java, nextStarted(main, AccountActivity::class.java)).setup().get().also {
            waitFor { it.findText("30币") != null && it.text(R.id.tv_account) == "¥120" }
        }
    }

    private fun AccountActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun learnerRechargesWithAlipayAndSeesTheNewBalance() {
        val screen = balanceScreen()
        assertEquals("1元人民币=1知识币", screen.text(R.id.tv_tip))
        screen.findText("30币")!!.performClick()
        // Alipay's success status is queued before the recharge tap, so the payment the choice
        // starts finds it waiting.
        PayTask.setNextResult("9000", "")
        screen.findViewById<View>(R.id.bn_recharge).performClick()
        choosePayment(alipay = true)

        waitFor { screen.text(R.id.tv_account) == "¥150" }
        assertEquals("支付成功", latestToast())
        // Thirty coins add 3000 to the stored 12000, the same 100-per-yuan scale as the ¥150
        // shown.
        assertEquals(15000, account()["userBalance"].asInt)
    }

    @Test
    fun aCancelledPaymentAddsNothingAndWeChatCountsOnlyOnItsAnswer() {
        val screen = balanceScreen()
        screen.findViewById<View>(R.id.bn_recharge).performClick()
        choosePayment(alipay = true)
        waitFor { latestToast() == "已取消支付" }
        assertEquals(12000, account()["userBalance"].asInt)

        screen.findText("98币")!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // past the recharge button's tap guard
        screen.findViewById<View>(R.id.bn_recharge).performClick()
        choosePayment(alipay = false)
        // The WeChat order is recorded with method wxPay_APP at once, but the balance moves only
        // after weChatPays answers.
        waitFor { orders(0).any { it["paymentMethod"].asString == "wxPay_APP" } }
        assertEquals(12000, account()["userBalance"].asInt)
        weChatPays()
        waitFor { latestToast() == "支付成功" }
        // Ninety-eight coins: 12000 + 9800 = 21800.
        assertEquals(21800, account()["userBalance"].asInt)
    }
}
