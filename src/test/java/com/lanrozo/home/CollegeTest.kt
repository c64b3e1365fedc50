/*
 * Checks the course colleges from two entry points: the main screen's courses tab and the college
 * screen opened from a home entry. shownCollege searches fragments at any nesting depth for a
 * CollegeFragment whose view shows a given title, so the tests find the visible college without
 * knowing how it is nested. Each college must list only its own albums. A guest who taps an album
 * is sent to login.
 */
package com.lanrozo.home

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.CollegeFragment
import com.lanrozo.ui.LoginInActivity
import com.lanrozo.ui.lesson.activity.CollegeCourseActivity
import com.lanrozo.ui.lesson.activity.VideoCourseActivity
import com.lanrozo.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric

/** Online courses by college. */
class CollegeTest : AppUnderTest() {

    /** The album list of the college page the screen shows, once it has loaded. */
    private fun shownCollege(activity: FragmentActivity, loaded: String): View {
        var list: View? = null
        // The lambda stores its match in list, so the view found by the last successful check is
        // returned.
        waitFor {
            list = allFragments(activity).filterIsInstance<CollegeFragment>()
                .mapNotNull { it.view }.firstOrNull { it.shownText(loaded) != null }
            list != null
        }
        return list!!
    }

    /**
     * Collects fragments level by level, each level being the child fragments of the one above.
     * The sequence ends when a level is empty, because ifEmpty turns it into null.
     */
    private fun allFragments(activity: FragmentActivity) =
        generateSequence(activity.supportFragmentManager.fragments) { level -> level.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
            .flatten().toList()

    @Test
    fun coursesTabListsTheSkillCollegeAndOpensAnAlbum() {
        signIn()
        val main = startMain()
        tap(main.findViewById(R.id.navigation_course))

        val skill = shownCollege(main, "门店经营实战课")
        // The other college's album must not appear in this list.
        assertFalse(skill.shownTexts().contains("新品推广策划"))
        skill.tapText("门店经营实战课")
        assertEquals("101", nextStarted(main, VideoCourseActivity::class.java).getStringExtra(VideoCourseActivity.AlbumId))
    }

    @Test
    fun homeCollegeEntryOpensThatCollegeAndGuestsAreSentToLogin() {
        signIn()
        val main = startMain()
        waitFor { main.findViewById<View>(R.id.tv_market)?.isShown == true }
        tap(main.findViewById(R.id.tv_market))
        val intent = nextStarted(main, CollegeCourseActivity::class.java)

        val college = Robolectric.buildActivity(CollegeCourseActivity::class.java, intent).setup().get()
        val market = shownCollege(college, "新品推广策划")
        assertFalse(market.shownTexts().contains("门店经营实战课"))

        // Clearing the session before the tap turns the user into a guest, so the album opens
        // login instead of the course.
        unnamed.UserPrefs.clearUserSession()
        market.tapText("新品推广策划")
        nextStarted(college, LoginInActivity::class.java)
    }
}
