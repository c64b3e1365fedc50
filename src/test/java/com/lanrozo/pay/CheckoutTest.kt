/*
 * Walks a book purchase from the shop tab to payment. checkout() goes from the shop tab to the
 * book detail, through its buy button to OrderConfirmActivity, building each next screen from the
 * intent the previous one started. forResult() stands in for the activity-result round trip: it
 * builds the started screen, lets the test act on it, waits for it to finish and passes its result
 * back. One test pays with an invoice and a remark; the other deletes the addresses and adds one
 * through the list and editor screens.
 */
package com.lanrozo.pay

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanrozo.R
import com.lanrozo.ui.main.MainActivity
import com.lanrozo.ui.shop.activity.AddressDetailActivity
import com.lanrozo.ui.shop.activity.AddressListActivity
import com.lanrozo.ui.shop.activity.BookDetailActivity
import com.lanrozo.ui.shop.activity.InputInvoiceActivity
import com.lanrozo.ui.shop.activity.OrderConfirmActivity
import com.lanrozo.ui.shop.activity.PaySuccessActivity
import com.lanrozo.ui.user.activity.MyOrderActivity
import com.lanrozo.view.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Check out books: the delivery address, an invoice, the remark and the payment. */
class CheckoutTest : ShopTest() {

    /** Buys [title] at once from its page in the books tab. */
    private fun checkout(title: String): OrderConfirmActivity {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_shop
        waitFor { main.findText(title) != null }
        main.clickText(title)
        val detail = Robolectric.buildActivity(BookDetailActivity::class.java,
            nextStarted(main, BookDetailActivity::class.java)).setup().get()
        detail.findViewById<View>(R.id.sure).performClick()
        return Robolectric.buildActivity(OrderConfirmActivity::class.java,
            nextStarted(detail, OrderConfirmActivity::class.java)).setup().get()
    }

