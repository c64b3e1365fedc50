/*
 * Drives the audio album list screen for album 103 with two users. After signIn() with no
 * argument, tapping a row opens the player and loads that lesson into the app's
 * MusicServiceConnection. After signIn("10002"), a locked row only raises a refusal toast, while
 * the buy bar leads to the pay screen. Each test first runs deviceMedia(), so the audio service is
 * bound and relayed before any screen starts. Rows are read through row(), which waits until the
 * list has loaded and the row is laid out.
 */
package com.lanrozo.course

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.lesson.activity.AudioBrowseActivity
import com.lanrozo.ui.lesson.activity.AudioListActivity
import com.lanrozo.ui.lesson.activity.CoursePayActivity
import com.lanrozo.voice.MusicServiceConnection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/** Open an audio album and start its lessons. */
@Config(qualifiers = "w360dp-h800dp")
class AudioAlbumTest : AppUnderTest() {

    @Before
    fun media() = deviceMedia()

    /**
     * Waits until the adapter holds more than position items, scrolls there so the RecyclerView
     * binds a holder for that position, then returns the holder's view. The scroll is repeated on
     * every poll because the list may load only after the first check.
     */
    private fun row(activity: AudioListActivity, position: Int): View {
        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        var row: View? = null
        waitFor {
            if ((rv.adapter?.itemCount ?: 0) > position) rv.scrollToPosition(position)
            rv.findViewHolderForAdapterPosition(position)?.itemView?.also { row = it } != null
        }
        return row!!
    }

    @Test
    fun memberStartsALessonAndThePlayerOpens() {
        signIn()
        // started() runs AudioListActivity.start from a throwaway activity, so the intent and its
        // extras are the ones the app's own start helper builds.
        val activity = started(AudioListActivity::class.java) { AudioListActivity.start(it, "103") }
        waitFor { activity.findViewById<TextView>(R.id.tv_title).text == "管理者的一天" }
        assertEquals("如何布置任务", row(activity, 2).findViewById<TextView>(R.id.tv_title).text.toString())

        row(activity, 1).performClick()

        nextStarted(activity, AudioBrowseActivity::class.java)
        // The connection is fetched from Koin's global container the same way deviceMedia()
        // fetched the one it attached to the relay.
        val connection = GlobalContext.get().get<MusicServiceConnection>()
        // Metadata reaches the connection only through MediaSessionRelay's announcements, so this
        // polls until the service has loaded media id 1031 for the tapped row 1.
        waitFor { connection.mediaMetadata.value?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == "1031" }
        assertEquals("早会怎么开", connection.mediaMetadata.value!!.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
        // the player asked for the lesson's audio (the stand-in address is not reachable here)
        assertNotEquals(PlaybackStateCompat.STATE_NONE, connection.playbackState.value!!.state)
    }

    @Test
    fun withoutAccessOnlyTheTrialLessonPlaysAndTheAlbumIsForSale() {
        signIn("10002")
        val activity = started(AudioListActivity::class.java) { AudioListActivity.start(it, "103") }
        waitFor { activity.findViewById<TextView>(R.id.tv_single).text == "¥99 购买课程" }
        assertEquals(View.VISIBLE, row(activity, 1).findViewById<View>(R.id.try_play).visibility)

        // Row 2 is a locked lesson for this user, so the tap must raise the toast and start
        // nothing; a null nextStartedActivity confirms no screen was launched.
        row(activity, 2).performClick()
        assertEquals("暂无权限", latestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.findViewById<View>(R.id.tv_single).performClick()
        nextStarted(activity, CoursePayActivity::class.java)
    }
}
