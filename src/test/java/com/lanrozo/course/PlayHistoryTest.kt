/*
 * Robolectric tests of the play-history screen. The main test first records activity through
 * backend calls, then opens PlayHistoryActivity and switches its ViewPager by index to check each
 * tab's first shown title. Tapping a course entry is checked through the intent it records, not by
 * running VideoCourseActivity. A second test posts progress for one lesson and expects its album
 * to be listed above the others.
 */
package com.lanrozo.course

import android.content.Intent
import androidx.viewpager.widget.ViewPager
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.lesson.activity.PlayHistoryActivity
import com.lanrozo.ui.lesson.activity.VideoCourseActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Robolectric

/** See my play history (courses, cases, short videos, book teaching). */
@Config(qualifiers = "w360dp-h800dp")
class PlayHistoryTest : AppUnderTest() {

    @Before
    fun media() = deviceMedia()

    private fun history(): PlayHistoryActivity {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(PlayHistoryActivity::class.java, Intent(app, PlayHistoryActivity::class.java)).setup().get()
    }

    @Test
    fun learnerSeesWhatWasPlayedInEachTabAndResumesACourse() {
        signIn()
        // played elsewhere in the app: a short video started, a book video half watched
        ask("yuzhilaiCourse/shortVideo/like/301", method = "POST", body = "{}")
        // Seeding happens before the activity is built, so the tabs' first load already includes
        // these records.
        ask("interpretBookVideo/progress/info", method = "POST", body = """{"videoId":"4011","progress":0.5}""")
        val activity = history()
        val root = activity.window.decorView
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)

        waitFor { "顾客沟通入门" in shownTexts(root) }
        assertEquals(true, "第2集  已观看40.00%/共2集" in shownTexts(root))

        // Tabs are addressed by position, 0 to 3; setting currentItem directly skips tab clicks,
        // and each waitFor gives that page time to load.
        pager.currentItem = 1
        waitFor { "老顾客流失怎么办" in shownTexts(root) }
        pager.currentItem = 2
        waitFor { "一分钟看懂商圈" in shownTexts(root) }
        pager.currentItem = 3
        waitFor { "《零售的本质》" in shownTexts(root) }

        pager.currentItem = 0
        waitFor { "顾客沟通入门" in shownTexts(root) }
        clickText(root, "顾客沟通入门")
        // nextStarted returns the intent the click recorded; the album id travels in the AlbumId
        // extra.
        assertEquals("102", nextStarted(activity, VideoCourseActivity::class.java).getStringExtra(VideoCourseActivity.AlbumId))
    }

    @Test
    fun watchingALessonPutsItsAlbumFirst() {
        signIn()
        // A progress of 0.25 is shown as 25.00% on the album's row, as the next assertion checks.
        ask("yuzhilaiCourse/course/playProgress", method = "POST", body = """{"courseId":"1041","courseProgress":0.25}""")
        val root = history().window.decorView
        waitFor { "新品推广策划" in shownTexts(root) }
        assertEquals(true, "第1集  已观看25.00%/共2集" in shownTexts(root))
        val titles = shownTexts(root)
        // indexOf gives layout order, so a smaller index means the album is shown higher in the
        // list.
        assert(titles.indexOf("新品推广策划") < titles.indexOf("顾客沟通入门"))
    }
}
