/*
 * Exercises the enrolment records screen reached from the me tab. myEntries opens it for a user,
 * and page finds the visible list fragment whose "status" argument matches, so each test reads one
 * tab's rendered text. The tests check the state labels and that tapping a row opens its order.
 * They check that pager positions 2 and 3 hold only status "2" and "-1", and that a user with no
 * records sees the empty-state text.
 */
package com.lanrozo.group

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.entry.MyEntryActivity
import com.lanrozo.ui.entry.fragment.MyEntryFragment
import com.lanrozo.ui.main.H5Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric

/** Track my lecture enrolments (报名记录) by their state. */
class MyEntryTest : AppUnderTest() {

    /**
     * Taps the enroll entry on the me tab and builds MyEntryActivity from the intent the main
     * screen started, so the screen runs with the extras the app put there. userId defaults to
     * "10001", and the empty-state test passes another.
     */
    private fun myEntries(userId: String = "10001"): MyEntryActivity {
        val main = meTab(R.id.tv_enroll, userId)
        tap(main.me(R.id.tv_enroll))
        return Robolectric.buildActivity(MyEntryActivity::class.java,
            nextStarted(main, MyEntryActivity::class.java)).setup().get()
    }

    /** The shown list of the tab whose status argument is [status]. */
    private fun MyEntryActivity.page(status: String): View? =
        supportFragmentManager.fragments.filterIsInstance<MyEntryFragment>()
            .firstOrNull { it.requireArguments().getString("status") == status }?.view?.takeIf { it.isShown }

    @Test
    fun enrolmentsShowTheirStateAndOpenTheirOrder() {
        val entries = myEntries()
        // The empty status string selects the all-records tab. The check needs both the fragment's
        // shown view and a loaded title before any assertion runs.
        waitFor { entries.page("")?.findText("门店管理策略班（广州站）") != null }
        val all = entries.page("")!!
        assertNotNull(all.findText("报名成功"))
        assertNotNull(all.findText("审核中"))
        assertNotNull(all.findText("报名失败"))
        assertNotNull(all.findText("拼团价："))
        assertNotNull(all.findText("￥99"))

        entries.tapText("顾客沟通策略班（上海站）")

        // Tapping a row is expected to start H5Activity with an order page URL that carries that
        // record's applyId, here 2.
        val h5 = nextStarted(entries, H5Activity::class.java)
        assertEquals("https://app.vendor.example/app_html/lecture/order.html?applyId=2", h5.getStringExtra("url"))
    }

    @Test
    fun eachTabHoldsOnlyItsState() {
        val entries = myEntries()
        // Setting currentItem moves the pager directly, without a tab tap. Position 2 is expected
        // to hold the fragment with status "2", and position 3 the one with "-1".
        entries.findViewById<ViewPager2>(R.id.view_pager).currentItem = 2
        waitFor { entries.page("2")?.findText("门店管理策略班（广州站）") != null }
        assertNull(entries.page("2")!!.findText("顾客沟通策略班（上海站）"))

        entries.findViewById<ViewPager2>(R.id.view_pager).currentItem = 3
        waitFor { entries.page("-1")?.findText("产品销售策略班（成都站）") != null }
        assertNull(entries.page("-1")!!.findText("门店管理策略班（广州站）"))
    }

    @Test
    fun noEnrolmentsShowsTheEmptyState() {
        val entries = myEntries("20004")
        waitFor { entries.page("")?.findText("暂无数据") != null }
    }
}
