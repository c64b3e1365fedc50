/*
 * Checks the My Favourites screen against the server's collections for the signed-in user. A
 * collected course opens its video course screen, and a collected audio album opens the player. On
 * the third pager page, the collect button of the first short video removes that video from the
 * screen and from the server. The second test collects album 103 through ask() before the screen
 * is built, so the list loads with it.
 */
package com.lanrozo.course

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.lesson.activity.AudioBrowseActivity
import com.lanrozo.ui.lesson.activity.VideoCourseActivity
import com.lanrozo.ui.user.activity.MyCollectActivity
import com.lanrozo.ui.user.fragment.ShortCollectFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Robolectric

/** Manage my favourites (Me → 我的收藏). */
@Config(qualifiers = "w360dp-h800dp")
class FavouritesTest : AppUnderTest() {

    @Before
    fun media() = deviceMedia()

    /**
     * Built straight from an explicit intent; the screen is given no extras.
     */
    private fun favourites(): MyCollectActivity {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(MyCollectActivity::class.java, Intent(app, MyCollectActivity::class.java)).setup().get()
    }

    @Test
    fun learnerOpensACollectedCourseAndUncollectsAShortVideo() {
        signIn()
        val activity = favourites()
        val root = activity.window.decorView
        waitFor { "顾客沟通入门" in shownTexts(root) }
        clickText(root, "顾客沟通入门")
        assertEquals("102", nextStarted(activity, VideoCourseActivity::class.java).getStringExtra(VideoCourseActivity.AlbumId))

        // Page index 2 holds the short-video favourites.
        activity.findViewById<ViewPager>(R.id.view_pager).currentItem = 2
        waitFor { "第一句话说什么" in shownTexts(root) }
        var collect: View? = null
        // The row is looked up in ShortCollectFragment's own view, since other pages of the pager
        // may also hold a view with id rv.
        waitFor {
            val rv = activity.supportFragmentManager.fragments.firstOrNull { it is ShortCollectFragment }?.view?.findViewById<RecyclerView>(R.id.rv)
            rv?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.collect)?.also { collect = it } != null
        }
        collect!!.performClick()
        waitFor { "第一句话说什么" !in shownTexts(root) }
        // A total of 0 means the server lists no collected short video for this user any more.
        assertEquals(0, ask("yuzhilaiCourse/shortVideo/collect").asJsonObject["total"].asInt)
    }

    @Test
    fun aCollectedAudioAlbumOpensThePlayer() {
        signIn()
        // An empty JSON object is sent because OkHttp refuses a POST built with a null body.
        ask("yuzhilaiCourse/album/collect/103", method = "POST", body = "{}")
        val activity = favourites()
        waitFor { "管理者的一天" in shownTexts(activity.window.decorView) }
        clickText(activity.window.decorView, "管理者的一天")
        nextStarted(activity, AudioBrowseActivity::class.java)
    }
}
