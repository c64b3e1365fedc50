package com.lanrozo.pay

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanrozo.R
import com.lanrozo.bean.book.Book
import com.lanrozo.db.AppDatabase
import com.lanrozo.ui.main.MainActivity
import com.lanrozo.ui.shop.activity.BookDetailActivity
import com.lanrozo.ui.shop.activity.OrderConfirmActivity
import com.lanrozo.ui.shop.activity.ShoppingCartActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/** Keep a shopping cart of books and settle the chosen ones. */
class ShoppingCartTest : ShopTest() {

    /** Puts the books with these titles in the cart from their detail pages and opens the cart from the last. */
    private fun fillCart(vararg titles: String): ShoppingCartActivity {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_shop
        var detail: BookDetailActivity? = null
        for (title in titles) {
            waitFor { main.findText(title) != null }
            main.clickText(title)
            // Each title opens a fresh detail screen started from main, and only the last one is
            // kept to open the cart.
            detail = Robolectric.buildActivity(BookDetailActivity::class.java,
                nextStarted(main, BookDetailActivity::class.java)).setup().get()
            detail.findViewById<View>(R.id.cart).performClick()
            // the cart is the app's database, written in the background: the book is in it before a cart opens
            waitFor { title in inCart() }
        }
        // detail is set only inside the loop, so at least one title must be given.
        detail!!.findViewById<View>(R.id.tvCart).performClick()
        return Robolectric.buildActivity(ShoppingCartActivity::class.java,
            nextStarted(detail, ShoppingCartActivity::class.java)).setup().get()
    }

    /** The titles of the books the app's database holds in the cart, read off the main thread as the app does. */
    private fun inCart(): List<String> {
        var titles: List<String> = emptyList()
        // join blocks until the read ends, so titles is set before it is returned. A null cart
        // reads as empty.
        thread { titles = GlobalContext.get().get<AppDatabase>().shoppingCartDao().getData().orEmpty().map { it.title } }.join()
        return titles
    }

    private fun ShoppingCartActivity.row(title: String): View {
        val rv = findViewById<RecyclerView>(R.id.rv)
        // Only rows currently laid out are searched, and first throws if no shown row has the
        // title.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findText(title) != null }
    }

    /** A text of the bar under the list (the rows have a price of their own). */
    private fun ShoppingCartActivity.text(id: Int) = (findViewById<View>(R.id.submit).parent as View).findViewById<TextView>(id).text.toString()

    @Test
    fun shopperCollectsBooksChangesTheCartAndSettlesTheCheckedOnes() {
        val cart = fillCart("《门店管理实务》", "《顾客服务的细节》")
        waitFor { cart.text(R.id.submit) == "结算(2)" }
        // The two books together cost ¥103.
        assertEquals("¥103", cart.text(R.id.price))

        cart.row("《顾客服务的细节》").findViewById<View>(R.id.add_bt).performClick()
        shadowOf(Looper.getMainLooper()).idle() // the row's count is redrawn in the next layout
        assertEquals("2", cart.row("《顾客服务的细节》").findViewById<TextView>(R.id.tv_num).text.toString())
        // A second copy raises the total by 45 to ¥148, so 《顾客服务的细节》 costs ¥45.
        assertEquals("¥148", cart.text(R.id.price))
        // The checkbox is marked pressed before the click, as under a real touch.
        cart.row("《门店管理实务》").findViewById<View>(R.id.checkbox).apply { isPressed = true }.performClick()
        assertEquals("结算(2)", cart.text(R.id.submit))
        // Only the still-checked book counts: two copies at ¥45 give ¥90.
        assertEquals("¥90", cart.text(R.id.price))

        cart.findViewById<View>(R.id.submit).performClick()
        val books = nextStarted(cart, OrderConfirmActivity::class.java).getParcelableArrayListExtra<Book>("cartBooks")!!
        // Only the checked book goes to order confirmation, carrying its quantity.
        assertEquals(listOf("302" to 2), books.map { it.id to it.quantity })
    }

    @Test
    fun aBookStaysAtLeastOnceUntilDeletedAndAnEmptyCartCannotSettle() {
        val cart = fillCart("《美业营销百问》")
        waitFor { cart.text(R.id.submit) == "结算(1)" }
        cart.row("《美业营销百问》").findViewById<View>(R.id.sub_bt).performClick()
        // The minus button never takes a count below 1.
        assertEquals("至少购买一件", latestToast())
        assertEquals("1", cart.row("《美业营销百问》").findViewById<TextView>(R.id.tv_num).text.toString())

        cart.row("《美业营销百问》").findViewById<View>(R.id.iv_delete).performClick()
        waitFor { cart.text(R.id.submit) == "结算(0)" }
        // The adapter holds one row besides the books, so an emptied cart still counts 1.
        assertEquals(0, cart.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount - 1)
        // An empty cart cannot be settled.
        assertEquals(false, cart.findViewById<View>(R.id.submit).isEnabled)
    }
}
