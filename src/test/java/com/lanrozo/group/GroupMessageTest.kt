/*
 * Robolectric tests of a study group's message screen. The messages helper goes from the Me tab to
 * the group list, then the group detail, then the message screen, building each recorded intent
 * into a real activity. Pages of the ViewPager are found by fragment type. The leader's screen has
 * a messages page and a join-requests page, and approving a request is checked against the group's
 * members and newest message on the backend. A plain member gets only the messages page and no tab
 * strip.
 */
package com.lanrozo.group

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.group.activity.GroupDetailActivity
import com.lanrozo.ui.group.activity.GroupMessageActivity
import com.lanrozo.ui.group.activity.MyGroupActivity
import com.lanrozo.ui.group.fragment.ApplyGroupFragment
import com.lanrozo.ui.group.fragment.GroupMessageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Read a study group's messages; its leader lets in those who asked to join. */
class GroupMessageTest : AppUnderTest() {

    /**
     * Each step's next screen is reached only through the intent the previous tap recorded, so
     * every activity in the chain is built explicitly.
     */
    private fun messages(name: String): GroupMessageActivity {
        val main = meTab(R.id.tv_group)
        tap(main.me(R.id.tv_group))
        val groups = Robolectric.buildActivity(MyGroupActivity::class.java,
            nextStarted(main, MyGroupActivity::class.java)).setup().get()
        waitFor { groups.findText(name) != null }
        groups.tapText(name)
        val detail = Robolectric.buildActivity(GroupDetailActivity::class.java,
            nextStarted(groups, GroupDetailActivity::class.java)).setup().get()
        // the messages button knows whether I lead the group once the group has loaded
        waitFor { detail.findText("学员一") != null }
        // Tapped only after the wait above, so the messages button already knows the viewer's
        // role.
        tap(detail.findViewById(R.id.ib_news))
        return Robolectric.buildActivity(GroupMessageActivity::class.java,
            nextStarted(detail, GroupMessageActivity::class.java)).setup().get()
    }

    /**
     * Finds the first added fragment of type T and returns its view, or null before that page
     * exists.
     */
    private inline fun <reified T> GroupMessageActivity.page(): View? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.let { (it as androidx.fragment.app.Fragment).view }

    @Test
    fun theLeaderReadsTheMessagesAndLetsARequestIn() {
        val screen = messages("美业精进小组")
        waitFor { screen.page<GroupMessageFragment>()?.findText("李美容加入了小组") != null }
        assertNotNull(screen.page<GroupMessageFragment>()!!.findText("学员一创建了小组"))

        // Page 1 holds the join requests, which only the leader's screen has.
        screen.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        waitFor { screen.page<ApplyGroupFragment>()?.findText("张店长") != null }
        val requests = screen.page<ApplyGroupFragment>()!!
        assertNotNull(requests.findText("邀请人：李美容"))
        // Approving swaps the button text, then the backend must list member 20003 in group 1.
        tap(requests.findText("同意")!!)

        waitFor { requests.findText("已同意") != null }
        assertTrue(ask("yuzhilaiUser/group/info/1").asJsonObject["groupMembers"].asJsonArray
            .any { it.asJsonObject["groupMemberId"].asString == "20003" })
        // Messages come newest first, so index 0 must be the join announcement.
        assertEquals("张店长加入了小组",
            ask("yuzhilaiUser/group/message/1").asJsonArray[0].asJsonObject["groupMessageBody"].asString)
    }

    @Test
    fun aMemberReadsTheMessagesOnly() {
        val screen = messages("门店经营交流组")
        waitFor { screen.page<GroupMessageFragment>()?.findText("王代理创建了小组") != null }
        // For a member the tab strip is hidden and the pager's adapter has a single page.
        assertFalse(screen.findViewById<View>(R.id.tab).isShown)
        assertEquals(1, screen.findViewById<ViewPager>(R.id.view_pager).adapter!!.count)
    }
}
