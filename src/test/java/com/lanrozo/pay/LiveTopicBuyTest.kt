/*
 * Opens LiveTopicActivity for a topic column and buys it. buy() taps the buy label, then clicks a
 * row of the AlertDialog list it shows, picking the row by position. A paid topic goes through
 * Alipay or WeChat Pay; a free one is taken with a single tap and leaves no order.
 */
package com.lanrozo.pay

import com.alipay.sdk.app.PayTask
import com.lanrozo.ui.LiveTopicActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import splitties.intents.intent

/** Buy a live topic with Alipay or WeChat Pay, or take a free one. */
class LiveTopicBuyTest : ShopTest() {

    private fun topic(columnId: Int): LiveTopicActivity {
        signIn()
        // Sets the column id on the activity's intent spec, so one helper serves both the paid
        // column 7 and the free column 2.
        val intent = LiveTopicActivity.intent { _, spec -> spec.topicColumnId = columnId }
        return Robolectric.buildActivity(LiveTopicActivity::class.java, intent).setup().get()
    }

    /** Taps the buy button and picks the payment (0 Alipay, 1 WeChat Pay) in the sheet it shows. */
    private fun buy(topic: LiveTopicActivity, method: Int) {
        // The buy label appears only after the topic loads. The dialog row is then clicked by its
        // index, 0 or 1, with no row view passed.
        waitFor { topic.findText("立即购买") != null }
        topic.findText("立即购买")!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, method, method.toLong())
    }

    @Test
    fun learnerBuysATopicWithAlipay() {
        val topic = topic(7)
        waitFor { topic.findText("￥99") != null }
        PayTask.setNextResult("9000", "")
        buy(topic, 0)

        waitFor { topic.findText("已购买") != null }
        assertEquals("支付成功", latestToast())
        assertFalse(topic.findText("已购买")!!.isEnabled)
        assertTrue(owns("column:7"))
    }

    @Test
    fun weChatPayBuysOnlyOnWeChatsAnswer() {
        val topic = topic(7)
        buy(topic, 1)
        waitFor { orders(0).isNotEmpty() }
        assertFalse(owns("column:7"))
        // The ￥99 price is stored as 9900.
        assertEquals(9900, orders(0).first()["totalFee"].asInt)

        weChatPays()
        waitFor { topic.findText("已购买") != null }
        assertTrue(owns("column:7"))
    }

    @Test
    fun aFreeTopicIsTakenWithoutPaying() {
        val topic = topic(2)
        waitFor { topic.findText("免费报名") != null }
        topic.findText("免费报名")!!.performClick()

        waitFor { latestToast() == "支付成功" }
        assertTrue(owns("column:2"))
        // The free topic is granted without any order being created.
        assertTrue(orders(0).isEmpty())
        // Once the topic is taken, the free sign-up text is no longer shown.
        assertEquals(null, topic.findText("免费报名"))
    }
}
