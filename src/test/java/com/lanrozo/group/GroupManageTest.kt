/*
 * Tests the group detail screen's manage tab and menu, both as the leader (user 10001 by default)
 * and as a plain member. group() opens My groups from the Me tab and taps a group by name. It
 * builds GroupDetailActivity from the started intent and returns once the member 学员一 shows. It
 * keeps the MyGroupActivity in groups so later checks can watch that list change. Sub-screens such
 * as AddGrouperActivity and GroupKickOutActivity are built from their request intents, and their
 * results are handed back with receiveResult. The server copy of the group is then read with ask
 * to confirm each change.
 */
package com.lanrozo.group

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.image.picker.AlbumSelectActivity
import com.lanrozo.ui.common.dialog.ShareDialogFragment
import com.lanrozo.ui.group.activity.AddGrouperActivity
import com.lanrozo.ui.group.activity.GroupDetailActivity
import com.lanrozo.ui.group.activity.GroupKickOutActivity
import com.lanrozo.ui.group.activity.MyGroupActivity
import com.lanrozo.ui.group.fragment.GroupManageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Manage a study group: rename it, add and remove members, share it, leave or dismiss it. */
class GroupManageTest : AppUnderTest() {

    /**
     * Set by group(). Read after leaving or dismissing a group, to check the list dropped it.
     */
    private lateinit var groups: MyGroupActivity

    /** My groups, then the group [name] opened, once its members show on the manage tab. */
    private fun group(name: String, userId: String = "10001"): GroupDetailActivity {
        val main = meTab(R.id.tv_group, userId)
        tap(main.me(R.id.tv_group))
        groups = Robolectric.buildActivity(MyGroupActivity::class.java,
            nextStarted(main, MyGroupActivity::class.java)).setup().get()
        waitFor { groups.findText(name) != null }
        groups.tapText(name)
        val detail = Robolectric.buildActivity(GroupDetailActivity::class.java,
            nextStarted(groups, GroupDetailActivity::class.java)).setup().get()
        // Members load after the manage tab appears, so a member's name marks the grid as ready.
        waitFor { detail.manage().view?.findText("学员一") != null }
        return detail
    }

    /**
     * single() fails if the detail screen holds no manage fragment, or more than one.
     */
    private fun GroupDetailActivity.manage() =
        supportFragmentManager.fragments.filterIsInstance<GroupManageFragment>().single()

    private fun GroupDetailActivity.grid() = manage().requireView()

    /** Taps [item] in the bottom list dialog tagged "group" of [fragments]. */
    private fun choose(fragments: androidx.fragment.app.FragmentManager, item: String) {
        // The cast fails unless a dialog with that tag was already added, so the caller's tap must
        // have opened it.
        val dialog = fragments.findFragmentByTag("group") as DialogFragment
        waitFor { dialog.view?.findText(item) != null }
        tap(dialog.requireView().findText(item)!!)
    }

    @Test
    fun theLeaderRenamesTheGroupAndAddsAMemberByPhone() {
        val detail = group("美业精进小组")
        val name = detail.grid().findViewById<EditText>(R.id.et)
        name.setText("美业进阶小组")
        // The new name is sent on the keyboard's done action. Success shows when the field's hint
        // takes the new name.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor { name.hint == "美业进阶小组" }

        tap(detail.grid().findText("添加组员")!!)
        choose(detail.manage().childFragmentManager, "手机号邀请添加")
        val request = nextStarted(detail, AddGrouperActivity::class.java)
        val add = Robolectric.buildActivity(AddGrouperActivity::class.java, request).setup().get()
        add.findViewById<EditText>(R.id.et).setText("13700000003")
        tap(add.findViewById(R.id.save))
        waitFor { add.isFinishing }
        // The add screen was built on its own, so its result code and intent are passed to the
        // detail screen by hand as the answer to its request. The new member only shows after
        // that.
        shadowOf(detail).receiveResult(request, shadowOf(add).resultCode, shadowOf(add).resultIntent)

        waitFor { detail.grid().findText("张店长") != null }
        val group = ask("yuzhilaiUser/group/info/1").asJsonObject
        assertEquals("美业进阶小组", group["groupName"].asString)
        // Three members: the two already in group 1 plus the one just added.
        assertEquals(3, group["groupMembers"].asJsonArray.size())
    }

    @Test
    fun theLeaderPicksANewPicture() {
        val detail = group("美业精进小组")
        tap(detail.grid().findViewById(R.id.group_avatar))
        val request = nextStarted(detail, AlbumSelectActivity::class.java)

        shadowOf(detail).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("uri", "file:///sdcard/DCIM/group.png"))

