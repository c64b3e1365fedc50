/*
 * Tests the 互动 tab of LiveBrowseActivity on a 360 by 640 dp screen. interaction signs in, starts
 * the audio service, opens the room for a live id, switches to the tab and returns its fragment
 * once it exists. Messages are read back in two ways: from the rendered rows, and through
 * savedChat, which asks the server for the first 20 saved messages and joins each nickname and
 * content with a full-width colon. Sending, saving and receiving are checked in room 201. Room 101
 * has saved replay chat and room 301 has none.
 */
package com.lanrozo.live

import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.live.action.InteractItemFragment
import com.lanrozo.ui.live.action.LiveBrowseActivity
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.IMManager

/** Chat in a live room (and read a replay's saved chat), on the start command's screen. */
@Config(qualifiers = "w360dp-h640dp")
class LiveChatTest : AppUnderTest() {

    /** The live room's 互动 tab. */
    private fun interaction(liveId: String): InteractItemFragment {
        signIn()
        audioService()
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveBrowseActivity::class.java).putExtra("liveId", liveId)
        val room = Robolectric.buildActivity(LiveBrowseActivity::class.java, intent).setup().get()
        waitFor { room.findText("互动") != null }
        room.findText("互动")!!.performClick()
        var page: InteractItemFragment? = null
        waitFor { room.fragment<InteractItemFragment>()?.also { page = it } != null }
        return page!!
    }

    private fun chat(page: InteractItemFragment, id: Int = R.id.rv) = page.requireView().findViewById<RecyclerView>(id)

    private fun savedChat(liveId: String) = get("yuzhilaiMall/live/chatMsg/page?liveId=$liveId&pageNo=1&pageSize=20")
        .getAsJsonArray("records").map { it.asJsonObject["nickname"].asString + "：" + it.asJsonObject["content"].asString }

    @Test
    fun aMessageSentInTheLiveRoomShowsInItsChatAndIsSavedAndOthersMessagesArrive() {
        val page = interaction("201")
        waitFor { chat(page).row("提示\n欢迎进入直播间") != null }

        page.requireView().findViewById<EditText>(R.id.et).setText("会员卡怎么设计？")
        page.requireView().findViewById<android.view.View>(R.id.sure).performClick()
        // in 201 the signed-in 学员一 is the room's assistant, whose lines show as tips (name over text)
        waitFor { chat(page).row("学员一\n会员卡怎么设计？") != null }
        waitFor { savedChat("201") == listOf("学员一：会员卡怎么设计？") }

        val json = """{"cmd":"CustomTextMsg","data":{"msg":"先定价再定权益","nickName":"学员五"}}"""
        // The incoming message is injected as group message bytes holding the CustomTextMsg
        // command; its row shows the nickName, a colon and the msg.
        V2TIMManager.getInstance().receiveGroupMessage(IMManager.GROUP_ID, "10005", "学员五", json.toByteArray())
        waitFor { chat(page).row("学员五：先定价再定权益") != null }
    }

    @Test
    fun anEmptyMessageIsNotSent() {
        val page = interaction("201")
        waitFor { chat(page).row("提示\n欢迎进入直播间") != null }
        page.requireView().findViewById<android.view.View>(R.id.sure).performClick()
        assertEquals("请发送合适的内容", ShadowToast.getTextOfLatestToast())
        // The refused send never reaches the server, so the saved chat for 201 stays empty.
        assertEquals(emptyList<String>(), savedChat("201"))
    }

    @Test
    fun aReplayShowsTheSavedChatOrSaysThereIsNone() {
        val page = interaction("101")
        waitFor { chat(page, R.id.rv_playback).row("学员三：老师讲得很清楚") != null }
        assertNotNull(chat(page, R.id.rv_playback).row("助教：课后会发讲义"))

        // interaction builds a new activity on each call, so a second room can be opened within
        // the same test.
        val empty = interaction("301")
        waitFor { empty.requireView().findText("暂无消息") != null }
    }
}
