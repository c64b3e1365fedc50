/*
 * Opens the purchase record screen and checks its online and offline pages. On each page it finds
 * the list inside the current ViewPager2 page, waits for a known title, and checks that clicking
 * it starts the course screen or the web screen. A user with no purchases gets a single row
 * holding the no-data text.
 */
package com.lanrozo.user

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lanrozo.R
import com.lanrozo.ui.lesson.activity.VideoCourseActivity
import com.lanrozo.ui.main.H5Activity
import com.lanrozo.ui.user.activity.PurchaseRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** My purchased courses, online (albums) and offline (trainings). */
class PurchasedCoursesTest : UserTestBase() {

    /**
     * ViewPager2 keeps its pages in an inner RecyclerView, its child 0. The page for currentItem
     * is that RecyclerView's holder at the same position, and its rv is the page's list. The
     * holder is null until the page is laid out, so the lookup is retried inside the condition.
     */
    private fun rows(record: PurchaseRecordActivity): RecyclerView {
        val pager = record.findViewById<ViewPager2>(R.id.view_pager)
        var list: RecyclerView? = null
        waitFor {
            list = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)
                ?.itemView?.findViewById(R.id.rv)
            list != null
        }
        return list!!
    }

    /**
     * Collects the text of every TextView below row, depth first, so a title can be matched
     * without knowing which id holds it.
     */
    private fun texts(row: android.view.View): List<String> = when (row) {
        is TextView -> listOf(row.text.toString())
        is android.view.ViewGroup -> (0 until row.childCount).flatMap { texts(row.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun boughtAlbumsAndTrainingsAreListedAndOpen() {
        signIn()
        val record = Robolectric.buildActivity(PurchaseRecordActivity::class.java).setup().get()

        val online = rows(record)
        waitFor { online.findViewHolderForAdapterPosition(0)?.let { "门店经营实战课" in texts(it.itemView) } == true }
        online.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("101", nextStarted(record, VideoCourseActivity::class.java).getStringExtra(VideoCourseActivity.AlbumId))

        // Switching to page 1 lays out a different page, so rows is called again to get that
        // page's list.
        record.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        val offline = rows(record)
        waitFor { offline.findViewHolderForAdapterPosition(0)?.let { "店长特训营（上海站）" in texts(it.itemView) } == true }
        offline.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("https://app.vendor.example/app_html/training/detail.html?trainingId=1",
            nextStarted(record, H5Activity::class.java).getStringExtra("url"))
    }

    @Test
    fun nothingBoughtShowsTheEmptyState() {
        signIn("10002")
        val record = Robolectric.buildActivity(PurchaseRecordActivity::class.java).setup().get()

        val online = rows(record)
        waitFor { online.findViewHolderForAdapterPosition(0)?.let { record.getString(R.string.no_data) in texts(it.itemView) } == true }
        // The empty state is one row in the adapter, not an adapter with no items.
        assertEquals(1, online.adapter!!.itemCount)
    }
}
