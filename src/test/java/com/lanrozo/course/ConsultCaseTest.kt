/*
 * Checks the consultation-case list and detail screens against the server. Picking a row opens the
 * detail with that row's caseId, and opening the detail records the case in the play history. The
 * collect button turns selected and adds the case to the collect list. A case id the server cannot
 * serve leaves the retry text on screen. ids() reads one page of records as the signed-in user and
 * keeps only their caseId values, in the order returned.
 */
package com.lanrozo.course

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.consult.action.ConsultCaseActivity
import com.lanrozo.ui.consult.action.ConsultDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Robolectric

/** Browse consultation cases (会诊案例) and play a case. */
@Config(qualifiers = "w360dp-h800dp")
class ConsultCaseTest : AppUnderTest() {

    @Before
    fun media() = deviceMedia()

    private fun ids(path: String) = ask(path).asJsonObject["records"].asJsonArray.map { it.asJsonObject["caseId"].asString }

    @Test
    fun learnerPicksACasePlaysItAndCollectsIt() {
        signIn()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The list screen is built directly from an explicit intent carrying no extras.
        val cases = Robolectric.buildActivity(ConsultCaseActivity::class.java, Intent(app, ConsultCaseActivity::class.java)).setup().get()
        val rv = cases.findViewById<RecyclerView>(R.id.rv)
        waitFor { "员工频繁离职" in shownTexts(rv) }
        clickText(rv, "老顾客流失怎么办")

        val intent = nextStarted(cases, ConsultDetailActivity::class.java)
        assertEquals("202", intent.getStringExtra("caseId"))
        val detail = Robolectric.buildActivity(ConsultDetailActivity::class.java, intent).setup().get()
        waitFor { "会员到店频次下降，专家给出回访方案。" in shownTexts(detail.window.decorView) }
        assertEquals("老顾客流失怎么办", detail.findViewById<TextView>(R.id.tv_title).text.toString())
        // Only opening the detail has happened by now, so the history holding just 202 shows that
        // the detail screen itself records the play.
        assertEquals(listOf("202"), ids("yuzhilaiCourse/case/playHistory?pageNo=1&pageSize=10"))

        val collect = detail.findViewById<View>(R.id.ib_collect)
        assertFalse(collect.isSelected)
        collect.performClick()
        // The test waits for the button to be both selected and enabled before it reads the
        // server's collect list.
        waitFor { collect.isSelected && collect.isEnabled }
        assertEquals(listOf("202"), ids("yuzhilaiCourse/case/collect?pageNo=1&pageSize=10"))
    }

    @Test
    fun aCaseThatCannotBeLoadedOffersToRetry() {
        signIn()
        // Case 299 is expected to fail to load, so only the retry text is awaited.
        val detail = started(ConsultDetailActivity::class.java) { ConsultDetailActivity.launch(it, "299") }
        waitFor { "网络出小差了，请检测后重试" in shownTexts(detail.window.decorView) }
    }
}
