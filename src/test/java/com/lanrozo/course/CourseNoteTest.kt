/*
 * Tests the notes tab of a course album in VideoCourseActivity on a fixed 360×800 dp screen, with
 * device media set up before each test. notesTab signs in and opens the album. It waits for the
 * pager to hold at least three pages, switches to the third, and returns once the
 * NoteCourseFragment has a view. dialog waits for a child DialogFragment by tag. Notes are written
 * through the "note" dialog and deleted through the "confirm" dialog. They are checked on screen
 * and against the server's note list for album 102.
 */
package com.lanrozo.course

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.NoteCourseFragment
import com.lanrozo.ui.lesson.activity.VideoCourseActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config

/** Write and delete notes on the lesson being played. */
@Config(qualifiers = "w360dp-h800dp")
class CourseNoteTest : AppUnderTest() {

    @Before
    fun media() = deviceMedia()

    private lateinit var album: VideoCourseActivity

    /** The album's 笔记 tab. */
    private fun notesTab(albumId: String): NoteCourseFragment {
        signIn()
        album = started(VideoCourseActivity::class.java) { VideoCourseActivity.launch(it, albumId) }
        val pager = album.findViewById<ViewPager2>(R.id.view_pager)
        // The adapter fills asynchronously, so setting currentItem to 2 before three pages exist
        // could point past the end.
        waitFor { (pager.adapter?.itemCount ?: 0) >= 3 }
        pager.currentItem = 2
        var notes: NoteCourseFragment? = null
        // ViewPager2 creates page fragments lazily, so the activity's fragment list is searched by
        // type until a NoteCourseFragment with an inflated view appears.
        waitFor { (album.supportFragmentManager.fragments.firstOrNull { it is NoteCourseFragment } as NoteCourseFragment?)?.also { notes = it }?.view != null }
        return notes!!
    }

    private fun dialog(host: Fragment, tag: String): View {
        var dialog: DialogFragment? = null
        waitFor { (host.childFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.also { dialog = it }?.view != null }
        return dialog!!.requireView()
    }

    private fun playFirstCourse(title: String) {
        album.findViewById<View>(R.id.ib_start).performClick()
        // A note can only be attached to a playing lesson. Playback has begun once the title shows
        // the first lesson's name.
        waitFor { album.findViewById<TextView>(R.id.tv_title).text == title }
    }

    /**
     * Flattens every group's noteList into one list of note contents, in the order the server
     * returns them.
     */
    private fun serverNotes() = ask("course/note/list/album/102").asJsonArray
        .flatMap { it.asJsonObject["noteList"].asJsonArray }.map { it.asJsonObject["noteContent"].asString }

    @Test
    fun learnerWritesANoteOnTheLessonAndDeletesIt() {
        val notes = notesTab("102")
        waitFor { "少说多听，复述顾客的话" in shownTexts(notes.requireView()) }
        playFirstCourse("第一讲 开场白")

        notes.requireView().findViewById<View>(R.id.bn_write).performClick()
        val input = dialog(notes, "note")
        input.findViewById<EditText>(R.id.edit_reply_commit).setText("开场要自然")
        input.findViewById<View>(R.id.bn_commit).performClick()

        waitFor { "开场要自然" in shownTexts(notes.requireView()) }
        // The new note comes first, ahead of the two notes album 102 already had.
        assertEquals(listOf("开场要自然", "开场先问候再介绍项目", "少说多听，复述顾客的话"), serverNotes())

        // the newest note is listed first: its delete link, then the confirmation
        clickText(notes.requireView(), "删除")
        clickText(dialog(notes, "confirm"), "确定删除")
        waitFor { "开场要自然" !in shownTexts(notes.requireView()) }
        assertEquals(listOf("开场先问候再介绍项目", "少说多听，复述顾客的话"), serverNotes())
    }

    @Test
    fun aNoteNeedsAPlayingLessonAndSomeText() {
        val notes = notesTab("102")
        waitFor { notes.requireView().findViewById<View>(R.id.bn_write).isShown }

        notes.requireView().findViewById<View>(R.id.bn_write).performClick()
        var input = dialog(notes, "note")
        input.findViewById<EditText>(R.id.edit_reply_commit).setText("还没有播放课程")
        input.findViewById<View>(R.id.bn_commit).performClick()
        // With no lesson playing, the note is refused even though text was entered.
        assertEquals("请先选择对应课程播放", latestToast())

        playFirstCourse("第一讲 开场白")
        aMomentLater()
        notes.requireView().findViewById<View>(R.id.bn_write).performClick()
        input = dialog(notes, "note")
        input.findViewById<EditText>(R.id.edit_reply_commit).setText("   ")
        input.findViewById<View>(R.id.bn_commit).performClick()
        // Blank text is refused too, and the server still holds only the album's two earlier
        // notes.
        assertEquals("请输入合适内容", latestToast())
        assertEquals(2, serverNotes().size)
    }

    @Test
    fun withoutAccessTheEmptyNotesTabExplainsHowToWrite() {
        // Album 104 is the one this user can't write notes for, so its notes tab shows the empty
        // state.
        val notes = notesTab("104")
        // the button shows 写笔记 too until the empty notes hide it, so both are waited for
        val write = notes.requireView().findViewById<View>(R.id.bn_write)
        waitFor { !write.isShown && "写笔记" in shownTexts(notes.requireView()) }

        clickText(notes.requireView(), "写笔记")
        // Tapping the empty state's text opens the dialog tagged "tip" rather than the note
        // editor.
        assertEquals(true, "购买单课或开通大年卡后可写笔记" in shownTexts(dialog(notes, "tip")))
    }
}
