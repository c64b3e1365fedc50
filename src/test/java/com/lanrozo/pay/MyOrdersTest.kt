/*
 * Reaches MyOrderActivity from the mine tab's order entry and checks its ViewPager of order tabs.
 * Setting currentItem selects a tab. page() finds the MyOrderFragment whose arguments hold that
 * position and returns its view, so each tab's list can be searched on its own. The first test
 * also opens an order's tracking screen from its row.
 */
package com.lanrozo.pay

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanrozo.R
import com.lanrozo.ui.main.MainActivity
import com.lanrozo.ui.user.activity.ExpressActivity
import com.lanrozo.ui.user.activity.MyOrderActivity
import com.lanrozo.ui.user.fragment.MyOrderFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric

/** See my book orders by state and track their delivery. */
class MyOrdersTest : ShopTest() {

    private fun myOrders(): MyOrderActivity {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_mine
        // The ?. and == true let the wait keep going while the order entry is missing from the
        // layout or not yet shown.
        waitFor { main.findViewById<View>(R.id.tv_order)?.isShown == true }
        main.findViewById<View>(R.id.tv_order).performClick()
        return Robolectric.buildActivity(MyOrderActivity::class.java, nextStarted(main, MyOrderActivity::class.java)).setup().get()
    }

    @Test
    fun buyerFindsTheOrderOnItsWayAndTracksIt() {
        val orders = myOrders()
        orders.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        waitFor { orders.findText("《顾客服务的细节》") != null }
        assertNotNull(orders.findText("× 2"))
        // The quantity of 2 matches the item count in the summary line.
        assertNotNull(orders.findText("共2件商品 合计：¥90"))

        orders.clickText("《顾客服务的细节》")
        val express = Robolectric.buildActivity(ExpressActivity::class.java,
            nextStarted(orders, ExpressActivity::class.java)).setup().get()
        waitFor { express.findText("快件已到达【广州天河集散中心】") != null }
        assertNotNull(express.findText("SF1400000001"))
        assertNotNull(express.findText("顺丰速运已收取快件"))
    }

    @Test
    fun eachTabHoldsOnlyTheOrdersInItsState() {
        val orders = myOrders()
        orders.findViewById<ViewPager>(R.id.view_pager).currentItem = 2
        waitFor { page(orders, 2)?.findText("《门店管理实务》") != null }
        assertNotNull(page(orders, 2)!!.findText("已完成"))
        // Each tab's list holds only its own state: the other order is absent here, and this title
        // is absent from tab 0.
        assertNull(page(orders, 2)!!.findText("《顾客服务的细节》"))
        assertNull(page(orders, 0)!!.findText("《门店管理实务》"))
    }

    /** The shown list of the tab at [position]. */
    private fun page(orders: MyOrderActivity, position: Int): View? =
        orders.supportFragmentManager.fragments.filterIsInstance<MyOrderFragment>()
            .firstOrNull { it.requireArguments().getInt("position") == position }?.view
}
