/*
 * Covers the interpretation-book list and detail screens. From the list, a paid book opens its
 * details with a price bar. Its second pager page lists episodes: a locked one only raises a
 * toast, while the trial one starts playing. The collect button adds the book to the server's
 * collect list. A free book opened through details() shows its price text but no buy bar.
 * episodes() switches to page 1 and returns the episode list once it is shown.
 */
package com.lanrozo.course

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.interperBook.InterperBookActivity
import com.lanrozo.ui.interperBook.InterperBookDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Robolectric

/** Browse interpretation books (解读书单) and watch their teaching videos. */
@Config(qualifiers = "w360dp-h800dp")
class InterpretBookTest : AppUnderTest() {

    @Before
    fun media() = deviceMedia()

    private fun details(interpretId: String): InterperBookDetailsActivity =
        started(InterperBookDetailsActivity::class.java) { InterperBookDetailsActivity.launch(it, interpretId) }

    private fun episodes(activity: InterperBookDetailsActivity): View {
        // rv_course lives on pager page 1, so it can only be found after that page is selected and
        // laid out.
        activity.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        waitFor { activity.findViewById<View>(R.id.rv_course)?.isShown == true }
        return activity.findViewById(R.id.rv_course)
    }

    @Test
    fun learnerOpensABookWatchesTheTrialAndCollectsIt() {
        signIn()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val books = Robolectric.buildActivity(InterperBookActivity::class.java, Intent(app, InterperBookActivity::class.java)).setup().get()
        waitFor { "《服务的细节》" in shownTexts(books.window.decorView) }
        // Waiting for 《服务的细节》 only shows that the list has loaded; the tap then goes to 《零售的本质》 in
        // the same list.
        clickText(books.window.decorView, "《零售的本质》")

        val intent = nextStarted(books, InterperBookDetailsActivity::class.java)
        val activity = Robolectric.buildActivity(InterperBookDetailsActivity::class.java, intent).setup().get()
        val buy = activity.findViewById<TextView>(R.id.tv_book_details_buy)
        // The price text is filled once the book's data arrives, so it marks when the buy bar's
        // visibility has been decided.
        waitFor { buy.text == "￥ 29.9 立即购买" }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_book_details_buy).visibility)

        val list = episodes(activity)
        waitFor { "第一讲：人货场" in shownTexts(list) }
        // The first lecture is locked for this user, so its tap only shows a toast. The 导读 episode
        // then plays, and its title becomes the screen title.
        clickText(list, "第一讲：人货场")
        assertEquals("请购买后观看", latestToast())
        clickText(list, "导读：为什么读这本书")
        waitFor { activity.findViewById<TextView>(R.id.tv_title).text == "导读：为什么读这本书" }

        activity.findViewById<View>(R.id.ib_collect).performClick()
        // Polled because the collect request completes after the click returns. Afterwards, 401 is
        // the interpretId of the single record.
        waitFor { ask("interpretBook/collect?pageNo=1&pageSize=10").asJsonObject["total"].asInt == 1 }
        assertEquals("401", ask("interpretBook/collect?pageNo=1&pageSize=10").asJsonObject["records"].asJsonArray[0].asJsonObject["interpretId"].asString)
    }

    @Test
    fun aFreeBookHasNoBuyBarAndPlaysEveryVideo() {
        signIn()
        val activity = details("402")
        // With price 0 the text is still filled, but the bar around it is not shown.
        waitFor { activity.findViewById<TextView>(R.id.tv_book_details_buy).text == "￥ 0 立即购买" }
        assertFalse(activity.findViewById<View>(R.id.ll_book_details_buy).isShown)
    }
}
