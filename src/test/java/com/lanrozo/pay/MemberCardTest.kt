/*
 * Opens MemberDetailActivity for a group member built in code, with one play-history entry parsed
 * from JSON, and buys a member card for that member. The tests check that the card is granted to
 * the member, user 10002, and not to the signed-in buyer, 10001. They also check that the
 * pay-success screen is started with type "1".
 */
package com.lanrozo.pay

import android.view.View
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.lanrozo.R
import com.lanrozo.bean.course.AlbumPlayHistory
import com.lanrozo.bean.group.GroupMember
import com.lanrozo.ui.group.activity.MemberDetailActivity
import com.lanrozo.ui.shop.activity.PaySuccessActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** A group member's page with their learning, and a member card bought for them; on the start command's screen. */
@Config(qualifiers = "w360dp-h640dp")
class MemberCardTest : ShopTest() {

    /** The member's page as the group's member list opens it. */
    private fun member(): MemberDetailActivity {
        signIn()
        return opened(MemberDetailActivity::class.java) {
            // The page's name and course title come from this object, and the first test's
            // findText checks read them.
            MemberDetailActivity.launch(it, GroupMember(groupId = 1, groupMemberId = "10002",
                groupMemberNickname = "学员二", groupMemberTel = "13800000002", albumPlayHistoryList = Gson().fromJson(
                    """[{"albumId": "12", "albumTitle": "皮肤管理基础", "courseNo": 3, "courseProgress": 0.6, "courseSum": 10}]""",
                    Array<AlbumPlayHistory>::class.java).toList()))
        }
    }

    @Test
    fun leaderBuysAMonthCardForAMemberWithAlipay() {
        val page = member()
        assertNotNull(page.findText("学员二"))
        assertNotNull(page.findText("皮肤管理基础"))
        PayTask.setNextResult("9000", "")
        page.findViewById<View>(R.id.tv_buy).performClick()
        choosePayment(alipay = true)

        assertEquals("1", nextStarted(page, PaySuccessActivity::class.java).getStringExtra("type"))
        // After a successful payment the member page finishes, having started PaySuccessActivity.
        assertTrue(page.isFinishing)
        assertTrue(owns("vip:1", "10002"))
        assertTrue(account("10002")["vipInfo"].asJsonObject["sVip"].asBoolean)
        // The card goes to the member only; the buyer owns nothing from it.
        assertFalse(owns("vip:1"))
        // orders(3) reads user 10001's completed orders by default, so the card's order sits with
        // the buyer, at 3000.
        assertEquals(3000, orders(3).first()["totalFee"].asInt)
    }

    @Test
    fun weChatPayGivesTheCardOnlyOnWeChatsAnswer() {
        val page = member()
        page.findViewById<View>(R.id.tv_buy).performClick()
        choosePayment(alipay = false)
        waitFor { orders(0).isNotEmpty() }
        assertFalse(owns("vip:1", "10002"))

        weChatPays()
        assertEquals("1", nextStarted(page, PaySuccessActivity::class.java).getStringExtra("type"))
        assertTrue(owns("vip:1", "10002"))
    }
}
