/*
 * Opens the hot-knowledge player at a chosen short video and checks the play history and collect
 * list it changes on the server. ids() reads the records at a path as the signed-in user and keeps
 * their shortVideoId numbers in the order returned. The first test starts at 303, collects the
 * video in row 2 and opens its course from the title. The second starts at 302, where row 1 is
 * already selected, and uncollecting it leaves the collect list empty.
 */
package com.lanrozo.course

import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.lesson.activity.HotKnowledgeActivity
import com.lanrozo.ui.lesson.activity.VideoCourseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config

/** Watch hot-knowledge short videos (热点知识). */
@Config(qualifiers = "w360dp-h800dp")
class HotKnowledgeTest : AppUnderTest() {

    @Before
    fun media() = deviceMedia()

    private fun ids(path: String) = ask(path).asJsonObject["records"].asJsonArray.map { it.asJsonObject["shortVideoId"].asInt }

    @Test
    fun learnerWatchesTheChosenVideoCollectsItAndOpensItsCourse() {
        signIn()
        val activity = started(HotKnowledgeActivity::class.java) { HotKnowledgeActivity.launch(it, 303) }
        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        // At least three items must be loaded before a holder for row 2 can exist.
        waitFor { (rv.adapter?.itemCount ?: 0) >= 3 }

        // the tapped video plays at once: its view is counted and it heads the history
        waitFor { ids("yuzhilaiCourse/shortVideo/playHistory?pageNo=1&pageSize=10") == listOf(303) }

        var row: View? = null
        // The row's view is kept for both the collect tap and the title tap below.
        waitFor { rv.findViewHolderForAdapterPosition(2)?.itemView?.also { row = it } != null }
        val collect = row!!.findViewById<ImageButton>(R.id.collect)
        assertFalse(collect.isSelected)
        collect.performClick()
        waitFor { collect.isSelected }
        // One tap leaves two entries, so one of them was collected before this test began. The
        // second test relies on that same pre-collected entry.
        assertEquals(listOf(303, 302), ids("yuzhilaiCourse/shortVideo/collect"))

        // Tapping the title opens the course the video belongs to, here album 104.
        row!!.findViewById<View>(R.id.tv_title).performClick()
        assertEquals("104", nextStarted(activity, VideoCourseActivity::class.java).getStringExtra(VideoCourseActivity.AlbumId))
    }

    @Test
    fun collectingACollectedVideoUncollectsIt() {
        signIn()
        val activity = started(HotKnowledgeActivity::class.java) { HotKnowledgeActivity.launch(it, 302) }
        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        var row: View? = null
        waitFor { rv.findViewHolderForAdapterPosition(1)?.itemView?.also { row = it } != null }
        val collect = row!!.findViewById<ImageButton>(R.id.collect)
        // The selected state comes with the loaded data, so it is awaited before the tap that
        // clears it.
        waitFor { collect.isSelected }
        collect.performClick()
        waitFor { !collect.isSelected }
        assertEquals(emptyList<Int>(), ids("yuzhilaiCourse/shortVideo/collect"))
    }
}
