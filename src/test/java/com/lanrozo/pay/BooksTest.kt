/*
 * Opens the shop tab by setting the bottom navigation's selected item and waits for the book list.
 * It then builds the book detail screen from the intent MainActivity started and waits for that
 * screen's fields. A second test only checks that the shop tab's menu item is visible right after
 * sign-in.
 */
package com.lanrozo.pay

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanrozo.R
import com.lanrozo.ui.main.MainActivity
import com.lanrozo.ui.shop.activity.BookDetailActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Browse the shop's books (图书 tab). */
class BooksTest : ShopTest() {

    @Test
    fun theBooksTabListsTheBooksAndOpensOne() {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_shop
        // No assertion or click comes before the list shows one title; the count and the tapped
        // book are read only after that.
        waitFor { main.findText("《美业营销百问》") != null }
        assertNotNull(main.findText("12人已购买"))

        main.clickText("《顾客服务的细节》")
        val detail = Robolectric.buildActivity(BookDetailActivity::class.java,
            nextStarted(main, BookDetailActivity::class.java)).setup().get()
        waitFor { detail.findText("李老师 著") != null }
        assertNotNull(detail.findText("《顾客服务的细节》"))
        assertNotNull(detail.findText("已售48"))
    }

    @Test
    fun aNewUserHasTheBooksTab() {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(main.findViewById<BottomNavigationView>(R.id.navigation).menu.findItem(R.id.navigation_shop).isVisible)
    }
}
