package com.lanrozo.user

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.lanrozo.R
import com.lanrozo.ui.common.dialog.ShareDialogFragment
import com.lanrozo.ui.user.activity.InviteActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** Job 53: inviting friends with a poster that carries my invite link as a QR code. */
class InviteTest : UserTestBase() {

    private fun read(code: Bitmap): String {
        val pixels = IntArray(code.width * code.height).also { code.getPixels(it, 0, code.width, 0, 0, code.width, code.height) }
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(code.width, code.height, pixels)))).text
    }

    @Test
    fun thePostersCarryMyInviteLinkAndCanBeShared() {
        signIn()
        val invite = Robolectric.buildActivity(InviteActivity::class.java).setup().visible().get()
        val posters = invite.findViewById<RecyclerView>(R.id.rv)
        waitFor { posters.adapter?.itemCount == 2 && posters.findViewHolderForAdapterPosition(0) != null }

        val page = posters.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("学员一", page.findViewById<TextView>(R.id.name).text.toString())
        val code = (page.findViewById<ImageView>(R.id.code).drawable as BitmapDrawable).bitmap
        assertEquals("https://app.vendor.example/app_html/invite/index.html?inviter=10001", read(code))

        invite.findViewById<View>(R.id.bn_share).performClick()
        waitFor { (invite.supportFragmentManager.findFragmentByTag("share") as ShareDialogFragment?)?.view != null }
    }
}
