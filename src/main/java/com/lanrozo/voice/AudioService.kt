/*
 * Runs background audio playback as a media browser service, with an ExoPlayer wired to a media
 * session through MediaSessionConnector so that controller commands reach the player. Clients send
 * the playlist and a sleep-timer choice as session custom actions. These are stored in
 * currentPlaylistItems and currentMediaTiming, which later prepare-from-media-id requests and the
 * timer read. Player state changes show or hide the notification, and notification events move the
 * service into or out of the foreground and stop it. onCreate must run first, because it builds
 * the session, notification manager and connector that every listener relies on.
 */
package com.lanrozo.voice

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.util.Util

import com.lanrozo.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.CustomNotificationManager
import unnamed.ToastUtils
import unnamed.toMediaItem

class AudioService : MediaBrowserServiceCompat() {

    companion object {
        /**
         * Root id handed to browsers that onGetRoot accepts.
         */
        private const val MEDIA_ROOT_ID = "/"
        /**
         * Each action name serves as both the action id and its title. The matching *_KEY names
         * the Bundle entry that carries the payload both ways: getCustomAction publishes the
         * current value, and onCustomAction reads the incoming one.
         */
        private const val MEDIA_ASSIGN_DATA = "com.lanrozo.android.assign_data"
        private const val MEDIA_ASSIGN_DATA_KEY = "com.lanrozo.android.assign_data_key"
        private const val MEDIA_TIMING_DATA = "com.lanrozo.android.timing"
        private const val MEDIA_TIMING_DATA_KEY = "com.lanrozo.android.timing_key"

    }

