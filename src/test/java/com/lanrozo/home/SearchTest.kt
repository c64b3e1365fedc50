/*
 * Exercises SearchActivity, reached from the home search box. A keyword search lists only the
 * matching albums, opens the album that is picked with its album id, and adds the keyword to the
 * history. A search with no match shows the empty text and is still added to the history; a press
 * on the history header then clears it. openSearch builds the activity from the intent that
 * MainActivity fired, since Robolectric records started activities without launching them.
 */
package com.lanrozo.home

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.lesson.activity.SearchActivity
import com.lanrozo.ui.lesson.activity.VideoCourseActivity
import com.lanrozo.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric

/** Searching courses, with hot words and the search history. */
class SearchTest : AppUnderTest() {

    private fun openSearch(): SearchActivity {
        val main = startMain()
        waitFor { main.findViewById<View>(R.id.tv_search)?.isShown == true }
        tap(main.findViewById(R.id.tv_search))
        val intent = nextStarted(main, SearchActivity::class.java)
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
    }

    private fun SearchActivity.searchFor(keyword: String) {
        findViewById<EditText>(R.id.tv_search).apply {
            setText(keyword)
            // The search runs through the IME search action on the box, not through a button.
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
    }

    @Test
    fun keywordListsMatchingAlbumsAndIsKeptInTheHistory() {
        signIn()
        val search = openSearch()
        waitFor { search.findViewById<View>(R.id.hot).shownTexts().any { it.contains("门店经营") } }

        search.searchFor("门店")
        val results = search.findViewById<View>(R.id.rv_result)
        waitFor { results.shownText("门店经营实战课") != null }
        assertFalse(results.shownTexts().contains("新品推广策划"))
        results.tapText("门店经营实战课")
        assertEquals("101", nextStarted(search, VideoCourseActivity::class.java).getStringExtra(VideoCourseActivity.AlbumId))

        // Emptying the box brings the history back into view, where the keyword just searched must
        // now appear.
        search.findViewById<EditText>(R.id.tv_search).setText("")
        waitFor { search.findViewById<View>(R.id.record).shownText("门店") != null }
    }

    @Test
    fun noMatchShowsTheEmptyStateAndTheHistoryCanBeCleared() {
        signIn()
        val search = openSearch()
        search.searchFor("不存在的课程")
        waitFor { search.findViewById<View>(R.id.rv_result).shownText("暂无数据") != null }

        search.findViewById<EditText>(R.id.tv_search).setText("")
        val record = search.findViewById<View>(R.id.record)
        waitFor { record.shownText("不存在的课程") != null }
        val header = search.findViewById<View>(R.id.tv_record)
        val now = SystemClock.uptimeMillis()
        // A single ACTION_DOWN at x = width - 1 and y = 1 lands in the header's top-right corner.
        // No ACTION_UP follows, so the press alone is enough to clear the list.
        header.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, header.width - 1f, 1f, 0))
        waitFor { record.shownTexts().isEmpty() }
    }
}
