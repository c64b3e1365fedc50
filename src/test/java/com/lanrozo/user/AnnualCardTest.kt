package com.lanrozo.user

import androidx.recyclerview.widget.RecyclerView
import com.lanrozo.R
import com.lanrozo.ui.main.H5Activity
import com.lanrozo.ui.user.activity.ApplyMemberActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import unnamed.UserPrefs

/** Job 46: the annual membership card (大年卡): its purchase page opens for a user who has none. */
class AnnualCardTest : UserTestBase() {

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
        UserPrefs.userToken = "expired"
        Robolectric.buildActivity(ApplyMemberActivity::class.java).setup()

        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast())
    }
}