    /**
     * Kept within 0..size-1 of the playlist by onEvents, or 0 when the playlist is empty.
     */
    private var currentMediaItemIndex: Int = 0
    private lateinit var customNotificationManager: CustomNotificationManager
    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var mediaSessionConnector: MediaSessionConnector
    private var isForegroundService: Boolean = false
    /**
     * The pending sleep timer, if any; it is a child of serviceJob, so cancelling serviceJob in
     * onDestroy also cancels it.
     */
    private var job: Job? = null
    private val serviceJob = SupervisorJob()
    private val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)
    private var currentPlaylistItems: List<MediaMetadataCompat> = emptyList()
    /**
     * Sleep-timer mode: 2 stops at the end of the current item, 3 after 30 minutes, 4 after 60
     * minutes; 1 (the default) and any other value mean off.
     */
    private var currentMediaTiming: Int = 1

    private val uAmpAudioAttributes = AudioAttributes.Builder()
        .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
        .setUsage(C.USAGE_MEDIA)
        .build()
    private val playerListener = PlayerListener()

    /**
     * Created on first access, which happens in onCreate. The true flag lets the player handle
     * audio focus, and noisy handling pauses playback when the audio output becomes noisy, such as
     * on headphone unplug.
     */
    private val exoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(this).build().apply {
            setAudioAttributes(uAmpAudioAttributes, true)
            setHandleAudioBecomingNoisy(true)
            addListener(playerListener)
        }
    }

    /**
     * Only this app's own package may connect as a browser.
     */
    private fun allowBrowsing(packageName: String): Boolean {
        return packageName == this.packageName
    }

    /**
     * Loads the whole playlist and starts at the index of the given item, so for [a, b, c] with b
     * it starts at 1; null starts at 0. C.TIME_UNSET as the position means the item's default
     * start.
     */
    private fun preparePlaylist(metadata: MediaMetadataCompat?, playWhenReady: Boolean, playbackStartPositionMs: Long) {
        val initialWindowIndex = if (metadata == null) 0 else currentPlaylistItems.indexOf(metadata)
        exoPlayer.playWhenReady = playWhenReady
        exoPlayer.stop()
        exoPlayer.setMediaItems(currentPlaylistItems.map { it.toMediaItem() }, initialWindowIndex, playbackStartPositionMs)
        exoPlayer.prepare()
    }

    /**
     * Mode 2 is measured once, when the timer is set: a 240000 ms item at position 60000 gives
     * 180000 ms. The delay runs on IO, but stop() resumes on serviceScope's Main dispatcher, the
     * thread onCreate built the player on.
     */
    private fun startTimingTask() {
        val timing = when(currentMediaTiming) {
            2 -> exoPlayer.contentDuration - exoPlayer.currentPosition
            // 30 * 60 * 1000 = 1800000 ms; the next line gives 3600000 ms.
            3 -> 30 * 60 * 1000L
            4 -> 60 * 60 * 1000L
            else -> -1L
        }
        // Only one timer runs at a time; a new choice cancels the previous one before starting, and
        // off (-1) starts none.
        job?.cancel()
        if (timing < 0) return
        job = serviceScope.launch {
            withContext(Dispatchers.IO) {
                delay(timing)
            }
            exoPlayer.stop()
        }
    }

    override fun onCreate() {
        super.onCreate()

        // The launch intent becomes the session activity that controllers open; with no package
        // manager or no launch intent, the session has none.
        val packageManager = packageManager
        val activity = if (packageManager != null) {
            packageManager.getLaunchIntentForPackage(packageName)?.let {
                // Android 12 (S) and later require an explicit mutability flag on PendingIntents.
                PendingIntent.getActivity(this, 0, it,if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
                    PendingIntent.FLAG_IMMUTABLE}
                else{PendingIntent.FLAG_UPDATE_CURRENT})

            }
        } else {
            null

        }
        mediaSession = MediaSessionCompat(this, "AudioService").apply {
            setSessionActivity(activity)
            isActive = true
        }
        // Publishing the token lets media browsers connect to this session.
        sessionToken = mediaSession.sessionToken
        customNotificationManager = CustomNotificationManager(this, mediaSession.sessionToken, NotificationListener())
        mediaSessionConnector = MediaSessionConnector(mediaSession).apply {
            // Skip to next or previous is added by the queue navigator rather than listed here.
            setEnabledPlaybackActions(PlaybackStateCompat.ACTION_STOP or
                    PlaybackStateCompat.ACTION_PAUSE or
                    PlaybackStateCompat.ACTION_PLAY or
                    PlaybackStateCompat.ACTION_REWIND or
                    PlaybackStateCompat.ACTION_FAST_FORWARD or
                    PlaybackStateCompat.ACTION_SEEK_TO or
                    PlaybackStateCompat.ACTION_PLAY_PAUSE or
                    PlaybackStateCompat.ACTION_SET_REPEAT_MODE or
                    PlaybackStateCompat.ACTION_SET_SHUFFLE_MODE or
                    PlaybackStateCompat.ACTION_SET_PLAYBACK_SPEED)
            setPlaybackPreparer(PlaybackPreparer())
            setQueueNavigator(QueueNavigator(mediaSession))
            // Both providers put their current values into the playback state extras each time it
            // is published.
            setCustomActionProviders(AssignDataActionProvider(), TimingActionProvider())
            // This is the first access to exoPlayer, so it creates the player through the lazy
            // delegate.
            exoPlayer.stop()
            setPlayer(exoPlayer)
        }
        customNotificationManager.startNotification(exoPlayer)
    }

    /**
     * The session is deactivated before release. Cancelling the timer and scope keeps a pending
     * stop() from running on the released player.
     */
    override fun onDestroy() {
        mediaSession.run {
            isActive = false
            release()
        }
        job?.cancel()
        serviceJob.cancel()
        exoPlayer.removeListener(playerListener)
        exoPlayer.release()
    }

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot? {
        // Returning null refuses the connection.
        return if (allowBrowsing(clientPackageName)) BrowserRoot(MEDIA_ROOT_ID, null) else null
    }

    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
    }

    /**
     * Runs when the app's task is removed from recents; stopping playback leaves the player idle,
     * which PlayerListener handles by stopping the notification.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        saveRecentSongToStorage()
        super.onTaskRemoved(rootIntent)
        exoPlayer.stop()
    }

    private fun saveRecentSongToStorage() {
        // TODO: 保存当前最近播放的歌曲
    }

    inner class QueueNavigator(mediaSession: MediaSessionCompat) :
        TimelineQueueNavigator(mediaSession) {

        /**
         * An index outside the playlist yields an empty description instead of throwing.
         */
        override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat {
            return if(windowIndex < currentPlaylistItems.size){
                currentPlaylistItems[windowIndex].description
            }else{
                MediaDescriptionCompat.Builder().build()
            }
        }
    }

    inner class PlaybackPreparer : MediaSessionConnector.PlaybackPreparer {

        /**
         * No custom commands are handled; false tells the connector the command was not consumed.
         */
        override fun onCommand(player: Player, command: String, extras: Bundle?, cb: ResultReceiver?) =
            false

        /**
         * Only the media-id variants do anything; onPrepare, search and URI preparation are empty.
         */
        override fun getSupportedPrepareActions(): Long =
            PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or
                    PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
                    PlaybackStateCompat.ACTION_SET_PLAYBACK_SPEED

        override fun onPrepare(playWhenReady: Boolean) {}

        /**
         * Matches the first item whose METADATA_KEY_MEDIA_ID equals mediaId. An empty playlist
         * returns silently, and an unknown id shows a toast. A missing start-position extra falls
         * back to C.TIME_UNSET.
         */
        override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) {
            if(currentPlaylistItems.isEmpty()) return
            val itemToPlay = currentPlaylistItems.find {
                it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == mediaId
            }
            if(itemToPlay == null){
                ToastUtils.show(this@AudioService, "未发现目标媒体")
            }else{
                val playbackStartPositionMs = (extras?.getLong("media_description_extras_playback_start_position_ms", C.TIME_UNSET)) ?: C.TIME_UNSET
                preparePlaylist(itemToPlay,playWhenReady,playbackStartPositionMs)
            }
        }

        override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) {}

        override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) {}
    }

    inner class NotificationListener :
        PlayerNotificationManager.NotificationListener {

        override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
            // Promotes to foreground on the first ongoing notification after each start or pause,
            // so Android keeps playback alive in the background.
            if (ongoing && !isForegroundService) {
                ContextCompat.startForegroundService(applicationContext, Intent(applicationContext, this@AudioService.javaClass))
                startForeground(notificationId, notification)
                isForegroundService = true
            }
        }

        /**
         * Leaves the foreground and removes the notification, then stops the service once the
         * notification is gone.
         */
        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            stopForeground(true)
            isForegroundService = false
            stopSelf()
        }
    }

    inner class PlayerListener : Player.Listener {

        @Deprecated("Deprecated in Java")
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Buffering and ready (re)post the notification, while idle and ended states take it
            // down.
            when(playbackState){
                Player.STATE_BUFFERING,
                Player.STATE_READY -> {
                    customNotificationManager.startNotification(exoPlayer)
                    if(playbackState == Player.STATE_READY){
                        saveRecentSongToStorage()
                        // When paused and ready, the foreground state is dropped but the
                        // notification is kept, so the system may stop the service; resuming
                        // promotes it again.
                        if (!playWhenReady) {
                            stopForeground(false)
                            isForegroundService = false
                        }
                    }
                }
                else -> {
                    customNotificationManager.stopNotification()
                }
            }

        }

        /**
         * Only these three events refresh the index. With 3 items, a player index of 5 is clamped
         * to 2.
         */
        override fun onEvents(player: Player, events: Player.Events) {
            if(events.contains(Player.EVENT_POSITION_DISCONTINUITY) ||
                events.contains(Player.EVENT_MEDIA_ITEM_TRANSITION) ||
                events.contains(Player.EVENT_PLAY_WHEN_READY_CHANGED)){
                currentMediaItemIndex = if(currentPlaylistItems.isNotEmpty()){
                    Util.constrainValue(player.currentMediaItemIndex,0,currentPlaylistItems.size-1)
                }else{
                    0
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // HTTP status and file-not-found I/O errors get the not-found message; every other
            // code gets the generic one.
            val errorMessageRes = when(error.errorCode){
                PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS,
                PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND -> R.string.error_media_not_found
                else -> R.string.generic_error
            }
            Toast.makeText(this@AudioService, errorMessageRes, Toast.LENGTH_SHORT).show()
        }
    }

    inner class AssignDataActionProvider : MediaSessionConnector.CustomActionProvider {
        override fun getCustomAction(player: Player): PlaybackStateCompat.CustomAction? {
            // Publishes a copy of the current playlist so controllers can read what the service
            // holds.
            return PlaybackStateCompat.CustomAction.Builder(MEDIA_ASSIGN_DATA, MEDIA_ASSIGN_DATA, R.mipmap.icon_yuzhilai_normal).setExtras(Bundle().apply { putParcelableArrayList(
                MEDIA_ASSIGN_DATA_KEY, ArrayList(currentPlaylistItems)
            ) }).build()
        }

        override fun onCustomAction(player: Player, action: String, extras: Bundle?) {
            when(action){
                MEDIA_ASSIGN_DATA -> {
                    //查找不相同的
                    val items = extras?.getParcelableArrayList<MediaMetadataCompat>(MEDIA_ASSIGN_DATA_KEY)
                    if(items.isNullOrEmpty()) return
                    // An incoming list with the same media IDs in the same order as the current
                    // one counts as unchanged and is ignored.
                    if(currentPlaylistItems.map { it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) } == items.map { it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) }) return
                    // Merges each item's metadata bundle into its description extras so
                    // descriptions carry every metadata field; items whose description has no
                    // extras are left as they are.
                    items.forEach {
                        val bundle = it.description.extras
                        bundle?.putAll(it.bundle)
                    }
                    // The new list is not prepared here; it takes effect on the next
                    // prepare-from-media-id.
                    currentPlaylistItems = items
                }
            }
        }
    }

    inner class TimingActionProvider : MediaSessionConnector.CustomActionProvider {
        override fun getCustomAction(player: Player): PlaybackStateCompat.CustomAction? {
            return PlaybackStateCompat.CustomAction.Builder(MEDIA_TIMING_DATA, MEDIA_TIMING_DATA, R.mipmap.icon_yuzhilai_normal).setExtras(Bundle().apply { putInt(
                MEDIA_TIMING_DATA_KEY, currentMediaTiming
            ) }).build()
        }

        override fun onCustomAction(player: Player, action: String, extras: Bundle?) {
            when(action){
                MEDIA_TIMING_DATA ->{
                    // A missing bundle or key gives 1 (off), which cancels any running timer.
                    currentMediaTiming = extras?.getInt(MEDIA_TIMING_DATA_KEY, 1) ?: 1
                    startTimingTask()
                }
            }
        }
    }

}
