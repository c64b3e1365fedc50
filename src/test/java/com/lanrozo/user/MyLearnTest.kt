/*
 * Checks the learning screen for the signed-in user. The first page shows the total time and the
 * time per category. On the ranking page, switching between two category buttons decides whether a
 * rank text or a medal image is shown.
 */
package com.lanrozo.user

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lanrozo.R
import com.lanrozo.ui.MyLearnActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** My learning time by college, and my place in the ranking. */
class MyLearnTest : UserTestBase() {

    private fun text(activity: MyLearnActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun learningTimeAndRanking() {
        signIn()
        val learn = Robolectric.buildActivity(MyLearnActivity::class.java).setup().get()

        // The total is filled in after loading, so the condition waits for non-empty text before
        // the exact value is compared.
        waitFor { learn.findViewById<TextView>(R.id.tv_total)?.text?.isNotEmpty() == true }
        assertEquals("30:00", text(learn, R.id.tv_total))
        // It shows on the screen.
        assertTrue(learn.findViewById<View>(R.id.tv_total).getGlobalVisibleRect(Rect()))
        assertEquals("免费课程\n30:00", text(learn, R.id.tv_free))
        assertEquals("技能课程\n00:00", text(learn, R.id.tv_skill))

        // Page 1 holds the ranking, and rb1 becoming shown marks that page as laid out.
        learn.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        waitFor { learn.findViewById<View>(R.id.rb1)?.isShown == true }
        // Skill courses: only 学员二 has studied them.
        assertEquals("未上榜", text(learn, R.id.tv_rank))
        val list = learn.findViewById<RecyclerView>(R.id.rv)
        waitFor { list.adapter!!.itemCount == 1 }
        // Free courses: first place, shown with the medal.
        learn.findViewById<View>(R.id.rb5).performClick()
        waitFor { learn.findViewById<View>(R.id.iv_rank).visibility == View.VISIBLE }
        // With first place, the medal in iv_rank takes the rank text's place, so tv_rank is not
        // shown.
        assertTrue(!learn.findViewById<View>(R.id.tv_rank).isShown)
        assertTrue(text(learn, R.id.tv_time).startsWith("30:00"))
    }
}
