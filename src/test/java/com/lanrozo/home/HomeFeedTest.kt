/*
 * Checks the home feed of MainActivity. home starts main and waits until the latest and case
 * sections show. The tests then read each section's texts, tap albums, and open and close the
 * consultant list. They also check that the course badge shows once per stored badge version.
 * homeBadge reaches into the BottomNavigationView's child layout, so it depends on that internal
 * structure.
 */
package com.lanrozo.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.lesson.ConsultantFragment
import com.lanrozo.ui.lesson.activity.AudioListActivity
import com.lanrozo.ui.lesson.activity.VideoCourseActivity
import com.lanrozo.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.UserPrefs

/** The home feed (首页). */
class HomeFeedTest : AppUnderTest() {

    private fun home(): MainActivity {
        val main = startMain()
        // Both sections must be shown before any test reads them.
        waitFor { main.findViewById<View>(R.id.bg_new)?.isShown == true && main.findViewById<View>(R.id.bg_case).isShown }
        return main
    }

    /** The dot MainActivity puts on the Home item of the bottom bar. */
    private fun homeBadge(main: MainActivity): View {
        // The navigation view's first child holds the items, and its first child is the Home item.
        // The badge is taken as that item's last child.
        val item = (main.findViewById<BottomNavigationView>(R.id.navigation).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        return item.getChildAt(item.childCount - 1)
    }

    @Test
    fun homeShowsTheFeedAndAnAlbumOpensItsCourse() {
        signIn()
        val main = home()

        val latest = main.findViewById<View>(R.id.bg_new).shownTexts()
        assertTrue(latest.toString(), latest.containsAll(listOf("新品推广策划", "管理者的一天", "门店经营实战课")))
        // This album is listed elsewhere, so its absence shows the section filters what it
        // displays.
        assertFalse(latest.contains("顾客沟通入门"))
        assertTrue(main.findViewById<View>(R.id.bg_case).shownTexts().contains("新店三个月扭亏"))
        assertTrue(main.findViewById<View>(R.id.bg_consultant).shownTexts().contains("周专家"))
        assertTrue(main.findViewById<View>(R.id.ll_show).shownTexts().contains("门店经营实战课"))
        waitFor { main.findViewById<View>(R.id.nsv).shownText("门店盈利策略班（第十二期）") != null }

        main.findViewById<View>(R.id.bg_new).tapText("新品推广策划")
        assertEquals("104", nextStarted(main, VideoCourseActivity::class.java).getStringExtra(VideoCourseActivity.AlbumId))
        main.findViewById<View>(R.id.bg_new).tapText("管理者的一天")
        // Video and audio albums open different screens. The audio screen takes its id under the
        // full package-qualified extra key.
        assertEquals("103", nextStarted(main, AudioListActivity::class.java).getStringExtra("com.lanrozo.album_id"))

        // the consultants' 查看更多 opens 专家咨询 over the feed; back returns to the feed
        tap(main.findViewById(R.id.v_more_consultant))
        val consultants = main.supportFragmentManager.fragments.filterIsInstance<ConsultantFragment>().single()
        waitFor { consultants.requireView().shownText("吴专家") != null }
        // Back must remove the consultant fragment, not finish main. Idling the main looper runs
        // the pending removal before the checks.
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(consultants.isAdded)
        assertFalse(main.isFinishing)
    }

    @Test
    fun courseBadgeShowsOncePerBadgeVersion() {
        signIn()
        val first = home()
        waitFor { homeBadge(first).isShown }
        // Showing the badge stores the current badge version in UserPrefs.
        assertEquals("2024-05-01", UserPrefs.badgeVersion)

        // The second start finds the stored version already current, so the badge stays hidden.
        val second = home()
        assertFalse(homeBadge(second).isShown)
    }
}
