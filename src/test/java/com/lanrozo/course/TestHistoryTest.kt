/*
 * Robolectric tests of the test-history screen with its two tabs. The main test opens
 * TestHistoryActivity and taps items on the first tab. A test whose questions were saved opens an
 * H5 page. One whose questions were not saved only shows a toast. On the second tab, a course test
 * opens the score screen. The last test signs in as one user and launches the screen for another
 * user's id.
 */
package com.lanrozo.course

import android.content.Intent
import androidx.viewpager.widget.ViewPager
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.lesson.activity.TestScoreActivity
import com.lanrozo.ui.main.H5Activity
import com.lanrozo.ui.user.activity.TestHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** See my test history (live tests, course tests). */
@Config(qualifiers = "w360dp-h800dp")
class TestHistoryTest : AppUnderTest() {

    @Before
    fun media() = deviceMedia()

    @Test
    fun learnerReviewsALiveTestAndACourseTest() {
        signIn()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(TestHistoryActivity::class.java, Intent(app, TestHistoryActivity::class.java)).setup().get()
        val root = activity.window.decorView
        waitFor { "直播课随堂测试：门店引流" in shownTexts(root) }
        assertEquals(true, "80分" in shownTexts(root))

        clickText(root, "直播课随堂测试：门店引流")
        // nextStarted consumes the recorded intent, so the null check below sees only what the
        // second tap started.
        assertEquals(H5Activity::class.java.name, nextStarted(activity, H5Activity::class.java).component!!.className)
        clickText(root, "直播课随堂测试：顾客管理")
        // The second item must not start anything: the toast is its only reaction.
        assertEquals("测试题目未保存成功，无法查看详情", latestToast())
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        // Page 1 holds the course tests; its items load once the page is shown.
        activity.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        waitFor { "门店经营实战课" in shownTexts(root) }
        assertEquals(true, "50分" in shownTexts(root))
        clickText(root, "门店经营实战课")
        // The score screen gets its data through extras; -1 as the default makes a missing "right"
        // extra fail the assertion.
        assertEquals(1, nextStarted(activity, TestScoreActivity::class.java).getIntExtra("right", -1))
    }

    @Test
    fun theBackOfficeSeesACustomersHistory() {
        signIn("10002")
        // Signed in as 10002 while passing "10001" to launch, so the list shown must be that other
        // user's history.
        val activity = started(TestHistoryActivity::class.java) { TestHistoryActivity.launch(it, "10001") }
        waitFor { "直播课随堂测试：顾客管理" in shownTexts(activity.window.decorView) }
    }
}
