/*
 * Runs an APK download for each start command and turns the DownloadTask.Callback reports into
 * State values posted on FlowBus in the main scope. On completion it opens the installer and stops
 * itself; on error it shows a toast and stops. The Downloader is created in onCreate and
 * cancelled, together with the scope, in onDestroy.
 */
package com.lanrozo.service

import android.app.Service
import android.content.Intent
import android.os.Environment
import android.os.IBinder
import com.common.FlowBus
import com.lanrozo.provider.UpdateFileProvider
import core.app.download.DownloadTask
import core.app.download.Downloader
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import unnamed.ToastUtils

/**
 * Started by UpdateTipDialog with the APK address ("apk_url"): downloads it, reports the progress
 * on FlowBus "update" as [State] (-2 connecting, -1 downloading, 1 done) and opens the installer.
 */
class AppUpdateService : Service(), DownloadTask.Callback {

    /** A download state: [progress] of [max] while downloading. */
    class State(val state: Int, val progress: Long = 0, val max: Long = 0)

    private val scope = MainScope()
    private lateinit var downloader: Downloader

    override fun onCreate() {
        super.onCreate()
        downloader = Downloader(this)
    }

    /**
     * Without a non-blank "apk_url" the service stops at once; START_NOT_STICKY keeps the system
     * from restarting it after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val url = intent?.getStringExtra("apk_url")
        if (url.isNullOrBlank()) {
            stopSelf()
        } else {
            downloader.download(url, File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk"))
        }
        return START_NOT_STICKY
    }

    private fun post(state: State) {
        FlowBus.obtainBus<State>("update").post(scope, state)
    }

    override fun onStart() = post(State(-2))

    /**
     * progress is treated as a percent: onProgress(42) posts State(-1, 42, 100).
     */
    override fun onProgress(progress: Int) = post(State(-1, progress.toLong(), 100))

    override fun onComplete(file: File) {
        post(State(1, 100, 100))
        UpdateFileProvider.installApk(this, file)
        stopSelf()
    }

    override fun onError(message: String) {
        ToastUtils.show(this, "更新新版本出错，$message")
        stopSelf()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        downloader.cancel()
        scope.cancel()
        super.onDestroy()
    }
}
