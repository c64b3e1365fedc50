/*
 * Cancels the signed-in account from the account settings. The unregister screen shows the masked
 * number, and confirm opens a dialog. Its OK changes the server's userStatus from 1 to 2 and swaps
 * the confirm button for an undo button, and undo changes the status back. A user with a pending
 * cancellation opens straight on the undo state. shown gives false when the view is missing as
 * well as when it is hidden.
 */
package com.lanrozo.user

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonParser
import com.lanrozo.R
import com.lanrozo.ui.UnRegisterActivity
import com.lanrozo.ui.user.activity.AccountSetActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** Cancelling the account from the account settings, and undoing it. */
class UnRegisterTest : UserTestBase() {

    private fun userStatus(userId: String) =
        JsonParser.parseString(server.userJson(userId)).asJsonObject["userStatus"].asInt

    private fun shown(activity: UnRegisterActivity, id: Int) =
        activity.findViewById<View>(id)?.isShown == true

    @Test
    fun cancelTheAccountThenUndoIt() {
        signIn()
        val account = Robolectric.buildActivity(AccountSetActivity::class.java).setup().get()
        account.findViewById<View>(R.id.logoff).performClick()
        val screen = Robolectric.buildActivity(UnRegisterActivity::class.java,
            nextStarted(account, UnRegisterActivity::class.java)).setup().get()
        // The screen loads its state before showing either button, so the test waits for confirm
        // to appear.
        waitFor { shown(screen, R.id.tv_confirm) }
        // The middle four digits of the phone number are masked.
        assertEquals("138****0001", screen.findViewById<TextView>(R.id.tv_tel).text.toString())

        screen.findViewById<View>(R.id.tv_confirm).performClick()
        // The confirmation dialog is a DialogFragment tagged unregister, and OK can be found only
        // once its view exists.
        waitFor { screen.supportFragmentManager.findFragmentByTag("unregister")?.view != null }
        (screen.supportFragmentManager.findFragmentByTag("unregister") as DialogFragment)
            .requireView().findViewById<View>(R.id.bn_ok).performClick()

        waitFor { shown(screen, R.id.tv_cancel) }
        // After OK, the server's status is 2 and the confirm button is no longer shown.
        assertEquals(2, userStatus("10001"))
        assertEquals(false, shown(screen, R.id.tv_confirm))

        screen.findViewById<View>(R.id.tv_cancel).performClick()

        waitFor { shown(screen, R.id.tv_confirm) }
        assertEquals(1, userStatus("10001"))
        assertEquals(false, shown(screen, R.id.tv_cancel))
    }

    @Test
    fun aPendingCancellationOpensOnTheUndoPage() {
        // User 10002 already has a cancellation pending on the server, so the screen should open
        // on the undo state without any click.
        signIn("10002")
        val screen = Robolectric.buildActivity(UnRegisterActivity::class.java).setup().get()

        waitFor { shown(screen, R.id.tv_cancel) }
        assertEquals(false, shown(screen, R.id.tv_confirm))
    }
}
