/*
 * Opens membership screens for the signed-in user and checks where their cards lead. The apply
 * screen's first list card starts an H5Activity on the super membership page. An expired token on
 * that screen brings the re-login toast. The older open screen shows a plan on each tab, and
 * tapping a tab starts the detail screen with a from extra.
 */
package com.lanrozo.user

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrozo.R
import com.lanrozo.ui.main.H5Activity
import com.lanrozo.ui.user.activity.ApplyMemberActivity
import com.lanrozo.ui.user.activity.MemberDetailActivity
import com.lanrozo.ui.user.activity.MemberOpenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import unnamed.UserPrefs

/** The annual membership card (大年卡): its purchase page opens for a user who has none. */
class AnnualCardTest : UserTestBase() {

    /**
     * The list fills after its data arrives, so card waits for a bound holder at position 0 before
     * returning its view.
     */
    private fun card(member: ApplyMemberActivity) =
        member.findViewById<RecyclerView>(R.id.rv).let { rv ->
            waitFor { rv.findViewHolderForAdapterPosition(0) != null }
            rv.findViewHolderForAdapterPosition(0)!!.itemView
        }

    @Test
    fun theCardOpensItsPurchasePage() {
        signIn()
        val member = Robolectric.buildActivity(ApplyMemberActivity::class.java).setup().get()

        card(member).performClick()

        assertEquals("https://api.shop.example/html/vip/sVip.html",
            nextStarted(member, H5Activity::class.java).getStringExtra("url"))
    }

    @Test
    fun anExpiredSessionIsReported() {
        signIn()
        // Replacing the token after signIn keeps the user signed in locally, but the server's
        // check of the token fails.
        UserPrefs.userToken = "expired"
        Robolectric.buildActivity(ApplyMemberActivity::class.java).setup()

        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theOlderMembershipScreenShowsEachPlanOnItsOwnCard() {
        signIn()
        val open = Robolectric.buildActivity(MemberOpenActivity::class.java).setup().get()

        assertTrue(open.findViewById<View>(R.id.tab1).findViewById<TextView>(R.id.tv_name).text.endsWith("年费VIP"))
        assertEquals("¥ 4998", open.findViewById<View>(R.id.tab2).findViewById<TextView>(R.id.tv_price).text.toString())
        open.findViewById<View>(R.id.tab2).performClick()
        // The second tab passes from = 1; the default of -1 would show that the extra was missing.
        assertEquals(1, nextStarted(open, MemberDetailActivity::class.java).getIntExtra("from", -1))
    }
}
