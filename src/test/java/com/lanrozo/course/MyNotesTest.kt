/*
 * Robolectric tests of the my-notes screen, driven through real views and checked against the test
 * backend. Each test signs in, launches MyNoteActivity, and then polls the view tree with waitFor
 * until the expected texts appear. The album test opens the detail fragment from the list and
 * deletes notes one at a time through a row's delete icon and the confirm dialog. After each
 * deletion it waits on the backend's note page before the next step, so no step runs ahead of the
 * server's state. A second test signs in as user 10002 and expects the empty-state text.
 */
package com.lanrozo.course

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.MyNoteActivity
import com.lanrozo.ui.MyNoteDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Robolectric

/** Review all my notes (Me → 我的笔记). */
@Config(qualifiers = "w360dp-h800dp")
class MyNotesTest : AppUnderTest() {

    @Before
    fun media() = deviceMedia()

    /**
     * Launching with an explicit intent and calling setup() takes the activity through create,
     * start and resume, so its views exist before the test polls them.
     */
    private fun myNotes(): MyNoteActivity {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(MyNoteActivity::class.java, Intent(app, MyNoteActivity::class.java)).setup().get()
    }

    private fun deleteFirstNote(activity: MyNoteActivity, detail: MyNoteDetailFragment) {
        aMomentLater()
        val rv = detail.requireView().findViewById<RecyclerView>(R.id.rv)
        var del: View? = null
        // Rows may not be bound yet, so this polls until some child has an iv_del view and keeps
        // the first one found.
        waitFor { (0 until rv.childCount).firstNotNullOfOrNull { rv.getChildAt(it).findViewById<View>(R.id.iv_del) }?.also { del = it } != null }
        del!!.performClick()
        var confirm: DialogFragment? = null
        // The dialog belongs to the detail fragment's child manager under tag "confirm"; waiting
        // until its view is shown, not merely added, means the confirm button exists before
        // clickText searches for it.
        waitFor { (detail.childFragmentManager.findFragmentByTag("confirm") as DialogFragment?)?.also { confirm = it }?.view?.isShown == true }
        clickText(confirm!!.requireView(), "确定删除")
    }

    @Test
    fun learnerOpensAnAlbumsNotesAndDeletesThemAll() {
        signIn()
        val activity = myNotes()
        val root = activity.window.decorView
        waitFor { "顾客沟通入门" in shownTexts(root) }
        assertEquals(true, "2 条笔记" in shownTexts(root))

        clickText(root, "顾客沟通入门")
        var detail: MyNoteDetailFragment? = null
        waitFor { (activity.supportFragmentManager.findFragmentByTag("detail") as MyNoteDetailFragment?)?.also { detail = it }?.view?.isShown == true }
        waitFor { "开场先问候再介绍项目" in shownTexts(detail!!.requireView()) }
        assertEquals(true, "第一讲 开场白" in shownTexts(detail!!.requireView()))

        deleteFirstNote(activity, detail!!)
        // After the first delete, the first album on page 1 must hold exactly one course; waiting
        // here keeps the second delete from racing the first.
        waitFor { ask("course/note/page/album?pageNo=1&pageSize=10").asJsonObject["records"].asJsonArray[0]
            .asJsonObject["courseList"].asJsonArray.size() == 1 }
        deleteFirstNote(activity, detail!!)
        // A total of 0 means no album with notes is left, which is what should drive the UI back
        // to the empty list.
        waitFor { ask("course/note/page/album?pageNo=1&pageSize=10").asJsonObject["total"].asInt == 0 }

        // the album's last note is gone: back to the list, which is empty now
        waitFor { "暂无笔记" in shownTexts(root) }
    }

    @Test
    fun aLearnerWithoutNotesSeesTheEmptyState() {
        signIn("10002")
        val activity = myNotes()
        waitFor { "暂无笔记" in shownTexts(activity.window.decorView) }
    }
}
