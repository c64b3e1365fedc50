/*
 * Opens the message centre as a signed-in user and checks its rows: the titles at given positions,
 * and that clicking a row starts the course screen, the web screen or nothing at all. The row
 * helper scrolls to a position and returns only once that row's holder has a title view, since the
 * list may show an empty view first. The second test replaces the token before the screen loads
 * and expects the server's expiry message as a toast.
 */
package com.lanrozo.user

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrozo.R
import com.lanrozo.ui.lesson.activity.VideoCourseActivity
import com.lanrozo.ui.main.H5Activity
import com.lanrozo.ui.user.activity.MessageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.UserPrefs

/** The message centre, each message opening what it points at. */
class MessageTest : UserTestBase() {

    /** The message row at [position], once the messages (not the empty view) are listed. */
    private fun row(list: RecyclerView, position: Int): View {
        // Scrolling inside the condition makes the RecyclerView bind a holder for the position,
        // because findViewHolderForAdapterPosition returns null for rows that are not laid out. A
        // holder without R.id.title is treated as not yet the message list.
        waitFor {
            list.scrollToPosition(position)
            list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(R.id.title) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun messagesAreListedAndOpenTheirTarget() {
        signIn()
        // setup() takes the activity through create, start and resume, so its message request goes
        // out here.
        val messages = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        val list = messages.findViewById<RecyclerView>(R.id.rv)

        assertEquals("新课上线", row(list, 0).findViewById<TextView>(R.id.title).text.toString())
        assertEquals("系统通知", row(list, 2).findViewById<TextView>(R.id.title).text.toString())

        row(list, 0).findViewById<View>(R.id.ll_message).performClick()
        assertEquals("101", nextStarted(messages, VideoCourseActivity::class.java).getStringExtra(VideoCourseActivity.AlbumId))
        row(list, 1).findViewById<View>(R.id.ll_message).performClick()
        assertEquals("https://app.vendor.example/app_html/training/detail.html?trainingId=1",
            nextStarted(messages, H5Activity::class.java).getStringExtra("url"))
        // A message without a target stays where it is.
        row(list, 2).findViewById<View>(R.id.ll_message).performClick()
        // The shadow's nextStartedActivity removes the intent it returns, and null means no intent
        // is left, so the third click started nothing.
        assertNull(shadowOf(messages).nextStartedActivity)
    }

    @Test
    fun aFailedLoadShowsTheMessage() {
        signIn()
        // The token is replaced after signIn, so the list request carries a value the server
        // refuses and the toast shows the server's expiry text.
        UserPrefs.userToken = "expired"
        Robolectric.buildActivity(MessageActivity::class.java).setup()

        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast())
    }
}
