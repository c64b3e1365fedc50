/*
 * home signs in, starts MainActivity into main and waits for the indicator to show the home title.
 * homeTab looks up MainFragment afresh on each read. page polls that fragment's child fragments
 * until one of the given class has a view. subTab taps a title in the indicator and returns that
 * page, so each test works on the live view of one sub-tab. home must run first, because main is
 * lateinit and the other helpers read it.
 */
package com.lanrozo.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.lesson.LectureFragment
import com.lanrozo.ui.lesson.OfflineCourseFragment
import com.lanrozo.ui.lesson.activity.VideoCourseActivity
import com.lanrozo.ui.lesson.fragment.PositionFragment
import com.lanrozo.ui.main.H5Activity
import com.lanrozo.ui.main.MainActivity
import com.lanrozo.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Jobs 17, 18 and 19: the home sub-tabs 职位专区, 线下课程 and 策略班报名. */
class HomeTabsTest : AppUnderTest() {

    /**
     * Assigned only by home(). Reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    /**
     * As a getter it searches the current fragments on every read. first throws if MainFragment is
     * absent.
     */
    private val homeTab get() = main.supportFragmentManager.fragments.first { it is MainFragment }

    private fun home() {
        signIn()
        main = startMain()
        waitFor { main.findViewById<View>(R.id.indicator)?.shownText("首页") != null }
    }

    /** The view of the sub-tab page of this class, once the home tab shows it. */
    private fun page(type: Class<out Fragment>): View {
        var page: View? = null
        waitFor {
            // Only the home tab's child fragments are searched. A page counts as found once its
            // view exists.
            page = homeTab.childFragmentManager.fragments.firstOrNull { type.isInstance(it) }?.view
            page != null
        }
        return page!!
    }

    private fun subTab(title: String, type: Class<out Fragment>): View {
        main.findViewById<View>(R.id.indicator).tapText(title)
        return page(type)
    }

    @Test
    fun positionZoneListsTheAlbumsOfTheChosenPosition() {
        home()
        val zone = subTab("职位专区", PositionFragment::class.java)
        // The right list holds the albums of the position chosen on the left, and it is awaited
        // before the left list is read.
        val right = zone.findViewById<View>(R.id.rv_right)
        waitFor { right.shownText("门店经营实战课") != null }
        val left = zone.findViewById<View>(R.id.rv_left).shownTexts()
        assertTrue(left.toString(), left.containsAll(listOf("店长", "顾问")))

        // Choosing another position replaces the right list, so the first position's album must be
        // gone.
        zone.findViewById<View>(R.id.rv_left).tapText("顾问")
        waitFor { right.shownText("顾客沟通入门") != null }
        assertFalse(right.shownTexts().contains("门店经营实战课"))
        right.tapText("顾客沟通入门")
        assertEquals("102", nextStarted(main, VideoCourseActivity::class.java).getStringExtra(VideoCourseActivity.AlbumId))
    }

    @Test
    fun offlineCourseOpensItsSignUpPage() {
        home()
        val courses = subTab("线下课程", OfflineCourseFragment::class.java)
        waitFor { courses.shownText("新店开业辅导（广州站）") != null }

        courses.tapText("顾问成交训练营（杭州站）")
        val page = nextStarted(main, H5Activity::class.java)
        // The tapped course opens H5Activity with a detail URL that carries its trainingId, here
        // 2.
        assertEquals("https://app.vendor.example/app_html/training/detail.html?trainingId=2", page.getStringExtra("url"))
    }

    @Test
    fun homeLectureMoreSwitchesToTheLecturesWhichOpenTheirPage() {
        home()
        val feed = { main.findViewById<View>(R.id.nsv) }
        waitFor { feed()?.shownText("精彩讲座") != null }
        (feed().shownText("精彩讲座")!!.parent as View).tapText("查看更多")

        // The more link under the lectures heading switches the home pager to index 3, where the
        // lecture page sits.
        waitFor { homeTab.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem == 3 }
        val lectures = page(LectureFragment::class.java)
        waitFor { lectures.shownText("会员增长策略班（第五期）") != null }
        // A lecture row shows the sign-up label, while tapping the title opens the lecture's
        // detail page.
        assertTrue(lectures.shownTexts().contains("去报名"))
        lectures.tapText("会员增长策略班（第五期）")
        val page = nextStarted(main, H5Activity::class.java)
        assertEquals("https://app.vendor.example/app_html/lecture/detail.html?lectureId=12", page.getStringExtra("url"))
    }
}
