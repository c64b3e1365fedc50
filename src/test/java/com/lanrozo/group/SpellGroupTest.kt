package com.lanrozo.group

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.entry.MySpellGroupActivity
import com.lanrozo.ui.entry.fragment.MySpellGroupFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric

/**
 * Track my spell groups (拼团) and cancel a forming one. Sharing an invitation is left out:
 * the app builds its share item with Gson, whose reflection on the item's Bitmap field the JVM of
 * the tests refuses (java.lang.ref is not opened to it).
 */
class SpellGroupTest : AppUnderTest() {

    private fun mySpellGroups(): MySpellGroupActivity {
        val main = meTab(R.id.tv_assemble)
        tap(main.me(R.id.tv_assemble))
        return Robolectric.buildActivity(MySpellGroupActivity::class.java,
            nextStarted(main, MySpellGroupActivity::class.java)).setup().get()
    }

    /**
     * Status "" is the all tab and "0" the forming tab. The fragment may exist before its view
     * does.
     */
    private fun MySpellGroupActivity.page(status: String): MySpellGroupFragment? =
        supportFragmentManager.fragments.filterIsInstance<MySpellGroupFragment>()
            .firstOrNull { it.requireArguments().getString("status") == status }

    /** The list row that shows [title]. */
    private fun View.row(title: String): View {
        var view: View = checkNotNull(findText(title)) { "no \"$title\" in ${shownTexts()}" }
        // Climbs to the RecyclerView's direct child, the whole row. The title must lie inside such
        // a row.
        while (view.parent !is androidx.recyclerview.widget.RecyclerView) view = view.parent as View
        return view
    }

    private val forming = "顾客沟通策略班（上海站）"

    @Test
    fun myGroupsShowTheirState() {
        val groups = mySpellGroups()
        // the forming group shows on the 拼团中 page too, which may load first
        waitFor { groups.findText(forming) != null && groups.findText("团队管理策略班（深圳站）") != null }
        // Searches the whole window. The row found is the first shown match.
        val row = groups.window.decorView.row(forming)
        assertNotNull(row.findText("拼团中"))
        assertNotNull(row.findText("还差1人即可成团"))
        assertNotNull(row.findText("￥99"))
        assertNotNull(groups.window.decorView.row("团队管理策略班（深圳站）").findText("拼团成功"))
        // A group that has formed offers no cancel.
        assertNull(groups.window.decorView.row("团队管理策略班（深圳站）").findText("取消拼团"))
        // its time ran out while still forming: the server closed it
        assertNotNull(groups.window.decorView.row("产品销售策略班（成都站）").findText("拼团失败"))
    }

    @Test
    fun cancellingAFormingGroupEndsItAndItsEnrolment() {
        val groups = mySpellGroups()
        waitFor { groups.findText(forming) != null }

        tap(groups.window.decorView.row(forming).findViewById(R.id.tv_spell_group_cancel))
        // The confirm dialog lives in the all page's child manager, under the tag "confirm".
        val confirm = groups.page("")!!.childFragmentManager.findFragmentByTag("confirm") as DialogFragment
        waitFor { confirm.view != null }
        tap(confirm.requireView().findViewById(R.id.bn_ok))

        // The row is found anew on every try because the list rebinds after the cancel.
        waitFor { groups.window.decorView.findText(forming)?.let { groups.window.decorView.row(forming).findText("拼团失败") } != null }
        // Cancelling also sets enrolment 2 to -1, the status the failed tab lists.
        assertEquals(-1, ask("lectureApply/records?applyStatus=&pageNo=1&pageSize=10").asJsonObject["records"].asJsonArray
            .single { it.asJsonObject["applyId"].asInt == 2 }.asJsonObject["applyStatus"].asInt)
    }

    @Test
    fun theFormingTabHoldsOnlyFormingGroups() {
        val groups = mySpellGroups()
        // Pager position 1 is the forming tab, status "0".
        groups.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        waitFor { groups.page("0")?.view?.findText(forming) != null }
        assertNull(groups.page("0")!!.requireView().findText("团队管理策略班（深圳站）"))
        assertNull(groups.page("0")!!.requireView().findText("产品销售策略班（成都站）"))
    }
}
