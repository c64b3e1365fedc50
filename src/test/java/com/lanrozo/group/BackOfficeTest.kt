/*
 * Covers the agent back office, PersonalBackActivity, opened from the Me tab as user 20001 and
 * built from the intent the main screen started. Its ViewPager holds pages for invited users,
 * orders and monthly statistics. page<T>() finds each page's view by fragment type, and popup()
 * reads the filter popup shown last. Filters are opened from tabs, filled in the popup and applied
 * with tv_sure, and results are awaited on screen. waitForAnswers(asked) is used where a filter
 * sends requests whose answers must arrive before the next step.
 */
package com.lanrozo.group

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.user.activity.PersonalBackActivity
import com.lanrozo.ui.user.activity.UserInformationActivity
import com.lanrozo.ui.user.fragment.OrderBackFragment
import com.lanrozo.ui.user.fragment.StatisticsFragment
import com.lanrozo.ui.user.fragment.UserBackFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The agent's back office: the users they invited, those users' orders and the month's commission. */
class BackOfficeTest : AppUnderTest() {

    /**
     * The activity is built from the intent the tap started, so the back office receives the same
     * extras the main screen passed.
     */
    private fun backOffice(): PersonalBackActivity {
        val main = meTab(R.id.tv_back, "20001")
        tap(main.me(R.id.tv_back))
        return Robolectric.buildActivity(PersonalBackActivity::class.java,
            nextStarted(main, PersonalBackActivity::class.java)).setup().get()
    }

    /**
     * Returns null until the pager has created the page and inflated its view. Callers therefore
     * wait on it before using !!.
     */
    private inline fun <reified T : Fragment> PersonalBackActivity.page(): View? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.view

    /** The content of the popup showing last (the filters under the tabs). */
    private fun popup(): View = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

    @Test
    fun theAgentSeesWhomTheyInvitedAndOpensOne() {
        val back = backOffice()
        waitFor { back.page<UserBackFragment>()?.findText("张店长") != null }
        assertNotNull(back.page<UserBackFragment>()!!.findText("13700000002"))

        tap(back.page<UserBackFragment>()!!.findText("张店长")!!)

        val info = nextStarted(back, UserInformationActivity::class.java)
        // The tapped row passes the invited user's id and phone on to UserInformationActivity.
        assertEquals("20003", info.getStringExtra("userId"))
        assertEquals("13700000003", info.getStringExtra("userTel"))
    }

    @Test
    fun invitedUsersAreFilteredByPhoneAndByDate() {
        val back = backOffice()
        waitFor { back.page<UserBackFragment>()?.findText("张店长") != null }

        tap(back.page<UserBackFragment>()!!.findViewById(R.id.tab3))
        popup().findViewById<EditText>(R.id.et_phone).setText("13700000002")
        // The time is taken before the request, so waitForAnswers can wait for every answer sent
        // after that moment.
        val asked = System.currentTimeMillis()
        tap(popup().findViewById(R.id.tv_sure))
        waitFor { back.page<UserBackFragment>()!!.findText("张店长") == null }
        assertNotNull(back.page<UserBackFragment>()!!.findText("李美容"))
        // the short list loads its next page too; that answer is let in before the next filter
        waitForAnswers(asked)

        // 2024-03-10 to 2024-03-31, no phone: only the one invited on the 20th
        tap(back.page<UserBackFragment>()!!.findViewById(R.id.tab3))
        // Clearing the phone leaves the next search filtered by date alone.
        popup().findViewById<EditText>(R.id.et_phone).setText("")
        tap(popup().findViewById(R.id.tv_start))
        // The date picker is the last DialogFragment added to the activity.
        val dates = back.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        shown(dates)
        // Pickers are set by position. Years count from 2017, so 2024 is 7. Months and days are
        // zero-based, so month 2 with day 9 is 10 March and day 30 is 31 March, as the start
        // field's text 2024-3-10 confirms.
        for ((id, value) in listOf(R.id.rv_start_year to 2024 - 2017, R.id.rv_start_month to 2, R.id.rv_start_day to 9,
                R.id.rv_end_year to 2024 - 2017, R.id.rv_end_month to 2, R.id.rv_end_day to 30)) {
            settle(dates.requireView().findViewById(id), value)
        }
        tap(dates.requireView().findViewById(R.id.tv_sure))
        assertEquals("2024-3-10", popup().findViewById<TextView>(R.id.tv_start).text.toString())
        tap(popup().findViewById(R.id.tv_sure))

        waitFor { back.page<UserBackFragment>()!!.findText("张店长") != null }
        // Only one invited user falls inside the range, so the other row is gone.
        assertNull(back.page<UserBackFragment>()!!.findText("李美容"))
    }

    @Test
    fun ordersAreFilteredByKind() {
        val back = backOffice()
        // Page 1 of the pager is the orders page.
        back.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        waitFor { back.page<OrderBackFragment>()?.findText("1个订单") != null }
        // a card kind chosen among the card orders doesn't narrow the other kinds
        val asked = System.currentTimeMillis()
        // tab2 offers the card kinds. The answer to this choice is awaited so it can't land on top
        // of the next filter's result.
        tap(back.page<OrderBackFragment>()!!.findViewById(R.id.tab2))
        tap(popup().findText("技能卡会员")!!)
        waitForAnswers(asked)

        tap(back.page<OrderBackFragment>()!!.findViewById(R.id.tab1))
        tap(popup().findText("直播订单")!!)

        // Two orders show, both live courses, so the card kind picked earlier did not narrow this
        // kind.
        waitFor { back.page<OrderBackFragment>()!!.findText("2个订单") != null }
        assertNotNull(back.page<OrderBackFragment>()!!.findText("门店增长直播课"))
        assertNotNull(back.page<OrderBackFragment>()!!.findText("皮肤管理直播课"))
    }

    @Test
    fun theMonthShowsItsSalesAndCommission() {
        val back = backOffice()
        // Page 2 of the pager is the monthly statistics.
        back.findViewById<ViewPager>(R.id.viewPager).currentItem = 2
        val statistics = back.supportFragmentManager.fragments.filterIsInstance<StatisticsFragment>().single()
        // A non-empty total shows the first month has loaded before another month is picked.
        waitFor { statistics.view?.findViewById<TextView>(R.id.tv_total)?.text?.isNotEmpty() == true }

        tap(statistics.requireView().findViewById(R.id.tv_time))
        // The month picker is a child of the statistics fragment rather than of the activity.
        val months = statistics.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        shown(months)
        // Position 7 is 2024 and position 2 is March, which gives the 2024年3月 label checked below.
        settle(months.requireView().findViewById(R.id.rv_year), 2024 - 2017)
        settle(months.requireView().findViewById(R.id.rv_month), 2)
        tap(months.requireView().findViewById(R.id.tv_sure))

        // For that month the total reads ￥498 and the order figure ￥49.8, one tenth of it, and the
        // no-data hint stays hidden.
        waitFor { statistics.requireView().findViewById<TextView>(R.id.tv_total).text.toString() == "￥498" }
        assertEquals("2024年3月", statistics.requireView().findViewById<TextView>(R.id.tv_time).text.toString())
        assertEquals("￥49.8", statistics.requireView().findViewById<TextView>(R.id.tv_order).text.toString())
        assertEquals(View.GONE, statistics.requireView().findViewById<View>(R.id.tv_no_data).visibility)
    }
}
