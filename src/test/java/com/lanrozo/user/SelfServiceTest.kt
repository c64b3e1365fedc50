package com.lanrozo.user

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrozo.R
import com.lanrozo.ui.main.H5Activity
import com.lanrozo.ui.user.activity.ParkActivity1
import com.lanrozo.ui.user.activity.SelfActivity
import com.lanrozo.ui.user.activity.TeachActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode

/** The self-service menu, and my parking code (native graphics: its picture is read by its pixels). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelfServiceTest : UserTestBase() {

    /**
     * The scroll is repeated each pass, because a view holder exists only for a row that has been
     * laid out; an off-screen position gives null.
     */
    private fun row(list: RecyclerView, position: Int): View {
        waitFor {
            list.scrollToPosition(position)
            list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** What the QR code that [view] shows reads; null while it shows none. */
    private fun qr(view: ImageView): String? =
        (view.drawable as? BitmapDrawable)?.bitmap?.let { runCatching { readCode(it) }.getOrNull() }

    @Test
    fun menuEntriesOpenTheirScreensAndTheParkingCodeShows() {
        signIn()
        val self = Robolectric.buildActivity(SelfActivity::class.java).setup().get()
        val menu = self.findViewById<RecyclerView>(R.id.rv_self)
        val parking = row(menu, 0)
        assertEquals("停车码", parking.findViewById<TextView>(R.id.tv_item_title).text.toString())
        // The entry starts with its dot, so the later GONE shows the click cleared it.
        assertEquals(View.VISIBLE, parking.findViewById<View>(R.id.dotImageView).visibility)

        parking.findViewById<View>(R.id.cl_self).performClick()
        // The entry is marked as seen.
        assertEquals(View.GONE, parking.findViewById<View>(R.id.dotImageView).visibility)
        val park = Robolectric.buildActivity(ParkActivity1::class.java,
            nextStarted(self, ParkActivity1::class.java)).setup().get()
        // The user's code shows in place of the no-data view.
        waitFor { park.findViewById<View>(R.id.rv_park1).visibility == View.GONE }
        // The code's view and the no-data view are shown one at a time.
        assertEquals(View.VISIBLE, park.findViewById<View>(R.id.rv_park).visibility)
        // Its picture, as the file domain serves it.
        waitFor { qr(park.findViewById(R.id.rv_park)) == "PARK-10001-1" }

        // Opened again, the seen entry has no dot while the others keep theirs.
        val again = Robolectric.buildActivity(SelfActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.rv_self)
        assertEquals(View.GONE, row(again, 0).findViewById<View>(R.id.dotImageView).visibility)
        // The second entry keeps its dot: the seen mark is kept per entry.
        assertEquals(View.VISIBLE, row(again, 1).findViewById<View>(R.id.dotImageView).visibility)

        row(menu, 1).findViewById<View>(R.id.cl_self).performClick()
        nextStarted(self, TeachActivity::class.java)
        row(menu, 2).findViewById<View>(R.id.cl_self).performClick()
        assertEquals("https://app.vendor.example/app_html/offline/booking.html",
            nextStarted(self, H5Activity::class.java).getStringExtra("url"))

        // Another user has no parking code of their own.
        signIn("10002")
        // The second user gets the no-data view, which is the state that must survive the turn.
        val turning = Robolectric.buildActivity(ParkActivity1::class.java).setup()
        waitFor { turning.get().findViewById<View>(R.id.rv_park).visibility == View.GONE }
        // Turned, the screen gets the answer it kept and then a new one, and shows one no-data view.
        val asked = System.currentTimeMillis()
        // Recreating stands for the turn. The kept answer is delivered again, and a new request is
        // sent after the time taken just before.
        turning.recreate()
        waitForAnswers(asked)
        // One child: delivering both answers must not add a second no-data view.
        assertEquals(1, turning.get().findViewById<ViewGroup>(R.id.rv_park1).childCount)
    }
}
