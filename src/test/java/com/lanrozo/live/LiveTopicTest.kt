/*
 * Tests LiveTopicActivity and its 目录 tab for a bought topic (column 1) and one not bought (column
 * 7). catalogue opens the topic by column id, switches to the catalogue and waits for the first
 * chapter of either topic to show. rows takes the first RecyclerView found in the fragment's
 * views. The tests click lessons and check what follows: a confirm dialog and then the live room,
 * the room directly, a toast, or nothing. learnStatus reads back from the server whether a play
 * was recorded.
 */
package com.lanrozo.live

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.LiveTopic2ndFragment
import com.lanrozo.ui.LiveTopicActivity
import com.lanrozo.ui.live.action.LiveBrowseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import splitties.intents.intent

/** A live topic (专题) and its catalogue. */
class LiveTopicTest : AppUnderTest() {

    /** The topic screen as the home topic header opens it, switched to its 目录 tab. */
    private fun catalogue(columnId: Int): Pair<LiveTopicActivity, LiveTopic2ndFragment> {
        signIn()
        audioService()
        // The column id is written into the intent through the spec that the intent builder hands
        // to the lambda.
        val intent = LiveTopicActivity.intent { _, spec -> spec.topicColumnId = columnId }
        val topic = Robolectric.buildActivity(LiveTopicActivity::class.java, intent).setup().get()
        waitFor { topic.findText("目录") != null }
        topic.findText("目录")!!.performClick()
        var page: LiveTopic2ndFragment? = null
        waitFor {
            page = topic.fragment<LiveTopic2ndFragment>()
            // Either topic's first chapter title ends the wait, so the same helper serves both
            // columns.
            page?.requireView()?.findText("第一章 基础理论") != null || page?.requireView()?.findText("第一章 色彩基础") != null
        }
        return topic to page!!
    }

    private fun LiveTopic2ndFragment.rows(): RecyclerView = findList(requireView())!!

    /**
     * The search is depth first and the first match wins, so the catalogue's list must be the
     * first RecyclerView in layout order.
     */
    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aBoughtTopicListsItsLessonsAndPlayingOneConfirmsItAndOpensTheLiveRoom() {
        val (topic, page) = catalogue(1)
        assertNotNull(topic.findText("皮肤管理进阶专题"))
        assertNotNull(topic.findText("直播中，去目录观看"))
        assertNotNull(page.requireView().findText("4堂课"))

        page.rows().row("屏障修护项目设计")!!.performClick()
        // DialogFragment.show() commits its transaction on the next turn of the main looper
        var confirm: DialogFragment? = null
        waitFor { (page.childFragmentManager.findFragmentByTag("confirm") as DialogFragment?)?.also { confirm = it }?.view != null }
        // Confirming is what starts the room; afterwards the lesson row shows 已学习 and the server
        // answers learnStatus 1.
        confirm!!.requireView().findViewById<View>(R.id.bn_ok).performClick()

        assertEquals("102", nextStarted(topic, LiveBrowseActivity::class.java).getStringExtra("liveId"))
        waitFor { page.rows().row("屏障修护项目设计")!!.findText("已学习") != null }
        assertEquals(1, learnStatus(1, "102"))
    }

    @Test
    fun lessonsPlayOnlyWhenBoughtAndOnAirOrRecorded() {
        val (topic, page) = catalogue(1)
        // learned before: no confirmation
        page.rows().row("皮肤屏障的结构")!!.performClick()
        assertEquals("101", nextStarted(topic, LiveBrowseActivity::class.java).getStringExtra("liveId"))
        page.rows().row("实操：敏感肌护理")!!.performClick()
        // Lessons that are upcoming or have ended only show a toast and start nothing, as the null
        // check below confirms.
        assertEquals("直播尚未开始", ShadowToast.getTextOfLatestToast())
        page.rows().row("答疑专场")!!.performClick()
        assertEquals("直播已结束", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(topic).nextStartedActivity)
    }

    @Test
    fun aTopicNotBoughtOffersItsPriceAndRefusesToPlay() {
        val (topic, page) = catalogue(7)
        assertNotNull(topic.findText("立即购买"))
        assertNotNull(topic.findText("￥99"))

        page.rows().row("色彩的三要素")!!.performClick()
        assertEquals("请先购买课程", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(topic).nextStartedActivity)
        assertEquals(-1, learnStatus(7, "701"))
    }

    /** The learnStatus the server now answers for the live in the topic's catalogue. */
    private fun learnStatus(columnId: Int, liveId: String): Int {
        // The catalogue is fetched by column id. The lesson is searched across every chapter's
        // liveList, and first throws if no lesson has that live id.
        val catalog = get("yuzhilaiMall/column/info3/$columnId")
        return catalog.getAsJsonArray("chapterList").flatMap { it.asJsonObject.getAsJsonArray("liveList") }
            .first { it.asJsonObject["liveId"].asString == liveId }.asJsonObject["learnStatus"].asInt
    }
}
