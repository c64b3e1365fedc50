/*
 * Drives the store data flow: dataLogin opens the login screen from the me tab, bind fills phone
 * and password and taps bind, and store chains these into the store list and then
 * StoreDataActivity. page waits for a pager fragment, and first searches a view tree depth-first.
 * rows flattens the figures table adapter into string rows, services binds a customer row's cells,
 * and pick drives the date dialogs. The tests read a year of store figures and the health rows
 * against a standard. They also cover a refused password, reopening straight into the last store,
 * a staff member's month, and the customer table with its profile pie.
 */
package com.lanrozo.group

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.common.wheel.WheelMonthView
import com.common.wheel.WheelYearView
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.adapter.StoreDataAdapter
import com.lanrozo.ui.user.activity.CustomerProfileAnalysisActivity
import com.lanrozo.ui.user.activity.DataLoginActivity
import com.lanrozo.ui.user.activity.StoreDataActivity
import com.lanrozo.ui.user.activity.StoreHealthActivity
import com.lanrozo.ui.user.activity.StoreListActivity
import com.lanrozo.ui.user.fragment.BeauticianFragment
import com.lanrozo.ui.user.fragment.CustomerDataFragment
import com.lanrozo.ui.user.fragment.StoreFragment
import com.lanrozo.view.PieChartView
import com.lanrozo.widget.WheelView
import com.lanrozo.widget.TopBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import unnamed.OnItemSelectedListener
import unnamed.UserPrefs

/** 查看58大数据: bind the store account, pick a store, read its store, staff and customer figures, on the start command's screen. */
@Config(qualifiers = "w360dp-h640dp")
class StoreDataTest : AppUnderTest() {

    /**
     * Robolectric does not launch started activities itself, so each screen is built by hand from
     * the intent the previous one started.
     */
    private fun dataLogin(): DataLoginActivity {
        val main = meTab(R.id.tv_data)
        tap(main.me(R.id.tv_data))
        return Robolectric.buildActivity(DataLoginActivity::class.java,
            nextStarted(main, DataLoginActivity::class.java)).setup().get()
    }

    /**
     * Only fills the fields and taps bind. The caller checks the outcome, either through a toast
     * or through the next started activity.
     */
    private fun bind(login: DataLoginActivity, password: String) {
        login.findViewById<EditText>(R.id.et_phone).setText("13800000001")
        login.findViewById<EditText>(R.id.et_psw).setText(password)
        tap(login.findViewById(R.id.bn_bind))
    }

    /** Binds the store account and picks 天河旗舰店 from the store list. */
    private fun store(): StoreDataActivity {
        val login = dataLogin()
        // The toast asking to bind first is awaited before the fields are filled, so the screen
        // has reached its unbound state.
        waitFor { latestToast() == "请先绑定门店账号" }
        bind(login, "store123")
        // A successful bind is expected to start StoreListActivity, whose first store must be
        // listed.
        val list = Robolectric.buildActivity(StoreListActivity::class.java,
            nextStarted(login, StoreListActivity::class.java)).setup().get()
        assertNotNull(list.findText("越秀体验店"))
        // Tapping the second store makes it the current one. Later checks see this as
        // UserPrefs.lastStore and the shopId extra, both 1.
        list.tapText("天河旗舰店")
        return Robolectric.buildActivity(StoreDataActivity::class.java,
            nextStarted(list, StoreDataActivity::class.java)).setup().get()
    }