        waitFor { ask("yuzhilaiUser/group/info/1").asJsonObject["groupAvatar"].asString == "/sdcard/DCIM/group.png" }
    }

    @Test
    fun aRebuiltManageTabStillOpensThePicker() {
        val detail = group("美业精进小组")
        val manage = detail.manage()
        // Detaching and reattaching destroys and recreates the fragment's view but keeps the
        // fragment. Idling in between lets queued main-thread work run. The avatar tap must still
        // reach the picker afterwards.
        manage.parentFragmentManager.beginTransaction().detach(manage).commitNow()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        manage.parentFragmentManager.beginTransaction().attach(manage).commitNow()

        tap(detail.grid().findViewById(R.id.group_avatar))

        nextStarted(detail, AlbumSelectActivity::class.java)
    }

    @Test
    fun aMemberAlreadyInTheGroupIsNotAddedAgain() {
        val detail = group("美业精进小组")
        tap(detail.grid().findText("添加组员")!!)
        choose(detail.manage().childFragmentManager, "手机号邀请添加")
        val add = Robolectric.buildActivity(AddGrouperActivity::class.java,
            nextStarted(detail, AddGrouperActivity::class.java)).setup().get()

        add.findViewById<EditText>(R.id.et).setText("13700000002")
        tap(add.findViewById(R.id.save))

        // Phone 13700000002 already belongs to a member of group 1, so the add is refused and the
        // screen stays open.
        assertEquals("搜索目标已加入小组", latestToast())
        assertFalse(add.isFinishing)
    }

    @Test
    fun theLeaderRemovesAMember() {
        val detail = group("美业精进小组")
        tap(detail.grid().findText("删除组员")!!)
        val request = nextStarted(detail, GroupKickOutActivity::class.java)
        val kick = Robolectric.buildActivity(GroupKickOutActivity::class.java, request).setup().get()
        // the leader is not offered
        assertNull(kick.findText("学员一"))
        // The first row's first child is its check box. It is marked pressed before the click, as
        // a touch would leave it.
        val box = kick.findViewById<RecyclerView>(R.id.rv).getChildAt(0) as android.view.ViewGroup
        (box.getChildAt(0) as CheckBox).apply { isPressed = true; performClick() }
        // The confirm label counts the selected members, 1 here.
        assertEquals("删除（1）", kick.findViewById<android.widget.TextView>(R.id.tv_confirm).text.toString())
        tap(kick.findViewById(R.id.tv_confirm))
        val confirm = kick.supportFragmentManager.findFragmentByTag("kick") as DialogFragment
        waitFor { confirm.view != null }
        tap(confirm.requireView().findViewById(R.id.bn_ok))
        waitFor { kick.isFinishing }
        // Only the result code is passed back, with no result intent.
        shadowOf(detail).receiveResult(request, shadowOf(kick).resultCode, null)

        waitFor { detail.grid().findText("李美容") == null }
        // Only the leader 10001 remains in the group.
        assertEquals(listOf("10001"), ask("yuzhilaiUser/group/info/1").asJsonObject["groupMembers"].asJsonArray
            .map { it.asJsonObject["groupMemberId"].asString })
    }

    @Test
    fun theLeaderSharesTheJoinLink() {
        val detail = group("美业精进小组")
        tap(detail.grid().findText("添加组员")!!)
        choose(detail.manage().childFragmentManager, "分享链接邀请加入")

        val share = detail.manage().childFragmentManager.fragments.filterIsInstance<ShareDialogFragment>().single()
        waitFor { share.view != null }
        tap(share.requireView().findViewById(R.id.tv_copy))
        // The copied join link carries the group's id, 1.
        assertEquals("https://app.vendor.example/app_html/group/join.html?groupId=1",
            detail.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aMemberMayOnlyLeave() {
        // In this group 10001 is only a member.
        val detail = group("门店经营交流组")
        // a member can neither rename the group nor add or remove members
        assertFalse(detail.grid().findViewById<View>(R.id.et).isEnabled)
        assertNull(detail.grid().findText("添加组员"))

        tap(detail.findViewById(R.id.ib_list))
        choose(detail.supportFragmentManager, "退出该组")

        waitFor { detail.isFinishing }
        waitFor { groups.findText("门店经营交流组") == null }
        // The group is read with 20001 as the second argument, the one member left now that 10001
        // has gone.
        assertEquals(listOf("20001"), ask("yuzhilaiUser/group/info/2", "20001").asJsonObject["groupMembers"].asJsonArray
            .map { it.asJsonObject["groupMemberId"].asString })
    }

    @Test
    fun theLeaderDismissesTheGroupForEveryone() {
        val detail = group("美业精进小组")
        tap(detail.findViewById(R.id.ib_list))
        choose(detail.supportFragmentManager, "解散该组")

        waitFor { detail.isFinishing }
        waitFor { groups.findText("美业精进小组") == null }
        // Another member's list, read with 20002, no longer holds group 1, so dismissing removed
        // it for everyone.
        assertTrue(ask("yuzhilaiUser/group/list", "20002").asJsonArray.none { it.asJsonObject["groupId"].asInt == 1 })
    }
}
