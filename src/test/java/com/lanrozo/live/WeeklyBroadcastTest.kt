/*
 * Tests the home page's weekly live section with Robolectric. weekly() signs in, binds the audio
 * service, builds MainActivity and waits until the RecommendFragment's view shows the section
 * heading, then returns both the activity and that view. The first test taps list rows and the
 * details link, and checks the extras of the activity each tap starts. The second turns
 * notifications off, opens the reminder dialog, and checks its switch and the settings intent it
 * fires.
 */
package com.lanrozo.live

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.lesson.RecommendFragment
import com.lanrozo.ui.live.action.LiveBrowseActivity
import com.lanrozo.ui.main.H5Activity
import com.lanrozo.ui.main.MainActivity
import com.lanrozo.view.MySwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The weekly live broadcast (本周时讯) on the home page, and its reminder. */
class WeeklyBroadcastTest : AppUnderTest() {

    /** Main's home page (首页), once the weekly section shows. */
    private fun weekly(): Pair<MainActivity, View> {
        signIn()
        // Runs before MainActivity is built, so the service is already registered when a screen
        // binds to it.
        audioService()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var page: View? = null
        // The fragment may be missing or have no view on early passes, so page is set again on
        // each pass and the wait ends only when the heading is found under it.
        waitFor {
            page = main.fragment<RecommendFragment>()?.view
            page?.findText("本周时讯") != null
        }
        return main to page!!
    }

    @Test
    fun theWeeklyColumnListsItsLivesAndAReplayOpensTheLiveRoomAndAnUpcomingOneItsPreview() {
        val (main, page) = weekly()
        assertNotNull(page.findText("已开启提醒"))
        val lives = page.findViewById<RecyclerView>(R.id.rv_week_broadcast_list)

        // row() returns the list's direct child that shows the text, so the click goes to the row
        // and not to the label inside it.
        lives.row("看回放")!!.performClick()
        assertEquals("301", nextStarted(main, LiveBrowseActivity::class.java).getStringExtra("liveId"))
        lives.row("新规解读：化妆品备案")!!.performClick()
        assertEquals("https://app.vendor.example/app_html/live/preview.html?liveId=302",
            nextStarted(main, H5Activity::class.java).getStringExtra("url"))
        page.findViewById<View>(R.id.tv_week_broadcast_notice_details).performClick()
        assertEquals("https://app.vendor.example/app_html/live/weekly.html",
            nextStarted(main, H5Activity::class.java).getStringExtra("url"))
    }

    @Test
    fun theReminderShowsWhetherNotificationsAreOnAndOpensTheirSettings() {
        val (main, page) = weekly()
        val app = RuntimeEnvironment.getApplication()
        // Notifications are switched off after the page exists but before the reminder is tapped;
        // the dialog's switch is then expected to start unchecked.
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)

        page.findViewById<View>(R.id.ll_home_week_remind).performClick()
        val switch = ShadowDialog.getLatestDialog().findViewById<MySwitch>(R.id.cb)
        assertEquals(false, switch.isChecked)
        switch.performClick()
        val settings = shadowOf(main).nextStartedActivity
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.action)
        assertEquals(app.packageName, settings.getStringExtra("android.provider.extra.APP_PACKAGE"))
    }
}
