/*
 * Robolectric tests of the password-protected teaching videos. The play helper signs in, picks a
 * title in TeachActivity, and builds TeachPlayActivity from the intent the tap recorded. The
 * player screen shows a password dialog tagged "action" when a video is locked. The tests check
 * that a wrong password keeps it open, the right one dismisses it and starts playback, a free
 * video plays with no dialog, and closing the dialog finishes the screen.
 */
package com.lanrozo.course

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.user.activity.TeachActivity
import com.lanrozo.ui.user.activity.TeachPlayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import xyz.doikki.videoplayer.player.VideoView

/** Watch the store's teaching videos (password-protected). */
@Config(qualifiers = "w360dp-h800dp")
class TeachVideoTest : AppUnderTest() {

    @Before
    fun media() = deviceMedia()

    /**
     * Robolectric records started activities without running them, so the recorded intent is built
     * into a real activity here; this also signs in, so each call starts a fresh session.
     */
    private fun play(title: String): TeachPlayActivity {
        signIn()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val list = Robolectric.buildActivity(TeachActivity::class.java, Intent(app, TeachActivity::class.java)).setup().get()
        waitFor { title in shownTexts(list.window.decorView) }
        clickText(list.window.decorView, title)
        val intent = nextStarted(list, TeachPlayActivity::class.java)
        return Robolectric.buildActivity(TeachPlayActivity::class.java, intent).setup().get()
    }

    /**
     * Idling the main looper first lets the posted dialog show run; the result is null when no
     * fragment was added under "action".
     */
    private fun passwordDialog(activity: TeachPlayActivity): DialogFragment? {
        shadowIdle()
        return activity.supportFragmentManager.findFragmentByTag("action") as DialogFragment?
    }

    private fun shadowIdle() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()

    @Test
    fun staffEntersThePasswordAndTheVideoPlays() {
        val activity = play("店长内训：排班与考核")
        assertEquals("店长内训：排班与考核", activity.findViewById<TextView>(R.id.tv_teach_title).text.toString())
        val dialog = passwordDialog(activity)!!
        val view = dialog.requireView()

        // A wrong password only raises a toast; the dialog must stay added so the user can retry.
        view.findViewById<EditText>(R.id.et_password).setText("1234")
        view.findViewById<View>(R.id.tv_submit).performClick()
        assertEquals("密码错误,请重新输入", latestToast())
        assertTrue(dialog.isAdded)

        // The accepted password removes the dialog, and the player must have left STATE_IDLE,
        // meaning playback was started.
        view.findViewById<EditText>(R.id.et_password).setText("8866")
        view.findViewById<View>(R.id.tv_submit).performClick()
        waitFor { !dialog.isAdded }
        assertTrue(activity.findViewById<VideoView>(R.id.video_view).currentPlayState != VideoView.STATE_IDLE)
    }

    @Test
    fun aVideoWithoutPasswordPlaysAtOnceAndClosingTheDialogLeaves() {
        val open = play("面部护理标准流程")
        assertNull(passwordDialog(open))
        assertTrue(open.findViewById<VideoView>(R.id.video_view).currentPlayState != VideoView.STATE_IDLE)

        // A second play call in the same test opens a new pair of activities, so the locked video
        // is checked independently of the free one.
        val locked = play("店长内训：排班与考核")
        passwordDialog(locked)!!.requireView().findViewById<View>(R.id.iv_video_close).performClick()
        assertTrue(locked.isFinishing)
    }
}
