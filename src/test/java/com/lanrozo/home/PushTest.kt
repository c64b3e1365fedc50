/*
 * Checks the push set-up that follows policy consent, and the app's message service. Agreeing on
 * SplashActivity's "agreement" dialog must start InitializeService. Robolectric records started
 * services without running them, so the test builds that service from the captured intent. It then
 * waits for the receiver's success log before it reads the notification channel. The second test
 * hands an onMessage intent straight to MyMessageIntentService and waits for the log line that
 * carries the title and content.
 */
package com.lanrozo.home

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.receiver.MyMessageIntentService
import com.lanrozo.ui.main.InitializeService
import com.lanrozo.ui.main.PolicyDialogFragment
import com.lanrozo.ui.main.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Push notifications are set up once the user has agreed to the policy. */
class PushTest : AppUnderTest() {

    @Test
    fun consentRegistersForPushWithItsNotificationChannel() {
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var policy: PolicyDialogFragment? = null
        waitFor {
            policy = splash.supportFragmentManager.findFragmentByTag("agreement") as PolicyDialogFragment?
            policy?.view != null
        }
        tap(policy!!.requireView().findViewById<View>(R.id.tv_agree))

        val start = shadowOf(app).nextStartedService
        assertEquals(InitializeService::class.java.name, start.component!!.className)
        // create() runs onCreate before startCommand delivers the intent with no flags and start
        // id 1; without it the service would never see the intent.
        Robolectric.buildService(InitializeService::class.java, start).create().startCommand(0, 1)

        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Reading the channel only after this log keeps the check from running before the push
        // set-up has reported success.
        waitFor { ShadowLog.getLogsForTag("alireceiver").any { it.msg.startsWith("init cloudchannel success:") } }
        val channel = notifications.getNotificationChannel("yuzhilai_channel_02")
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
        assertTrue(channel.shouldVibrate())
    }

    @Test
    fun aPushGivenToTheAppsServiceReachesItsHook() {
        val push = Intent(RuntimeEnvironment.getApplication(), MyMessageIntentService::class.java)
            .setAction("onMessage").putExtra("title", "开课提醒").putExtra("content", "今晚八点直播")
        Robolectric.buildService(MyMessageIntentService::class.java, push).create().startCommand(0, 1)
        waitFor { ShadowLog.getLogsForTag("MyMessageIntentService").any { it.msg == "收到一条推送消息 ： 开课提醒, content:今晚八点直播" } }
    }
}
