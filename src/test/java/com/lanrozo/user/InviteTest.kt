/*
 * Opens the invite screen visibly, so its poster list lays out. It checks the first poster's name
 * and decodes its QR bitmap with readCode into the invite link carrying the user's id 10001.
 * Tapping share then shows the share dialog fragment tagged share.
 */
package com.lanrozo.user

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrozo.R
import com.lanrozo.ui.common.dialog.ShareDialogFragment
import com.lanrozo.ui.user.activity.InviteActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** Inviting friends with a poster that carries my invite link as a QR code. */
class InviteTest : UserTestBase() {

    @Test
    fun thePostersCarryMyInviteLinkAndCanBeShared() {
        signIn()
        // visible() attaches the window, so the RecyclerView lays out and binds holders and the
        // code image gets its bitmap.
        val invite = Robolectric.buildActivity(InviteActivity::class.java).setup().visible().get()
        val posters = invite.findViewById<RecyclerView>(R.id.rv)
        // The wait ends only when both posters are in the adapter and the first one is bound.
        waitFor { posters.adapter?.itemCount == 2 && posters.findViewHolderForAdapterPosition(0) != null }

        val page = posters.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("学员一", page.findViewById<TextView>(R.id.name).text.toString())
        val code = (page.findViewById<ImageView>(R.id.code).drawable as BitmapDrawable).bitmap
        assertEquals("https://app.vendor.example/app_html/invite/index.html?inviter=10001", readCode(code))

        invite.findViewById<View>(R.id.bn_share).performClick()
        waitFor { (invite.supportFragmentManager.findFragmentByTag("share") as ShareDialogFragment?)?.view != null }
    }
}
