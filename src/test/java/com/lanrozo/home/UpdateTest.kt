/*
 * Tests the version prompt, the package download and the hot-patch restart flag. installedVersion
 * rewrites the versionName that Robolectric reports, so MainActivity's check compares the offered
 * version against it. In the download test, UpdateDownloadService is set up first and its binder
 * is registered for the service intent, so the bind made from the dialog reaches a running
 * service. The test then checks the install intent, the file the service wrote and its foreground
 * notification. The patch test sends hotfix_need_restart broadcasts with different codes and reads
 * HotFixState.needRestart after each one.
 */
package com.lanrozo.home

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Environment
import androidx.fragment.app.DialogFragment
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.service.UpdateDownloadService
import com.lanrozo.ui.main.MainActivity
import com.lanrozo.ui.main.UpdateDialogFragment
import com.lanrozo.viewmodel.MainViewModel
import core.app.hotfix.HotFixState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File

/** The version prompt, the package download and the hot patch. */
class UpdateTest : AppUnderTest() {

    /**
     * This is a getter, so each use asks for the current test's application instead of holding one
     * from construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun installedVersion(version: String) {
        // The package record is changed in place, so the app's later package-info lookups return
        // this version.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = version
    }

    private fun updateDialog(main: MainActivity): DialogFragment? =
        main.supportFragmentManager.findFragmentByTag(UpdateDialogFragment.TAG) as DialogFragment?

    @Test
    fun olderAppIsPromptedAndDownloadsThePackageForTheInstaller() {
        signIn()
        // 4.17.0 is below the offered 4.17.4, which is why the prompt must appear.
        installedVersion("4.17.0")
        val service = Robolectric.setupService(UpdateDownloadService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(app, UpdateDownloadService::class.java), ComponentName(app, UpdateDownloadService::class.java),
            service.onBind(Intent())
        )
        val main = startMain()

        waitFor { updateDialog(main)?.dialog?.isShowing == true }
        val dialog = updateDialog(main)!!.requireView()
        assertTrue(dialog.shownTexts().containsAll(listOf("4.17.4", "修复已知问题，提升稳定性", "取消")))
        tap(dialog.findViewById(R.id.bn_sure))

        var install: Intent? = null
        // nextStartedActivity removes the intent from the queue, so also keeps a reference to it
        // before the null check.
        waitFor { shadowOf(main).nextStartedActivity?.also { install = it } != null }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertEquals("com.lanrozo.updateFileProvider", install!!.data!!.authority)
        val apk = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update_4.17.4.apk")
        assertEquals("PK update package of version 4.17.4 (stand-in contents)", apk.readText())
        waitFor { updateDialog(main) == null }

        // it ran in the foreground on a channel that exists, as the manifest's dataSync service with its permission
        val channel = shadowOf(service).lastForegroundNotification.channelId
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel(channel))
        // The manifest must declare the dataSync type and request its permission; Android 14
        // requires both before a service can start in the foreground with that type.
        val type = app.packageManager.getServiceInfo(ComponentName(app, UpdateDownloadService::class.java), 0).foregroundServiceType
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC, type)
        assertTrue("android.permission.FOREGROUND_SERVICE_DATA_SYNC" in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
    }

    @Test
    fun currentAppIsNotPrompted() {
        signIn()
        val main = startMain()

        waitFor { main.getViewModel<MainViewModel>().versionObserver.value != null }
        // One more idle lets the version answer reach its observers before the test checks that no
        // dialog was added.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(main.getViewModel<MainViewModel>().versionObserver.value!!.isSuccess)
        assertNull(updateDialog(main))
    }

    @Test
    fun mainLooksForAPatchAndTheReceiverKeepsTheRestartFlag() {
        HotFixState.needRestart = false
        signIn()
        startMain()
        assertFalse(ShadowLog.getLogsForTag("SophixManager").isEmpty())

        fun patchBroadcast(code: Int) {
            app.sendBroadcast(Intent("hotfix_need_restart").setPackage(app.packageName).putExtra("code", code))
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        // Codes 12 and 5 both leave the flag set, and code 1 clears it; the order matters because
        // each check reads the result of the broadcast just sent.
        patchBroadcast(12)
        assertTrue(HotFixState.needRestart)
        patchBroadcast(5)
        assertTrue(HotFixState.needRestart)
        patchBroadcast(1)
        assertFalse(HotFixState.needRestart)
    }
}
