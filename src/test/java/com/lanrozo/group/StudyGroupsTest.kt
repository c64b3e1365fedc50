/*
 * Covers the study group screens. myGroups opens MyGroupActivity from the me tab, newGroup taps
 * add to build NewGroupActivity, and invite taps the member grid's last tile to build
 * NewGrouperInviteActivity. Each helper returns the starting intent together with the activity,
 * because results are handed back by hand with receiveResult: from the invite screen to the create
 * screen, then to the group list. Server state is checked through ask, both for the signed-in user
 * and for the invited one.
 */
package com.lanrozo.group

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.group.activity.MyGroupActivity
import com.lanrozo.ui.group.activity.NewGroupActivity
import com.lanrozo.ui.group.activity.NewGrouperInviteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** List my study groups, create one and invite its first members by phone. */
class StudyGroupsTest : AppUnderTest() {

    private fun myGroups(): MyGroupActivity {
        val main = meTab(R.id.tv_group)
        tap(main.me(R.id.tv_group))
        return Robolectric.buildActivity(MyGroupActivity::class.java,
            nextStarted(main, MyGroupActivity::class.java)).setup().get()
    }

    /**
     * The intent is kept as the request that the create screen's result is later matched against.
     */
    private fun newGroup(groups: MyGroupActivity): Pair<Intent, NewGroupActivity> {
        tap(groups.findViewById(R.id.tv_add))
        val request = nextStarted(groups, NewGroupActivity::class.java)
        return request to Robolectric.buildActivity(NewGroupActivity::class.java, request).setup().get()
    }

    /** The add tile (the last of the member grid) opens the invite screen. */
    private fun invite(create: NewGroupActivity): Pair<Intent, NewGrouperInviteActivity> {
        val grid = create.findViewById<RecyclerView>(R.id.rv)
        // The add tile is the grid's last child. childCount counts only laid-out children, so the
        // grid must already be laid out.
        tap(grid.getChildAt(grid.childCount - 1))
        val request = nextStarted(create, NewGrouperInviteActivity::class.java)
        return request to Robolectric.buildActivity(NewGrouperInviteActivity::class.java, request).setup().get()
    }

    @Test
    fun createAGroupWithAMemberInvitedByPhone() {
        val groups = myGroups()
        waitFor { groups.findText("美业精进小组") != null }
        assertNotNull(groups.findText("门店经营交流组"))
        assertNotNull(groups.findText("小组共2人"))

        val (createRequest, create) = newGroup(groups)
        val (inviteRequest, invite) = invite(create)
        invite.findViewById<EditText>(R.id.et).setText("13700000003")
        tap(invite.findViewById(R.id.save))
        // Saving a valid phone finishes the invite screen. Its result code and intent are then
        // delivered to the create screen by hand.
        waitFor { invite.isFinishing }
        shadowOf(create).receiveResult(inviteRequest, shadowOf(invite).resultCode, shadowOf(invite).resultIntent)
        // The invited member shows in the new group's grid only after the result is handled.
        waitFor { create.findText("张店长") != null }

        create.findViewById<EditText>(R.id.et).setText("新店长学习组")
        tap(create.findViewById(R.id.tv_create))
        waitFor { create.isFinishing }
        // The create screen must finish with RESULT_OK. That result is forwarded to the group list
        // so it shows the new group.
        assertEquals(Activity.RESULT_OK, shadowOf(create).resultCode)
        shadowOf(groups).receiveResult(createRequest, shadowOf(create).resultCode, shadowOf(create).resultIntent)

        waitFor { groups.findText("新店长学习组") != null }
        // single() fails if the new name is missing from the server's list or appears more than
        // once.
        val created = ask("yuzhilaiUser/group/list").asJsonArray.map { it.asJsonObject }
            .single { it["groupName"].asString == "新店长学习组" }
        assertEquals("10001", created["groupLeaderId"].asString)
        // Members are listed with the leader first and then the invited user.
        assertEquals(listOf("10001", "20003"),
            created["groupMembers"].asJsonArray.map { it.asJsonObject["groupMemberId"].asString })
        // the new member finds the group in their own list
        assertTrue(ask("yuzhilaiUser/group/list", "20003").asJsonArray.any { it.asJsonObject["groupName"].asString == "新店长学习组" })
    }

    @Test
    fun anUnknownOrRepeatedPhoneIsNotInvited() {
        val (_, create) = newGroup(myGroups())
        val (_, invite) = invite(create)
        val phone = invite.findViewById<EditText>(R.id.et)

        // A phone too short for the format check is refused before any request, so the toast is
        // read at once without waiting.
        phone.setText("1370000")
        tap(invite.findViewById(R.id.save_add))
        assertEquals("手机号格式错误", latestToast())

        // A well-formed number with no user behind it is refused only after a lookup, hence the
        // wait.
        phone.setText("13799999999")
        tap(invite.findViewById(R.id.save_add))
        waitFor { latestToast() == "！用户不存在" }

        phone.setText("13700000002")
        tap(invite.findViewById(R.id.save_add))
        // A known phone adds one entry to mNewData. Adding the same phone again is refused and the
        // size stays 1.
        waitFor { invite.mNewData.size == 1 }
        tap(invite.findViewById(R.id.save_add))
        assertEquals("请勿重复操作", latestToast())
        assertEquals(1, invite.mNewData.size)
    }

    @Test
    fun aGroupNeedsAName() {
        val groups = myGroups()
        val (_, create) = newGroup(groups)

        // Tapping create while the name field is still empty.
        tap(create.findViewById(R.id.tv_create))

        assertEquals("请输入小组名称", latestToast())
        // The user's list still holds the two groups shown before, so nothing was created.
        assertEquals(2, ask("yuzhilaiUser/group/list").asJsonArray.size())
    }
}
