/*
 * Tests the 直播课 list reached from MainActivity's bottom navigation. liveCourses switches to the
 * Courses item and clicks the 直播课 tab inside CourseFragment. It then waits until the list in
 * LiveCourseFragment shows a known row. The first test checks the status label on each row, that
 * one column is left out, and that a free column on air opens its live room. The second test
 * checks which screen each other kind of row opens.
 */
package com.lanrozo.live

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.CourseFragment
import com.lanrozo.ui.LiveCourseFragment
import com.lanrozo.ui.LiveTopicActivity
import com.lanrozo.ui.live.action.LiveBrowseActivity
import com.lanrozo.ui.main.H5Activity
import com.lanrozo.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric

/** Browse the live courses (Main -> Courses -> 直播课) and open one. */
class LiveCourseTest : AppUnderTest() {

    private fun liveCourses(): Pair<MainActivity, RecyclerView> {
        signIn()
        audioService()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId goes through the same item-selected listener that a tap on the
        // Courses item would.
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_course
        // the home page stays laid out beside the Courses page and has a 直播课 entry of its own:
        // the tab is the one on the Courses page
        var tab: android.widget.TextView? = null
        waitFor { main.fragment<CourseFragment>()?.requireView()?.findText("直播课")?.also { tab = it } != null }
        tab!!.performClick()
        var list: RecyclerView? = null
        waitFor {
            // The list is looked up again on each check, because the fragment and its view may not
            // exist yet.
            list = main.fragment<LiveCourseFragment>()?.requireView()?.findViewById(R.id.rv)
            list?.row("门店运营公开课") != null
        }
        return main to list!!
    }

    @Test
    fun theListShowsTheColumnsOnSaleAndAFreeLiveColumnOpensItsLiveRoom() {
        val (main, list) = liveCourses()

        assertEquals("直播中", list.row("门店运营公开课")!!.findViewById<android.widget.TextView>(R.id.tv_reserve).text)
        assertEquals("看回放", list.row("年度美业峰会回放")!!.findViewById<android.widget.TextView>(R.id.tv_reserve).text)
        assertEquals("免费预约", list.row("本周时讯")!!.findViewById<android.widget.TextView>(R.id.tv_reserve).text)
        assertNull(list.row("旧版直播课"))

        list.row("门店运营公开课")!!.performClick()
        // The live room receives the live id as a string extra.
        assertEquals("201", nextStarted(main, LiveBrowseActivity::class.java).getStringExtra("liveId"))
    }

    @Test
    fun topicsOpenTheTopicAndOtherColumnsTheirPagesByStatusAndPurchase() {
        val (main, list) = liveCourses()

        list.row("皮肤管理进阶专题")!!.performClick()
        // A topic row opens LiveTopicActivity with its column id as an int extra, here 1.
        assertEquals(1, nextStarted(main, LiveTopicActivity::class.java).extras!!.getInt("topicColumnId"))
        // ended: the end page; upcoming: the description; a paid replay not bought: the description
        list.row("秋季特训营")!!.performClick()
        assertEquals("https://app.vendor.example/app_html/live/column6-end.html",
            nextStarted(main, H5Activity::class.java).getStringExtra("url"))
        list.row("本周时讯")!!.performClick()
        assertEquals("https://app.vendor.example/app_html/live/weekly.html",
            nextStarted(main, H5Activity::class.java).getStringExtra("url"))
        list.row("年度美业峰会回放")!!.performClick()
        assertEquals("https://app.vendor.example/app_html/live/column5.html",
            nextStarted(main, H5Activity::class.java).getStringExtra("url"))
    }
}
