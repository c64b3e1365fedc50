package com.lanrozo.user

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanrozo.R
import com.lanrozo.ui.MyLearnActivity
import com.lanrozo.ui.main.MainActivity
import com.lanrozo.ui.user.activity.PurchaseRecordActivity
import com.lanrozo.ui.user.activity.SetupActivity
import com.lanrozo.ui.user.activity.SignInActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RuntimeEnvironment
import unnamed.ApiRepository
import unnamed.UserPrefs

/** The account overview on the Me tab, with the unread dot of the self-service menu. */
class MeTabTest : UserTestBase() {

    /**
     * Opens main, switches to the Me tab and waits until the account header is shown.
     */
    private fun meTab(intent: Intent? = null): MainActivity {
        val main = mainScreen(intent).get()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_mine
        waitFor { main.findViewById<View>(R.id.tv_name)?.isShown == true }
        return main
    }

    private fun text(main: MainActivity, id: Int) = main.findViewById<TextView>(id).text.toString()

    /** The main screen as a login opens it: it fetches the user's figures. */
    private fun afterLogin() = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        .putExtra("com.lanrozo.key_log", "com.lanrozo.login")

    @Test
    fun theOverviewShowsTheAccountAndLeadsOn() {
        signIn()
        // An hour and a half in an album, as its course screen reports it, adds to the half hour of the seeded stay.
        runBlocking { get<ApiRepository>(ApiRepository::class.java).reportStay("102", 5400) }
        val main = meTab(afterLogin())

        waitFor { text(main, R.id.tv_item2) == "2小时\n累计学习" }
        assertEquals("学员一", text(main, R.id.tv_name))
        assertEquals(main.getString(R.string.skill_card), text(main, R.id.tv_desc))
        // The stored 12000 shows as 120知识币.
        assertEquals("120知识币\n余额 . 充值", text(main, R.id.tv_item1))
        // The one album bought (101).
        assertEquals("1\n已购课程", text(main, R.id.tv_item3))
        assertEquals("320\n我的积分", text(main, R.id.tv_item4))
        // The unread dot comes from its own request and may show later than the figures.
        waitFor { main.findViewById<View>(R.id.dotImageView).visibility == View.VISIBLE }

        // nextStarted takes each started screen before the next tap, so every entry is checked
        // against its own screen.
        for ((id, screen) in listOf(R.id.tv_item2 to MyLearnActivity::class.java, R.id.tv_item3 to PurchaseRecordActivity::class.java,
                R.id.tv_sign to SignInActivity::class.java, R.id.tv_set to SetupActivity::class.java)) {
            main.findViewById<View>(id).performClick()
            nextStarted(main, screen)
        }
    }

    @Test
    fun anExpiredSessionShowsNotSignedIn() {
        signIn()
        UserPrefs.userToken = "expired"
        val main = meTab(afterLogin())

        waitFor { text(main, R.id.tv_name) == "未登录" }
        // With an expired token the points line is left empty.
        assertEquals("", text(main, R.id.tv_item4))
    }
}