    /** Runs the screen [from] started for a result and hands its result back. */
    private fun <T : Activity> forResult(from: Activity, type: Class<T>, act: (T) -> Unit) {
        val intent = nextStarted(from, type)
        val screen = Robolectric.buildActivity(type, intent).setup().get()
        act(screen)
        // The result code and intent are read only once the screen is finishing, so they carry
        // whatever the screen set before it finished.
        waitFor { screen.isFinishing }
        // Delivers the result to from as onActivityResult would, matched to the same intent that
        // was started.
        shadowOf(from).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun buyerPaysForABookToTheDefaultAddressWithAnInvoice() {
        val confirm = checkout("《门店管理实务》")
        waitFor { confirm.findText("广东省广州市天河区体育西路100号") != null }
        // The screen shows yuan and the backend stores cents: ¥58 here is the totalFee of 5800
        // checked below.
        assertNotNull(confirm.findText("合计：¥58"))

        confirm.clickText("不开发票")
        // The invoice-type choice appears in a dialog, so its text is searched under the dialog
        // window's decor view, not the activity's.
        ShadowDialog.getLatestDialog().window!!.decorView.findText("普通发票")!!.performClick()
        forResult(confirm, InputInvoiceActivity::class.java) {
            it.findViewById<EditText>(R.id.et_rise).setText("广州丽人美容有限公司")
            it.findViewById<EditText>(R.id.et_duty).setText("91440101MA5CXXXX0A")
            it.findViewById<TitleBar>(R.id.top_bar).rightView!!.performClick()
        }
        assertNotNull(confirm.findText("广州丽人美容有限公司"))
        confirm.findViewById<EditText>(R.id.edit).setText("工作日送货")

        // The Alipay result is queued before the pay tap, so the payment that choosePayment starts
        // receives it.
        PayTask.setNextResult("9000", "")
        confirm.findViewById<View>(R.id.tv_sure).performClick()
        choosePayment(alipay = true)

        val success = Robolectric.buildActivity(PaySuccessActivity::class.java,
            nextStarted(confirm, PaySuccessActivity::class.java)).setup().get()
        // orders(1) reads the status-1 (paid) orders, and single() also fails unless exactly one
        // exists.
        val order = orders(1).single()
        assertEquals("301", order["productId"].asString)
        assertEquals(5800, order["totalFee"].asInt)
        assertEquals("工作日送货", order["orderRemark"].asString)
        assertEquals("广州丽人美容有限公司", order["invoiceInformation"].asJsonObject["invoiceTitle"].asString)
        assertTrue(order["orderAddress"].asString.endsWith("广东省广州市天河区体育西路100号"))

        success.findViewById<View>(R.id.bn2).performClick()
        nextStarted(success, MyOrderActivity::class.java)
    }

    @Test
    fun withoutAnAddressNothingIsOrderedUntilOneIsAddedAndPicked() {
        val confirm = checkout("《美业营销百问》")
        // Deleting both addresses on the backend leaves the user with none, which is the case
        // under test.
        ask("yuzhilaiUser/address/1", method = "DELETE")
        ask("yuzhilaiUser/address/2", method = "DELETE")
        // the addresses were read before they went; a fresh screen finds none
        val fresh = Robolectric.buildActivity(OrderConfirmActivity::class.java, confirm.intent).setup().get()
        fresh.findViewById<View>(R.id.tv_sure).performClick()
        // With no address, the confirm tap only shows a toast; the empty orders(0) at the end
        // shows that no order was made.
        assertEquals("请选择收货地址", latestToast())

        fresh.clickText("+ 添加收货地址")
        // The forResult calls nest: the editor's result returns to the list, then the list's pick
        // returns to fresh.
        forResult(fresh, AddressListActivity::class.java) { list ->
            list.findViewById<TitleBar>(R.id.top_bar).rightView!!.performClick()
            forResult(list, AddressDetailActivity::class.java) { edit ->
                edit.findViewById<EditText>(R.id.et_name).setText("王小美")
                // A seven-digit phone fails validation first. A full number then passes, and the
                // missing area is reported next.
                edit.findViewById<EditText>(R.id.et_phone).setText("1380000")
                edit.findViewById<EditText>(R.id.et_detail).setText("南京路1号")
                edit.findViewById<View>(R.id.tv_right).performClick()
                assertEquals("请输入正确的联系方式", latestToast())
                shadowOf(Looper.getMainLooper()).idle() // the save button's tap guard lets go
                edit.findViewById<EditText>(R.id.et_phone).setText("13700000009")
                edit.findViewById<View>(R.id.tv_right).performClick()
                assertEquals("请输入省市区信息", latestToast())
                // The area tap is repeated on each pass until a showing dialog holding the picker
                // list appears.
                waitFor {
                    edit.findViewById<View>(R.id.tv_area).performClick()
                    // the area picker, not a loading dialog of the screens before
                    ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<RecyclerView>(R.id.rv) != null
                }
                val picker = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv)
                // Picks go province, city, then district in turn, and the same name is used for
                // the first two levels.
                for (name in listOf("上海市", "上海市", "黄浦区")) {
                    // the rows of the level just picked into, laid out (not the last level's rows still shown)
                    waitFor { !picker.isLayoutRequested && !picker.hasPendingAdapterUpdates() && picker.findText(name) != null }
                    // Climbs from the found label to the picker's direct child, the row, because
                    // that view is the one that takes the click.
                    picker.findText(name)!!.let { v -> var row: View = v; while (row.parent !== picker) row = row.parent as View; row }.performClick()
                }
                edit.findViewById<Switch>(R.id.cb).isChecked = true
                edit.findViewById<View>(R.id.tv_right).performClick()
            }
            waitFor { list.findText("王小美") != null }
            list.clickText("王小美")
        }
        waitFor { fresh.findText("上海市上海市黄浦区南京路1号") != null }
        assertEquals(listOf("王小美"), ask("yuzhilaiUser/address").asJsonArray.map { it.asJsonObject["name"].asString })
        // No unpaid order exists, so none of the taps above created an order.
        assertTrue(orders(0).isEmpty())
    }
}
