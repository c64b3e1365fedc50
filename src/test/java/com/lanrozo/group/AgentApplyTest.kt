/*
 * Robolectric tests of the agent application flow, reached from the Me tab's back-office entry.
 * The myBack helper returns whatever intent that entry starts, and that depends on the user's
 * application state. A user with no application gets the agreement page. Users with a pending or
 * refused application get the result screen. Each test builds the recorded intent into a real
 * activity, drives it, and checks the agentStatus the backend reports for that user.
 */
package com.lanrozo.group

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.main.H5Activity
import com.lanrozo.ui.user.activity.ApplyForAgentReslutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import unnamed.JsBridge

/** Apply to become an agent (我的后台), and check how the application stands. */
class AgentApplyTest : AppUnderTest() {

    /**
     * Reads agentStatus as the given user; the tests expect 0 after an application is submitted or
     * while it is pending, and -2 once a refused one is withdrawn.
     */
    private fun status(userId: String) = ask("yuzhilaiMall/bonus/applyForAgent", userId).asJsonObject["agentStatus"].asInt

    /**
     * Opens Main on the Me tab as [userId], taps the back-office entry, and polls until an intent
     * has been recorded, since the entry may first wait on a request.
     */
    private fun myBack(userId: String): android.content.Intent {
        val main = meTab(R.id.tv_back, userId)
        tap(main.me(R.id.tv_back))
        var intent: android.content.Intent? = null
        waitFor { org.robolectric.Shadows.shadowOf(main).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    private fun ApplyForAgentReslutActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun aUserWithoutApplicationAgreesAndApplies() {
        // This user has no application, so the entry leads to the H5 agreement page, whose address
        // comes in the "url" extra.
        val agreement = myBack("10001")
        assertEquals(H5Activity::class.java.name, agreement.component!!.className)
        assertEquals("https://api.app.example/html/userProtocol/agent.html", agreement.getStringExtra("url"))

        // the agreement page, once agreed, asks the app for the back office (JS toBackstage)
        val page = Robolectric.buildActivity(H5Activity::class.java, agreement).setup().get()
        (H5Activity::class.java.getDeclaredField("aNative").apply { isAccessible = true }.get(page) as JsBridge).toBackstage()
        // The page's private aNative bridge is read by reflection and toBackstage is called on it
        // directly, standing in for the page's JavaScript; the result activity is then built from
        // the intent that call recorded.
        val result = Robolectric.buildActivity(ApplyForAgentReslutActivity::class.java,
            nextStarted(page, ApplyForAgentReslutActivity::class.java)).setup().get()

        // Building the result screen submits the application; success text and a backend status of
        // 0 confirm it was stored.
        waitFor { result.text(R.id.tv_submit) == "提交成功" }
        assertEquals("请耐心等待审核", result.text(R.id.tv_submit_desc))
        assertEquals(0, status("10001"))
    }

    @Test
    fun anApplicationUnderReviewShowsItsState() {
        // A user with a pending application is sent straight to the result screen, skipping the
        // agreement page.
        val result = Robolectric.buildActivity(ApplyForAgentReslutActivity::class.java, myBack("20003")).setup().get()

        waitFor { result.findViewById<View>(R.id.tv_examine).isShown }
        assertEquals("2024-03-25 09:30:00", result.text(R.id.tv_submit_time))
        // While under review, the confirm button stays hidden, so there is nothing to resubmit.
        assertFalse(result.findViewById<View>(R.id.sure).isShown)
    }

    @Test
    fun applyingAgainWhileUnderReviewIsRefused() {
        signIn("20003")
        // as the agreement page's toBackstage opens it
        val result = Robolectric.buildActivity(ApplyForAgentReslutActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ApplyForAgentReslutActivity::class.java).putExtra("type", 0)).setup().get()

        // Submitting again while under review fails, and the stored status stays 0.
        waitFor { result.text(R.id.tv_submit) == "提交失败" }
        assertEquals(0, status("20003"))
    }

    @Test
    fun aRefusedApplicationIsWithdrawnToApplyAgain() {
        // For a refused application the confirm button shows; tapping it withdraws the
        // application.
        val result = Robolectric.buildActivity(ApplyForAgentReslutActivity::class.java, myBack("20004")).setup().get()
        waitFor { result.findViewById<View>(R.id.sure).isShown }

        tap(result.findViewById(R.id.sure))

        // Withdrawing reopens the agreement page, closes the result screen and leaves status -2.
        val agreement = nextStarted(result, H5Activity::class.java)
        assertEquals("https://api.vendor.example/web_html/userProtocol/agent.html", agreement.getStringExtra("url"))
        assertTrue(result.isFinishing)
        assertEquals(-2, status("20004"))
    }
}
