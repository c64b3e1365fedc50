/*
 * Robolectric tests of the video course album screen, started through VideoCourseActivity.launch.
 * Results are read from the UI and, where they are persisted, from the backend through ask. The
 * page count of the ViewPager2 tells which sections an album offers. Playback time is simulated by
 * advancing the main looper's clock, and the progress saved when leaving is read back from the
 * album endpoint. Further tests cover a locked album, whose later episodes refuse to play, and an
 * unknown album id, which shows the retry state.
 */
package com.lanrozo.course

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.lesson.activity.VideoCourseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import xyz.doikki.videoplayer.player.VideoView
import java.time.Duration

/** Watch a video course album (study material, episodes, favourite). */
@Config(qualifiers = "w360dp-h800dp")
class VideoCourseTest : AppUnderTest() {

    @Before
    fun media() = deviceMedia()

    /**
     * started runs the launch helper and returns the activity it opened.
     */
    private fun open(albumId: String) =
        started(VideoCourseActivity::class.java) { VideoCourseActivity.launch(it, albumId) }

    /**
     * Reads the saved progress of the course at index [course] from the backend, not from the
     * screen, so it reflects only what was actually stored.
     */
    private fun progressOf(albumId: String, course: Int) =
        ask("yuzhilaiCourse/album/$albumId").asJsonObject["courseList"].asJsonArray[course].asJsonObject["coursePlayProgress"].asDouble

    /**
     * 0 while the pager has no adapter yet, so waitFor can poll it before the album loads.
     */
    private fun pages(activity: VideoCourseActivity) =
        activity.findViewById<ViewPager2>(R.id.view_pager).adapter?.itemCount ?: 0

    @Test
    fun memberWatchesTheAlbumAndCollectsIt() {
        signIn()
        val activity = open("101")
        waitFor { "王老师:门店经营实战课" in shownTexts(activity.window.decorView) }
        // a card member: materials, episodes, notes and the after-class test
        assertEquals(4, pages(activity))

        // The start button plays the first lesson, whose title then replaces the album's in
        // tv_title.
        activity.findViewById<View>(R.id.ib_start).performClick()
        waitFor { activity.findViewById<TextView>(R.id.tv_title).text == "第一讲 门店选址" }

        val collect = activity.findViewById<android.widget.ImageButton>(R.id.ib_collect)
        collect.performClick()
        // The collected state is visible only through the drawable, so its source resource id is
        // compared.
        waitFor { shadowOf(collect.drawable).createdFromResId == R.drawable.ic_collected }
        // The backend's collection must be exactly these two album ids, in this order.
        assertEquals(listOf("101", "102"), ask("yuzhilaiCourse/album/collect").asJsonObject["records"].asJsonArray.map { it.asJsonObject["albumId"].asString })
    }

    @Test
    fun leavingAfterWatchingAWhileKeepsTheLessonsProgress() {
        signIn()
        onWifi()
        val activity = open("101")
        waitFor { pages(activity) == 4 }
        // the lesson picked from 课程选集, which shows the rate played while it stays open
        activity.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        var episodes: RecyclerView? = null
        // Polls until the episodes list exists and has bound its first row, since the page creates
        // it lazily.
        waitFor { episodes = activity.findViewById(R.id.rv_course); episodes?.findViewHolderForAdapterPosition(0) != null }
        episodes!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val video = activity.findViewById<VideoView>(R.id.video_view)
        waitFor { video.currentPlayState == VideoView.STATE_PLAYING }

        // ninety seconds of the ten-minute lesson, then back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))
        // Leaving triggers the progress save; the backend is then polled because the save
        // completes asynchronously.
        activity.onBackPressed()

        waitFor { progressOf("101", 0) > 0.0 }
        // Ninety seconds of a ten-minute lesson is 90 / 600 = 0.15, allowed to differ by 0.001.
        assertEquals(0.15, progressOf("101", 0), 0.001)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutAccessOnlyTheFirstEpisodePlaysAndTheAlbumIsForSale() {
        signIn()
        val activity = open("104")
        // This album opens with 3 pages rather than the member's 4.
        waitFor { pages(activity) == 3 }
        assertEquals("¥299 购买课程", activity.findViewById<TextView>(R.id.tv_buy).text.toString())

        activity.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        var episodes: RecyclerView? = null
        // Row 1 is needed below, so the wait covers both the item count and a bound view holder
        // for that position.
        waitFor {
            episodes = activity.findViewById(R.id.rv_course)
            (episodes?.adapter?.itemCount ?: 0) >= 2 && episodes!!.findViewHolderForAdapterPosition(1) != null
        }
        // A locked episode only raises a toast asking to buy; the free first episode then plays
        // and sets the title.
        episodes!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("请购买后学习", latestToast())

        episodes!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { activity.findViewById<TextView>(R.id.tv_title).text == "第一讲 找准人群" }
    }

    @Test
    fun anAlbumThatCannotBeLoadedOffersToRetry() {
        signIn()
        // An album id the backend cannot load leaves the screen in its error state, with the back
        // button still shown.
        val activity = open("999")
        waitFor { "网络出小差了，请检测后重试" in shownTexts(activity.window.decorView) }
        assertTrue(activity.findViewById<View>(R.id.ib_back).isShown)
    }
}
