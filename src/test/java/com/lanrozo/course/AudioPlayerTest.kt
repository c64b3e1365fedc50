/*
 * Exercises the audio player screen. One test reaches it from a video course's voice button and
 * goes back with 进入视频. The other opens row 1 of album 103, steps to the next lesson, changes speed
 * and the sleep timer through bottom sheets, and opens the play list. Player screens are built by
 * hand from the intent the previous screen started, because Robolectric only records that intent.
 * The timer check reads audioService's private job field, so it depends on that field's name.
 */
package com.lanrozo.course

import android.view.View
import android.widget.TextView
import com.lanrozo.view.TitleBar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.lesson.activity.AudioBrowseActivity
import com.lanrozo.ui.lesson.activity.AudioListActivity
import com.lanrozo.ui.lesson.activity.VideoCourseActivity
import com.lanrozo.viewmodel.AudioBrowseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.util.ReflectionHelpers
import kotlinx.coroutines.Job

/** Control audio playback (player screen, next lesson, speed, sleep timer, play list, back to the video). */
@Config(qualifiers = "w360dp-h800dp")
class AudioPlayerTest : AppUnderTest() {

    @Before
    fun media() = deviceMedia()

    /**
     * Signs in, opens album 103 and taps row 1, then builds the player from the recorded intent.
     * Running setup() on it means it is created, started and resumed when returned.
     */
    private fun player(): AudioBrowseActivity {
        signIn()
        val list = started(AudioListActivity::class.java) { AudioListActivity.start(it, "103") }
        val rv = list.findViewById<RecyclerView>(R.id.rv)
        waitFor { rv.findViewHolderForAdapterPosition(1) != null }
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = nextStarted(list, AudioBrowseActivity::class.java)
        return Robolectric.buildActivity(AudioBrowseActivity::class.java, intent).setup().get()
    }

    /**
     * DialogFragment.show() commits asynchronously, so the fragment under tag may be absent or
     * viewless on early polls. The helper waits until both exist, then returns the sheet's view.
     */
    private fun sheet(activity: AudioBrowseActivity, tag: String): View {
        var sheet: DialogFragment? = null
        waitFor { (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.also { sheet = it }?.view != null }
        return sheet!!.requireView()
    }

    @Test
    fun aVideoLessonSwitchedToAudioGoesBackToItsVideo() {
        signIn()
        val course = started(VideoCourseActivity::class.java) { VideoCourseActivity.launch(it, "101") }
        waitFor { "王老师:门店经营实战课" in shownTexts(course.window.decorView) }
        course.findViewById<View>(R.id.ib_start).performClick()
        waitFor { course.findViewById<TextView>(R.id.tv_title).text == "第一讲 门店选址" }

        // The voice button hands the lesson over to the audio player and closes the video screen,
        // which the isFinishing check below confirms.
        course.findViewById<View>(R.id.ib_voice).performClick()
        val intent = nextStarted(course, AudioBrowseActivity::class.java)
        assertTrue(course.isFinishing)
        val player = Robolectric.buildActivity(AudioBrowseActivity::class.java, intent).setup().get()
        waitFor { player.findViewById<TitleBar>(R.id.tool_bar).titleView?.text == "第一讲 门店选址" }

        clickText(player.window.decorView, "进入视频")
        // Going back reopens the video course with the same album id, 101, in its extras, and the
        // player finishes.
        assertEquals("101", nextStarted(player, VideoCourseActivity::class.java).getStringExtra(VideoCourseActivity.AlbumId))
        assertTrue(player.isFinishing)
    }

    @Test
    fun listenerSkipsAheadSetsSpeedAndTimerAndSeesThePlayList() {
        val activity = player()
        val toolbar = activity.findViewById<TitleBar>(R.id.tool_bar)
        waitFor { toolbar.titleView?.text == "早会怎么开" }

        activity.findViewById<View>(R.id.ib_forward).performClick()
        waitFor { toolbar.titleView?.text == "如何布置任务" }

        // The view model is read through Koin's activity lookup, so speed and timing are checked
        // as state instead of as shown text.
        val viewModel = activity.getViewModel<AudioBrowseViewModel>()
        activity.findViewById<View>(R.id.ib_speed).performClick()
        clickText(sheet(activity, "speed"), "1.5x")
        waitFor { viewModel.speed == 1.5f }

        activity.findViewById<View>(R.id.ib_timer).performClick()
        clickText(sheet(activity, "timing"), "30分钟")
        // The test expects timing to be 3 after 30分钟, and later 1 after 不开启.
        waitFor { viewModel.timing == 3 }
        // off cancels the 30-minute timer and playback goes on
        val timer = ReflectionHelpers.getField<Job>(audioService, "job")
        // The running job is captured before the timer is switched off. Half a second is let pass
        // first because the app drops a second tap that close to the previous one.
        aMomentLater()
        activity.findViewById<View>(R.id.ib_timer).performClick()
        clickText(sheet(activity, "timing"), "不开启")
        waitFor { viewModel.timing == 1 }
        // The field still holds the same job instance, now cancelled, so switching off cancelled
        // the running timer and did not put a new job in its place.
        assertTrue(timer.isCancelled && ReflectionHelpers.getField<Job>(audioService, "job") === timer)
        // The play button drawable stays ic_now_play after the timer is switched off.
        assertEquals(R.drawable.ic_now_play, viewModel.nowMediaButton.value)

        activity.findViewById<View>(R.id.ib_list).performClick()
        val list = sheet(activity, "list")
        waitFor { "复盘的方法" in shownTexts(list) }
        // Exactly three shown texts match the three lesson titles, so each lesson appears once in
        // the sheet.
        assertEquals(3, shownTexts(list).count { it in listOf("早会怎么开", "如何布置任务", "复盘的方法") })
    }
}
