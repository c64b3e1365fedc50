/*
 * Robolectric tests of the customer lookup screen opened from the Me tab. The screen's input and
 * result views are found by walking the view tree: the first EditText, and the third child of the
 * root layout. Typing a full phone number triggers a lookup whose text and colour say whether the
 * number is already a prospective client. Shortening the number clears the result at once.
 */
package com.lanrozo.group

import android.graphics.Color
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.user.activity.CustomerSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** Look up whether a phone is already a prospective client (客户查询). */
class CustomerSearchTest : AppUnderTest() {

    private fun search(): CustomerSearchActivity {
        val main = meTab(R.id.tv_search)
        tap(main.me(R.id.tv_search))
        return Robolectric.buildActivity(CustomerSearchActivity::class.java,
            nextStarted(main, CustomerSearchActivity::class.java)).setup().get()
    }

    /**
     * Depth-first search under the content view; the first EditText found is taken as the phone
     * input.
     */
    private fun CustomerSearchActivity.input() = findViewById<android.view.ViewGroup>(android.R.id.content).findEditText()

    private fun android.view.View.findEditText(): EditText? = when (this) {
        is EditText -> this
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findEditText() }
        else -> null
    }

    /**
     * The result is found by position, the third child of the root LinearLayout, so a layout
     * change breaks this lookup.
     */
    private fun CustomerSearchActivity.result() =
        ((findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout).getChildAt(2) as TextView)

    @Test
    fun aKnownClientIsNotOpenAndANewOneIs() {
        val screen = search()

        // Setting the text is enough to start the lookup for a full number; the result arrives
        // later, hence the wait.
        screen.input()!!.setText("13912345678")
        waitFor { screen.result().text.isNotEmpty() }
        assertEquals("查询到该客户已成为我们的意向客户，不可开发", screen.result().text.toString())
        // Red marks a number that is already taken, and blue in the next check marks one still
        // open.
        assertEquals(Color.parseColor("#FD0202"), screen.result().currentTextColor)

        screen.input()!!.setText("13911112222")
        waitFor { screen.result().text.toString() == "未查询到该客户的意向信息，可开发" }
        assertEquals(Color.parseColor("#0574FE"), screen.result().currentTextColor)
    }

    @Test
    fun aPartialNumberAsksNothingAndClearsTheResult() {
        val screen = search()
        screen.input()!!.setText("13912345678")
        waitFor { screen.result().text.isNotEmpty() }

        // With ten digits no lookup is made, and the result is cleared at once, so no wait is
        // needed.
        screen.input()!!.setText("1391234567")

        assertEquals("", screen.result().text.toString())
    }
}
