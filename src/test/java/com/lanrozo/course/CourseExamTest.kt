/*
 * Runs the after-course test of album 101 from its video course screen. It checks both the score
 * handed to the score screen and the record the server keeps. startTest() switches to the fourth
 * pager page, taps its start button and builds the test screen from the recorded intent. choose()
 * taps an option row by adapter position. Each test answers both questions and submits on the
 * second, then expects the test screen to finish. It polls the server history until it holds two
 * entries before reading index 0.
 */
package com.lanrozo.course

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.lesson.activity.CourseTestActivity
import com.lanrozo.ui.lesson.activity.TestScoreActivity
import com.lanrozo.ui.lesson.activity.VideoCourseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Robolectric

/** Take a course test and see the score. */
@Config(qualifiers = "w360dp-h800dp")
class CourseExamTest : AppUnderTest() {

    @Before
    fun media() = deviceMedia()

    /** The album's 课后测试 tab, then its start button: the test screen the app opens. */
    private fun startTest(albumId: String): CourseTestActivity {
        signIn()
        val album = started(VideoCourseActivity::class.java) { VideoCourseActivity.launch(it, albumId) }
        val pager = album.findViewById<ViewPager2>(R.id.view_pager)
        // Waiting for all four pages keeps currentItem = 3 from being set before the adapter has
        // them.
        waitFor { (pager.adapter?.itemCount ?: 0) == 4 }
        pager.currentItem = 3
        // The button sits in the fourth page's content, which is only laid out after the switch,
        // so it may be missing at first; hence the safe call before isShown.
        waitFor { album.findViewById<View>(R.id.bn_test)?.isShown == true }
        album.findViewById<View>(R.id.bn_test).performClick()
        val intent = nextStarted(album, CourseTestActivity::class.java)
        return Robolectric.buildActivity(CourseTestActivity::class.java, intent).setup().get()
    }

    private fun choose(test: CourseTestActivity, option: Int) {
        val rv = test.findViewById<RecyclerView>(R.id.rv)
        // Option rows bind only after the question has loaded, so the holder is awaited before the
        // click.
        waitFor { rv.findViewHolderForAdapterPosition(option) != null }
        rv.findViewHolderForAdapterPosition(option)!!.itemView.performClick()
    }

    @Test
    fun answeringEveryQuestionRightScoresHundredAndIsKept() {
        val test = startTest("101")
        val question = test.findViewById<TextView>(R.id.tv_question)
        assertEquals("门店选址首先要考虑的是？", question.text.toString())
        assertEquals("【单选题】", test.findViewById<TextView>(R.id.tv_type).text.toString())

        // Option 0 answers question 1 rightly and option 1 answers question 2 rightly. Picking 0
        // then 1 gives right = 2 and score 100. The other test picks 1 then 1, which gives right =
        // 1 and score 50, so each right answer is worth 50.
        choose(test, 0)
        waitFor { question.text == "会员复购只靠打折就能提升。" }
        assertEquals("2/2", test.findViewById<TextView>(R.id.tv_progress).text.toString())
        choose(test, 1)
        // On the last question the confirm button reads 提交 and submits instead of moving on.
        val submit = test.findViewById<TextView>(R.id.tv_sure)
        assertEquals("提交", submit.text.toString())
        submit.performClick()

        val score = nextStarted(test, TestScoreActivity::class.java)
        assertEquals(2, score.getIntExtra("right", -1))
        assertTrue(test.isFinishing)
        // The history is written after the screen closes, so the count is polled. The entry at
        // index 0 is then checked for this submission's score and album.
        waitFor { ask("yuzhilaiCourse/test/history").asJsonArray.size() == 2 }
        val kept = ask("yuzhilaiCourse/test/history").asJsonArray[0].asJsonObject
        assertEquals(100, kept["exerciseScore"].asInt)
        assertEquals("101", kept["albumId"].asString)
    }

    @Test
    fun aWrongAnswerCountsNothing() {
        val test = startTest("101")
        choose(test, 1)
        waitFor { test.findViewById<TextView>(R.id.tv_question).text == "会员复购只靠打折就能提升。" }
        choose(test, 1)
        test.findViewById<View>(R.id.tv_sure).performClick()

        assertEquals(1, nextStarted(test, TestScoreActivity::class.java).getIntExtra("right", -1))
        waitFor { ask("yuzhilaiCourse/test/history").asJsonArray.size() == 2 }
        assertEquals(50, ask("yuzhilaiCourse/test/history").asJsonArray[0].asJsonObject["exerciseScore"].asInt)
    }
}
