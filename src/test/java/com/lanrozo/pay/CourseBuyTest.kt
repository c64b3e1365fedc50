/*
 * Buys a course album through CoursePayActivity with Alipay, the balance or WeChat Pay, then
 * checks the backend's state. course() opens VideoCourseActivity through its launch helper.
 * payScreen() taps the loaded buy button and builds the pay screen from the started intent,
 * waiting until the balance option shows. pay() selects a method's radio button and taps pay; the
 * tests then read ownership, orders and balance straight from the backend.
 */
package com.lanrozo.pay

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.alipay.sdk.app.PayTask
import com.lanrozo.R
import com.lanrozo.ui.lesson.activity.CoursePayActivity
import com.lanrozo.ui.lesson.activity.VideoCourseActivity
import com.lanrozo.ui.user.activity.AccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Buy a course album with the balance, Alipay or WeChat Pay. */
class CourseBuyTest : ShopTest() {

    private fun course(albumId: String): VideoCourseActivity =
        opened(VideoCourseActivity::class.java) { VideoCourseActivity.launch(it, albumId) }

    /** The album's buy button, tapped once the album has loaded, and the pay screen it opens. */
    private fun payScreen(course: VideoCourseActivity): CoursePayActivity {
        // tv_buy is only shown once the album has loaded, so the tap waits for it.
        waitFor { course.findViewById<View>(R.id.tv_buy).isShown }
        course.findViewById<View>(R.id.tv_buy).performClick()
        val intent = nextStarted(course, CoursePayActivity::class.java)
        return Robolectric.buildActivity(CoursePayActivity::class.java, intent).setup().get().also { pay ->
            waitFor { pay.findViewById<View>(R.id.rb_balance).isShown }
        }
    }

    private fun pay(screen: CoursePayActivity, method: Int) {
        screen.findViewById<RadioButton>(method).performClick()
        screen.findViewById<View>(R.id.bn_pay).performClick()
    }

    @Test
    fun learnerBuysAnAlbumWithAlipayAndItOpensUnlocked() {
        signIn()
        val screen = payScreen(course("104"))
        assertEquals("新品推广策划", screen.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("合计：¥299", screen.findViewById<TextView>(R.id.tv_total).text.toString())

        PayTask.setNextResult("9000", "")
        pay(screen, R.id.rb_alipay)

        // A successful payment starts VideoCourseActivity again for the same album, and building
        // it from that intent shows the unlocked state.
        val back = nextStarted(screen, VideoCourseActivity::class.java)
        assertEquals("104", back.getStringExtra(VideoCourseActivity.AlbumId))
        assertEquals("支付成功", latestToast())
        assertTrue(owns("album:104"))
        val unlocked = Robolectric.buildActivity(VideoCourseActivity::class.java, back).setup().get()
        // the album loaded: its 学习资料 tab names it as "lecturer:title"
        waitFor { unlocked.findText("赵老师:新品推广策划") != null }
        assertFalse(unlocked.findViewById<View>(R.id.tv_buy).isShown)
    }

    @Test
    fun aShortBalanceOnlyOffersRechargeAndACancelledAlipayBuysNothing() {
        signIn()
        val screen = payScreen(course("104"))
        val balance = screen.findViewById<RadioButton>(R.id.rb_balance)
        waitFor { balance.text.endsWith("（不足支付）") }
        // 120 on screen is the userBalance of 12000 in hundredths, below the album's 29900. The
        // option is therefore marked insufficient, and pay is disabled when it is picked.
        assertEquals("余额  120知识币（不足支付）", balance.text.toString())
        balance.performClick()
        assertFalse(screen.findViewById<View>(R.id.bn_pay).isEnabled)
        screen.findViewById<View>(R.id.bn_recharge).performClick()
        nextStarted(screen, AccountActivity::class.java)

        // No PayTask result is queued in this test, and the Alipay call ends in the cancel toast.
        // One unpaid order is left and nothing is granted.
        pay(screen, R.id.rb_alipay)
        waitFor { latestToast() == "已取消支付" }
        assertFalse(owns("album:104"))
        assertEquals(1, orders(0).size)
        assertEquals(12000, account()["userBalance"].asInt)
    }

    @Test
    fun theBalancePaysForAnAlbumItCovers() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        // Builds the pay screen straight from extras, without an album page; the price of 9900
        // uses the same hundredths as the balance.
        val intent = Intent(app, CoursePayActivity::class.java).putExtra("albumId", "103").putExtra("title", "管理者的一天")
            .putExtra("price", 9900).putExtra("mediaType", 1)
        val screen = Robolectric.buildActivity(CoursePayActivity::class.java, intent).setup().get()
        val balance = screen.findViewById<RadioButton>(R.id.rb_balance)
        waitFor { balance.text.toString() == "余额  120知识币" }
        pay(screen, R.id.rb_balance)

        assertEquals("103", nextStarted(screen, VideoCourseActivity::class.java).getStringExtra(VideoCourseActivity.AlbumId))
        assertTrue(owns("album:103"))
        // 12000 minus the 9900 price leaves 2100.
        assertEquals(2100, account()["userBalance"].asInt)
    }

    @Test
    fun weChatPayCompletesOnlyWithWeChatsAnswer() {
        signIn()
        val screen = payScreen(course("104"))
        pay(screen, R.id.rb_wx)
        // Choosing WeChat Pay only creates an unpaid order. Nothing is granted or started until
        // weChatPays() sends the server notice and the app's answer.
        waitFor { orders(0).isNotEmpty() }
        assertFalse(owns("album:104"))
        assertEquals(null, shadowOf(screen).nextStartedActivity)

        weChatPays()

        assertEquals("104", nextStarted(screen, VideoCourseActivity::class.java).getStringExtra(VideoCourseActivity.AlbumId))
        assertTrue(owns("album:104"))
        // The order now appears under status 3 (completed) at 29900, the ¥299 shown on the pay
        // screen.
        assertEquals(29900, orders(3).first()["totalFee"].asInt)
    }
}
