/*
 * Simulates deep links by putting LinkProperties under the lmLinkProperties extra of an intent to
 * MiddleActivity, which routes by linkType. A video album link opens the course and the middle
 * screen finishes. A link opened through LinkedME after main has started must reach
 * MiddleActivity. For other links, an audio album starts nothing, type 2 opens a live topic and
 * type 3 a web page, and an unknown type returns to main.
 */
package com.lanrozo.home

import android.content.Intent
import com.lanrozo.AppUnderTest
import com.lanrozo.ui.LiveTopicActivity
import com.lanrozo.ui.lesson.activity.VideoCourseActivity
import com.lanrozo.ui.main.H5Activity
import com.lanrozo.ui.main.MainActivity
import com.lanrozo.ui.main.MiddleActivity
import com.microquation.linkedme.android.LinkedME
import com.microquation.linkedme.android.util.LinkProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opening a shared deep link (LinkedME hands its parameters to MiddleActivity). */
class DeepLinkTest : AppUnderTest() {

    /**
     * Each pair becomes one control parameter. The activity is built and set up, so its routing
     * runs during creation.
     */
    private fun open(vararg params: Pair<String, String>): MiddleActivity {
        val link = LinkProperties()
        params.forEach { (key, value) -> link.addControlParameter(key, value) }
        val intent = Intent(RuntimeEnvironment.getApplication(), MiddleActivity::class.java).putExtra("lmLinkProperties", link)
        return Robolectric.buildActivity(MiddleActivity::class.java, intent).setup().get()
    }

    @Test
    fun videoAlbumLinkOpensTheCourse() {
        signIn()
        val middle = open("linkType" to "1", "albumId" to "101", "albumMediaType" to "0")

        assertEquals("101", nextStarted(middle, VideoCourseActivity::class.java).getStringExtra(VideoCourseActivity.AlbumId))
        assertTrue(middle.isFinishing)
    }

    @Test
    fun aLinkTheUserOpensReachesMiddleActivityOnceMainHasStarted() {
        signIn()
        val main = startMain()
        // openLink is expected to start MiddleActivity from main, and the test then builds it from
        // that intent.
        LinkedME.getInstance().openLink(main, LinkProperties().addControlParameter("linkType", "1")
            .addControlParameter("albumId", "101").addControlParameter("albumMediaType", "0"))

        val middle = Robolectric.buildActivity(MiddleActivity::class.java, nextStarted(main, MiddleActivity::class.java)).setup().get()
        assertEquals("101", nextStarted(middle, VideoCourseActivity::class.java).getStringExtra(VideoCourseActivity.AlbumId))
    }

    @Test
    fun otherLinksOpenTheirScreens() {
        signIn()
        val audio = open("linkType" to "1", "albumId" to "103", "albumMediaType" to "1")
        // albumMediaType 1 finishes the screen without starting any activity.
        assertTrue(audio.isFinishing)
        assertNull(shadowOf(audio).nextStartedActivity)

        val topic = nextStarted(open("linkType" to "2", "columnId" to "7"), LiveTopicActivity::class.java)
        // The column id is added as a string parameter but must arrive as an int extra.
        assertEquals(7, topic.extras!!.getInt("topicColumnId"))

        val page = nextStarted(open("linkType" to "3", "url" to "https://app.vendor.example/app_html/activity/summit.html"), H5Activity::class.java)
        assertEquals("https://app.vendor.example/app_html/activity/summit.html", page.getStringExtra("url"))

        // A linkType that no branch handles falls back to starting MainActivity.
        val unknown = open("linkType" to "9")
        nextStarted(unknown, MainActivity::class.java)
        assertTrue(unknown.isFinishing)
    }
}