    /**
     * Waits until a fragment of type T has a view. single() then fails if the fragment manager
     * holds none or more than one of that type.
     */
    private inline fun <reified T : Fragment> StoreDataActivity.page(): T {
        waitFor { supportFragmentManager.fragments.any { it is T && it.view != null } }
        return supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    private inline fun <reified T : View> View.first(): T? = first(T::class.java)

    /**
     * Searches pre-order: the view itself matches first, then each child in order, so the first
     * match in layout order is returned. A view that is neither a match nor a ViewGroup yields
     * null.
     */
    private fun <T : View> View.first(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).first(type) }
        else -> null
    }

    /** The rows the figures table holds, each its label and then its values. */
    private fun rows(page: Fragment): List<List<String>> =
        ((page.requireView().findViewById<RecyclerView>(R.id.rv_content).adapter as? ConcatAdapter)
            ?.adapters?.first() ?: page.requireView().findViewById<RecyclerView>(R.id.rv_content).adapter)
            .let { (it as StoreDataAdapter).currentList.map { row -> row.toList() } }

    /** The service marks in [name]'s row of the customer table, bound as the row's list binds them. */
    @Suppress("UNCHECKED_CAST")
    private fun services(page: Fragment, name: String): List<String> {
        // The name's text view sits directly in the row. The row's first nested RecyclerView holds
        // that customer's cells.
        val cells = (page.requireView().findText(name)!!.parent as ViewGroup).first<RecyclerView>()!!
        // The cast lets createViewHolder and bindViewHolder be called with a plain ViewHolder. It
        // is unchecked, hence the suppression.
        val adapter = cells.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Positions below 5 hold the five figures, and from 5 up each cell is a service mark.
        // Every cell is created with view type 0 and bound off screen, so marks not laid out still
        // count. Each item view must be a TextView.
        return (5 until adapter.itemCount).map { i ->
            adapter.createViewHolder(cells, 0).also { adapter.bindViewHolder(it, i) }.itemView.let { (it as TextView).text.toString() }
        }
    }

    /** Picks the year (and month) in the date dialog the page shows under [tag], and confirms. */
    private fun pick(page: Fragment, tag: String, year: Int, month: Int? = null) {
        // The dialog is looked up under the tag the page used to show it. A wrong tag gives null,
        // and the cast then throws.
        val dialog = page.childFragmentManager.findFragmentByTag(tag) as DialogFragment
        waitFor { dialog.view != null }
        val years = dialog.requireView().first<WheelYearView>()!!
        years.setSelectedYear(year)
        // as the user's scroll does, the settled year sets the months that can be chosen
        (dialog as? OnItemSelectedListener)?.onItemSelected(years, years.adapter, years.selectedPosition)
        // The month is set only after the year has gone through onItemSelected, so it is chosen
        // from the month range that year produced.
        month?.let { dialog.requireView().first<WheelMonthView>()!!.setSelectedMonth(it) }
        // Confirms through the dialog's visible text rather than a view id.
        tap(checkNotNull(dialog.requireView().findText("确定")))
    }

    @Test
    fun bindTheStoreAccountAndReadAStoreYear() {
        val data = store()
        assertEquals("天河旗舰店", data.findViewById<TopBar>(R.id.tool_bar).findText("天河旗舰店")?.text)
        val store = data.page<StoreFragment>()
        // A last row labelled as the total means the default table has fully loaded before the
        // date is changed.
        waitFor { rows(store).lastOrNull()?.first() == "总计" }

        // Tapping the time field shows the dialog that pick then finds under the "store" tag.
        tap(store.requireView().findViewById(R.id.tv_time))
        pick(store, "store", 2024)

        // 2024's March, not the month of this year's table that stood before
        waitFor { rows(store).size == 13 && rows(store)[2][1] != "0" }
        // The row is its label followed by 18 values, in the table's column order.
        assertEquals(listOf("3月", "3", "3", "1", "2", "1300.0", "8", "7", "162.5", "10", "1", "1",
            "150.0", "130.0", "1000.0", "30.0", "20.0", "6", "5"), rows(store)[2])
        // Index 12 is the total row; only its label and first two values are checked.
        assertEquals(listOf("总计", "6", "4"), rows(store)[12].take(3))
        // The store picked in store() stays recorded as the last store, id 1.
        assertEquals(1, UserPrefs.lastStore)
    }

    @Test
    fun theHealthRowsSetEachFigureAgainstTheStandard() {
        val data = store()
        val store = data.page<StoreFragment>()
        waitFor { rows(store).lastOrNull()?.first() == "总计" }
        // The health entry is found by its text on the store page. Its start is read from the
        // activity, which launches it for the fragment.
        tap(checkNotNull(store.requireView().findText("数据健康分析")))
        val health = Robolectric.buildActivity(StoreHealthActivity::class.java,
            nextStarted(data, StoreHealthActivity::class.java)).setup().get()

        tap(health.findViewById(R.id.tv_time))
        val dialog = health.supportFragmentManager.findFragmentByTag("month") as DialogFragment
        waitFor { dialog.view != null }
        // The year wheel takes a position, given here as the difference 2024 - 2017, that is 7.
        // tv_sure then confirms.
        dialog.requireView().findViewById<WheelView>(R.id.rv_year).setValue(2024 - 2017)
        tap(dialog.requireView().findViewById(R.id.tv_sure))

        // 2024: 天河旗舰店 has 3 增效 and 2 升卡; the standard, the mean of both stores, 1 and 1
        val rv = health.findViewById<RecyclerView>(R.id.rv)
        // Finds the row by its label text, which contains a line break, and reads the listed
        // TextView ids from it. The result is null until that row is bound.
        fun line(vararg ids: Int) =
            (rv.findText("增效客人\n数")?.parent as View?)?.let { row -> ids.map { row.findViewById<TextView>(it).text.toString() } }
        // Waits until tv4, the second figure's standard, is non-zero, so the chosen year's data
        // has replaced the default.
        waitFor { line(R.id.tv4)?.single().let { it != null && it != "0" } }
        // Each list reads label, standard, store figure and verdict. Columns tv1 to tv3 belong to
        // the first figure and tv4 to tv6 to the second.
        assertEquals(listOf("增效", "1", "3", "是"), line(R.id.tv_child1, R.id.tv1, R.id.tv2, R.id.tv3))
        assertEquals(listOf("升卡", "1", "2", "是"), line(R.id.tv_child2, R.id.tv4, R.id.tv5, R.id.tv6))
    }

    @Test
    fun aWrongPasswordIsRefused() {
        val login = dataLogin()
        // A password other than the one store() binds with.
        bind(login, "store12")

        waitFor { latestToast() == "账号或密码错误" }
        // The login screen must not finish on a refused bind.
        assertFalse(login.isFinishing)
    }

    @Test
    fun aBoundAccountGoesStraightToTheLastStore() {
        // The first run binds and picks a store. Opening the login screen again is then expected
        // to start StoreDataActivity directly, skipping the store list.
        store()
        val again = dataLogin()
        val data = Robolectric.buildActivity(StoreDataActivity::class.java,
            nextStarted(again, StoreDataActivity::class.java)).setup().get()
        assertNotNull(data.findViewById<TopBar>(R.id.tool_bar).findText("天河旗舰店"))
    }

    @Test
    fun aStaffMembersDaysOfAMonth() {
        val data = store()
        // Pager position 1 is the staff page, and page waits for its fragment view.
        data.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        val staff = data.page<BeauticianFragment>()
        waitFor { staff.view?.findText("周美容师") != null }

        tap(staff.requireView().findViewById(R.id.tv_time))
        // Both year and month are chosen here, in the dialog tagged "staff".
        pick(staff, "staff", 2024, 3)

        // 32 rows are the days of a 31-day month plus the total row.
        waitFor { rows(staff).size == 32 }
        // Row index n is day n + 1, so index 4 is the 5th and index 17 the 18th.
        assertEquals(listOf("5号", "2", "1", "1", "0", "600.0"), rows(staff)[4].take(6))
        assertEquals(listOf("18号", "0", "2"), rows(staff)[17].take(3))
        // Index 31, after the last day, is the total.
        assertEquals(listOf("总计", "2", "3"), rows(staff)[31].take(3))
    }

    @Test
    fun theCustomersAndTheirProfile() {
        val data = store()
        // Pager position 2 is the customer page.
        data.findViewById<ViewPager2>(R.id.view_pager).currentItem = 2
        val customers = data.page<CustomerDataFragment>()
        waitFor { customers.view?.findText("陈女士") != null }
        assertNotNull(customers.requireView().findText("刘女士"))
        // after the five figures, one mark a service, under 面部护理, 肩颈舒缓, 身体SPA, 眼部护理
        assertEquals(listOf("是", "否", "否", "否"), services(customers, "黄女士"))
        assertEquals(listOf("是", "否", "是", "是"), services(customers, "刘女士"))

        // bn opens the profile analysis for the current store. Its shopId must arrive as 1, the
        // store picked in store().
        tap(customers.requireView().findViewById(R.id.bn))
        val intent = nextStarted(data, CustomerProfileAnalysisActivity::class.java)
        assertEquals(1, intent.getIntExtra("shopId", -1))
        val profile = Robolectric.buildActivity(CustomerProfileAnalysisActivity::class.java, intent).setup().get()
        // customers asleep 0-3 months, 3-6 months, over 6 months
        waitFor { profile.findViewById<PieChartView>(R.id.pie1).entities?.isNotEmpty() == true }
        // The slice titles are counts, in the order the comment above gives.
        assertEquals(listOf("2 个", "1 个", "0 个"), profile.findViewById<PieChartView>(R.id.pie1).entities.map { it.title })
    }
}
