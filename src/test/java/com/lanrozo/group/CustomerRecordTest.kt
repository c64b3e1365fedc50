/*
 * Robolectric tests of an agent viewing one invited user's record. The record helper runs the
 * navigation chain Main, back office, invited user, and builds each recorded intent into a real
 * activity. From the record screen, each test opens one section: card orders, book orders,
 * learning history or monthly spending. The last test opens a record directly for a user the agent
 * did not invite and expects a refusal toast.
 */
package com.lanrozo.group

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.user.activity.ConsumptionStatisticsActivity
import com.lanrozo.ui.user.activity.OrderTypesActivity
import com.lanrozo.ui.user.activity.PersonalBackActivity
import com.lanrozo.ui.user.activity.UserHistoryActivity
import com.lanrozo.ui.user.activity.UserInformationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The agent inspects one invited user's record: orders by kind, learning, spending. */
class CustomerRecordTest : AppUnderTest() {

    /** Me, my back office, then 李美容 in the list of the users I invited. */
    private fun record(): UserInformationActivity {
        // User 20001 is the agent whose back office lists the invited user.
        val main = meTab(R.id.tv_back, "20001")
        tap(main.me(R.id.tv_back))
        val back = Robolectric.buildActivity(PersonalBackActivity::class.java,
            nextStarted(main, PersonalBackActivity::class.java)).setup().get()
        // The invited list loads asynchronously, so the name is awaited before tapping.
        waitFor { back.findText("李美容") != null }
        back.tapText("李美容")
        return Robolectric.buildActivity(UserInformationActivity::class.java,
            nextStarted(back, UserInformationActivity::class.java)).setup().get()
    }

    @Test
    fun cardOrdersAndLearningOfTheUser() {
        val info = record()
        assertNotNull(info.findText("李美容"))

        tap(info.findViewById(R.id.tv_order_card))
        val cards = Robolectric.buildActivity(OrderTypesActivity::class.java,
            nextStarted(info, OrderTypesActivity::class.java)).setup().get()
        // Both the heading and an order row are awaited; an order is a single TextView with
        // newline-separated fields.
        waitFor { cards.findText("年卡订单") != null && cards.window.decorView.shownTexts().any { it.startsWith("用户账号：13700000002") } }
        // single() also checks that exactly one card order is listed.
        val card = cards.window.decorView.shownTexts().single { it.startsWith("用户账号") }
        assertEquals("用户账号：13700000002\n会员类型：技能年卡\n消费金额：399元\n支付方式：微信\n" +
                "开始时间：2024-03-05 14:01:00\n到期时间：2025-03-05 14:01:00", card)

        tap(info.findViewById(R.id.tv_user_history))
        val history = Robolectric.buildActivity(UserHistoryActivity::class.java,
            nextStarted(info, UserHistoryActivity::class.java)).setup().get()
        waitFor { history.findText("顾客沟通技巧") != null }
        assertNotNull(history.findText("皮肤管理基础"))
    }

    @Test
    fun aKindWithoutOrdersShowsNoData() {
        val info = record()
        // This order kind has no orders, so the list must end in its no-data text.
        tap(info.findViewById(R.id.tv_order_book))
        val books = Robolectric.buildActivity(OrderTypesActivity::class.java,
            nextStarted(info, OrderTypesActivity::class.java)).setup().get()
        // First wait for the list and heading, then separately for the empty state, so the
        // no-order check runs after loading finishes.
        waitFor { books.findViewById<View>(R.id.rv).let { it.isShown && books.findText("书籍订单") != null } }
        waitFor { books.window.decorView.shownTexts().none { it.startsWith("用户账号") } && books.findText("暂无数据") != null }
    }

    @Test
    fun theSpendingOfAChosenMonth() {
        val info = record()
        tap(info.findViewById(R.id.tv_consumption_statistics))
        val spending = Robolectric.buildActivity(ConsumptionStatisticsActivity::class.java,
            nextStarted(info, ConsumptionStatisticsActivity::class.java)).setup().get()
        // The default month has no spending, which is shown as ￥0.
        waitFor { spending.findViewById<TextView>(R.id.tv_total).text.toString() == "￥0" }

        tap(spending.findViewById(R.id.tv_time))
        // The time button opens a month picker, which must be the only DialogFragment on the
        // screen.
        val months = spending.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        // shown waits for the picker's window and runs its posted work, so both wheels exist and
        // are filled before they are turned.
        shown(months)
        // Year positions count from 2017, so 2024 - 2017 = 7 picks 2024; month position 3 is the
        // fourth month, matching the label checked below.
        settle(months.requireView().findViewById(R.id.rv_year), 2024 - 2017)
        settle(months.requireView().findViewById(R.id.rv_month), 3)
        tap(months.requireView().findViewById(R.id.tv_sure))

        // For the chosen month the total becomes ￥49 while the order amount stays ￥0.
        waitFor { spending.findViewById<TextView>(R.id.tv_total).text.toString() == "￥49" }
        assertEquals("2024年4月", spending.findViewById<TextView>(R.id.tv_time).text.toString())
        assertEquals("￥0", spending.findViewById<TextView>(R.id.tv_order).text.toString())
    }

    @Test
    fun aUserTheAgentDidNotInviteIsRefused() {
        // The agent opens the history of user 10001, whom it did not invite; the screen must
        // refuse with a toast.
        signIn("20001")
        val history = Robolectric.buildActivity(UserHistoryActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), UserHistoryActivity::class.java).putExtra("userId", "10001")).setup().get()
        waitFor { latestToast() == "无权查看该用户" }
    }
}
