/*
 * Opens LiveBrowseActivity for a live id after signing in and starting the audio service. It
 * checks the replay content, locked slides, and the floating web page's user bridge. slides()
 * opens the 课件 tab and waits until PptItemFragment's list has rows, and slide state is then
 * compared with the server through pptStatus. A custom message sent to the room's group is
 * injected through V2TIMManager to make the room reload. Learning time is read from the server's
 * copy of user 10001.
 */
package com.lanrozo.live

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.live.action.LiveBrowseActivity
import com.lanrozo.ui.live.action.PptItemFragment
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.IMManager
import unnamed.LiveColumnLauncher
import java.util.Date

/** Watch a live lesson or its replay (video, course, slides) in the live room. */
class LiveBrowseTest : AppUnderTest() {

    /** The live room as the topic catalogue opens it. */
    private fun liveRoom(liveId: String): ActivityController<LiveBrowseActivity> {
        signIn()
        audioService()
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveBrowseActivity::class.java).putExtra("liveId", liveId)
        return Robolectric.buildActivity(LiveBrowseActivity::class.java, intent).setup()
    }

    /**
     * The tab's fragment is created later, so the list is looked up inside the wait until it
     * exists and has rows.
     */
    private fun slides(room: LiveBrowseActivity): RecyclerView {
        room.findText("课件")!!.performClick()
        var list: RecyclerView? = null
        waitFor {
            list = room.fragment<PptItemFragment>()?.requireView()?.findViewById(R.id.rv)
            (list?.childCount ?: 0) > 0
        }
        return list!!
    }

    /**
     * Reads learnSeconds from the server's stored user 10001, the account whose id the signed-in
     * pages report.
     */
    private fun learnSeconds() = com.google.gson.JsonParser.parseString(server.userJson("10001")).asJsonObject["learnSeconds"].asLong

    @Test
    fun aReplayShowsItsCourseAndSlidesAndTheTimeStayedCountsAsLearning() {
        val controller = liveRoom("101")
        val room = controller.get()
        waitFor { room.findText("一、角质层与皮脂膜") != null }
        assertNotNull(room.findText("讲解皮肤屏障的组成与常见损伤。"))
        // Replay 101 has exactly one slide.
        assertEquals(1, slides(room).childCount)

        val before = learnSeconds()
        // The room is kept open until the formatted clock moves on, so some time has been spent in
        // it.
        val entered = LiveColumnLauncher.formatDateTime(Date())
        waitFor { LiveColumnLauncher.formatDateTime(Date()) != entered }
        // Pausing the room is what must report the stay, and the server's count then rises above
        // its earlier value.
        controller.pause()
        waitFor { learnSeconds() > before }
    }

    @Test
    fun theAssistantUnlocksASlideForEveryone() {
        val room = liveRoom("201").get()
        waitFor { room.findText("课件") != null }
        val locked = slides(room).getChildAt(1)
        // The second row's second child is its lock mark, visible while the slide is locked.
        assertEquals(View.VISIBLE, (locked as android.view.ViewGroup).getChildAt(1).visibility)

        locked.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "解锁成功" }
        // On the server, slide 2012 now has status 2.
        assertEquals(2, pptStatus("201", 2012))
        // the server tells the room's group to reload
        V2TIMManager.getInstance().receiveRESTCustomData(IMManager.GROUP_ID, "ppt".toByteArray())
        // slides() is called again because the list may be rebuilt on reload. The lock mark is now
        // gone.
        waitFor { (slides(room).getChildAt(1) as android.view.ViewGroup).getChildAt(1).visibility == View.GONE }
    }

    @Test
    fun othersWaitForALockedSlideAndALessonNotOnAirClosesTheRoom() {
        val room = liveRoom("102").get()
        waitFor { room.findText("课件") != null }
        slides(room).getChildAt(1).performClick()
        assertEquals("等待解锁", ShadowToast.getTextOfLatestToast())
        // For live 102 the tap only shows the wait message, and slide 1022 keeps status 1.
        assertEquals(1, pptStatus("102", 1022))

        val upcoming = liveRoom("103").get()
        // Live 103 isn't on air, so the room closes itself with RESULT_OK.
        waitFor { upcoming.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(upcoming).resultCode)
    }

    @Test
    fun aLessonOnAirHasNoReplayForItsVoiceButtonToHandOver() {
        val room = liveRoom("201").get()
        waitFor { room.findText("课件") != null }

        room.findViewById<View>(R.id.ib_voice).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(room.isFinishing)
        // The voice button starts nothing here, and the room stays open.
        assertNull(shadowOf(room).nextStartedActivity)
    }

    @Test
    fun theFloatingPageReadsTheUserOnlyWhileOnTheSiteItWasOpenedOn() {
        val room = liveRoom("201").get()
        val buttons = room.findViewById<RecyclerView>(R.id.rv)
        waitFor { buttons.childCount > 0 }
        buttons.getChildAt(0).performClick()
        // The first button adds a WebView to the loader container, and single() requires exactly
        // one.
        val web = room.findViewById<ViewGroup>(R.id.loader).children.filterIsInstance<WebView>().single()
        val page = "https://app.vendor.example/app_html/live/coupon.html"
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        val bridge = shadowOf(web).getJavascriptInterface("getUserInfo")
        // The interface's class isn't visible to the test, so getUserInfo is called by reflection.
        // isAccessible allows the call even when the method isn't public.
        fun userInfo() = bridge.javaClass.getMethod("getUserInfo").apply { isAccessible = true }.invoke(bridge) as String?

        shadowOf(web).webViewClient.onPageStarted(web, page, null)
        // While the page stays on the host it was opened on, the bridge returns user 10001.
        assertEquals("10001", JsonParser.parseString(userInfo()).asJsonObject["userId"].asString)
        shadowOf(web).webViewClient.onPageStarted(web, "https://elsewhere.example/", null)
        // After a navigation to another host starts, the bridge returns null.
        assertNull(userInfo())
    }

    /**
     * Looks up one slide by pptId in the live's pptList. first() fails if the live has no such
     * slide.
     */
    private fun pptStatus(liveId: String, pptId: Int): Int =
        get("yuzhilaiMall/live/info/$liveId").getAsJsonArray("pptList")
            .first { it.asJsonObject["pptId"].asInt == pptId }.asJsonObject["pptStatus"].asInt

}
