package com.lanrozo.viewmodel

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.lanrozo.R
import com.lanrozo.bean.MediaItemData
import com.lanrozo.voice.MusicServiceConnection
import unnamed.AppLogger
import unnamed.EMPTY_PLAYBACK_STATE

/**
 * The audio player screen (AudioBrowseActivity) and its sheets (play list, speed, sleep timer),
 * shared by them. It shows what AudioService plays and sends the screen's commands to it. The
 * service publishes its play list and sleep-timer choice as extras of two custom actions of its
 * playback state; they are read from there.
 */
class AudioBrowseViewModel(private val musicServiceConnection: MusicServiceConnection) : ViewModel() {

    companion object {
        private const val MEDIA_ASSIGN_DATA = "com.lanrozo.android.assign_data"
        private const val MEDIA_ASSIGN_DATA_KEY = "com.lanrozo.android.assign_data_key"
        private const val MEDIA_TIMING_DATA = "com.lanrozo.android.timing"
        private const val MEDIA_TIMING_DATA_KEY = "com.lanrozo.android.timing_key"
        private const val METADATA_KEY_FLAG = "com.lanrozo.METADATA_KEY_FLAG"
        private const val METADATA_KEY_SHARE = "com.lanrozo.METADATA_KEY_SHARE"
        private const val POSITION_UPDATE_INTERVAL_MILLIS = 500L
    }

    /**
     * The item being played as the screen shows it: title is the lesson, description the album
     * (case, live) it belongs to, imageUrl the page shared for it, link its cover, duration in
     * milliseconds, type TYPE_AUDIO or TYPE_MIXED, genre the kind of source (MediaItemViewModel's
     * Genre_*) and targetId the album, case or live id.
     */
    class NowPlayingMedia(
        val mediaId: String?,
        val title: String?,
        val description: String?,
        val imageUrl: String?,
        val link: Uri,
        val duration: Long,
        val type: String?,
        val genre: String?,
        val targetId: String?
    )

    private val _nowPlayingMedia = MutableLiveData<NowPlayingMedia>()
    val nowPlayingMedia: LiveData<NowPlayingMedia> = _nowPlayingMedia

    /** The play/pause button's image: the playing one while playing or buffering. */
    private val _nowMediaButton = MutableLiveData<Int>()
    val nowMediaButton: LiveData<Int> = _nowMediaButton

    /** The play position in milliseconds, refreshed while playing. */
    private val _nowMediaPosition = MutableLiveData<Long>()
    val nowMediaPosition: LiveData<Long> = _nowMediaPosition

    private val handler = Handler(Looper.getMainLooper())
    private var updatePosition = false

    private val mediaMetadataObserver = Observer<MediaMetadataCompat> {
        val mediaId = it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        // Metadata without a media id is ignored, so the last item stays shown.
        if (mediaId.isNullOrEmpty()) return@Observer
        // Values are passed in NowPlayingMedia's parameter order: imageUrl comes from
        // METADATA_KEY_SHARE, type from the display description, and targetId from the album. A
        // missing icon uri becomes Uri.EMPTY.
        _nowPlayingMedia.postValue(
            NowPlayingMedia(
                mediaId,
                it.getString(MediaMetadataCompat.METADATA_KEY_TITLE),
                it.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE),
                it.getString(METADATA_KEY_SHARE),
                it.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI)?.toUri() ?: Uri.EMPTY,
                it.getLong(MediaMetadataCompat.METADATA_KEY_DURATION),
                it.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION),
                it.getString(MediaMetadataCompat.METADATA_KEY_GENRE),
                it.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)
            )
        )
    }

    private val playbackStateObserver = Observer<PlaybackStateCompat> {
        // Buffering counts as playing for both the button and the position ticker.
        val playing = it.state == PlaybackStateCompat.STATE_PLAYING || it.state == PlaybackStateCompat.STATE_BUFFERING
        _nowMediaButton.postValue(if (playing) R.drawable.ic_now_play else R.drawable.ic_now_pause)
        _nowMediaPosition.postValue(currentPosition(it))
        // updatePosition makes sure only one ticker loop is queued; any state other than playing
        // or buffering stops it.
        if (playing && !updatePosition) {
            updatePosition = true
            handler.postDelayed(positionUpdater, POSITION_UPDATE_INTERVAL_MILLIS)
        } else if (!playing) {
            updatePosition = false
            handler.removeCallbacks(positionUpdater)
        }
    }

    private val positionUpdater: Runnable = object : Runnable {
        override fun run() {
            // A run already queued when playback stopped ends here without posting again.
            if (!updatePosition) return
            _nowMediaPosition.postValue(currentPosition(musicServiceConnection.playbackState.value ?: EMPTY_PLAYBACK_STATE))
            handler.postDelayed(this, POSITION_UPDATE_INTERVAL_MILLIS)
        }
    }

    init {
        // observeForever is used because a ViewModel has no lifecycle owner. The observers are
        // removed in onCleared; otherwise the connection would keep this ViewModel alive.
        musicServiceConnection.mediaMetadata.observeForever(mediaMetadataObserver)
        musicServiceConnection.playbackState.observeForever(playbackStateObserver)
    }

    override fun onCleared() {
        super.onCleared()
        musicServiceConnection.mediaMetadata.removeObserver(mediaMetadataObserver)
        musicServiceConnection.playbackState.removeObserver(playbackStateObserver)
        updatePosition = false
        handler.removeCallbacks(positionUpdater)
    }

    /** The reported position, moved on by the time since the report while playing. */
    private fun currentPosition(state: PlaybackStateCompat): Long {
        // Only PLAYING is moved on; every other state, buffering too, gives the reported position.
        // For example, 10000 ms reported 2000 ms ago at speed 1.5 gives 13000.
        if (state.state != PlaybackStateCompat.STATE_PLAYING) return state.position
        val elapsed = SystemClock.elapsedRealtime() - state.lastPositionUpdateTime
        return (state.position + elapsed * state.playbackSpeed).toLong()
    }

    /**
     * The class loader is set so the parceled MediaMetadataCompat list in the extras can be
     * unparceled. The result is null when the action or its extras are missing.
     */
    private fun customActionExtras(action: String): Bundle? =
        musicServiceConnection.playbackState.value?.customActions
            ?.firstOrNull { it.action == action }?.extras
            ?.apply { classLoader = MediaMetadataCompat::class.java.classLoader }

    /** The service's play list; null before the service has one. */
    val mediaItems: List<MediaItemData>?
        get() = customActionExtras(MEDIA_ASSIGN_DATA)
            ?.getParcelableArrayList<MediaMetadataCompat>(MEDIA_ASSIGN_DATA_KEY)
            ?.map {
                // A missing id or title becomes an empty string; the flag is read as a long and
                // cut to int.
                MediaItemData(
                    it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) ?: "",
                    it.getString(MediaMetadataCompat.METADATA_KEY_TITLE) ?: "",
                    it.getLong(METADATA_KEY_FLAG).toInt()
                ).apply { uri = it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) }
            }

    /** The playing speed, 1 unless one was chosen. */
    val speed: Float
        get() = musicServiceConnection.playbackState.value?.extras
            ?.getFloat(MediaSessionConnector.EXTRAS_SPEED, 1f) ?: 1f

    /** Sets the speed from a label of the speed sheet, e.g. "1.25x". */
    fun setSpeed(label: String) {
        // The label must be a number once "x" is removed, so "1.25x" gives 1.25. Any other text
        // throws NumberFormatException.
        musicServiceConnection.transportControls.setPlaybackSpeed(label.removeSuffix("x").toFloat())
    }

    /**
     * The sleep-timer mode: 1 off, 2 at the end of this lesson, 3 in 30 minutes, 4 in 60 minutes.
     * Setting it (re)starts the service's timer.
     */
    var timing: Int
        get() = customActionExtras(MEDIA_TIMING_DATA)?.getInt(MEDIA_TIMING_DATA_KEY, 1) ?: 1
        set(value) {
            // The getter reads the value the service publishes back in its playback state, so
            // right after setting, it may still return the old mode.
            musicServiceConnection.transportControls.sendCustomAction(
                MEDIA_TIMING_DATA,
                Bundle().apply { putInt(MEDIA_TIMING_DATA_KEY, value) })
        }
    /**
     * time is another name for timing; both read and write the same value.
     */
    var time by this::timing

    /**
     * Pauses or resumes mediaId when it is the item loaded, otherwise plays it from the start.
     * label names the item in the log. A null mediaId (nothing played yet) does nothing.
     */
    fun togglePlay(mediaId: String?, label: String?) {
        mediaId ?: return
        val controls = musicServiceConnection.transportControls
        val state = musicServiceConnection.playbackState.value ?: EMPTY_PLAYBACK_STATE
        val nowPlayingId = musicServiceConnection.mediaMetadata.value?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        // Only a loaded item can be paused or resumed. In any other state, or for another id, the
        // item is played from the start.
        val prepared = state.state == PlaybackStateCompat.STATE_BUFFERING ||
                state.state == PlaybackStateCompat.STATE_PLAYING ||
                state.state == PlaybackStateCompat.STATE_PAUSED
        if (prepared && mediaId == nowPlayingId) {
            when {
                state.state == PlaybackStateCompat.STATE_BUFFERING ||
                        state.state == PlaybackStateCompat.STATE_PLAYING -> controls.pause()
                // Resumes when the session allows play, or allows play/pause while paused.
                // Otherwise a warning is logged and nothing is sent.
                state.actions and PlaybackStateCompat.ACTION_PLAY != 0L ||
                        (state.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L &&
                                state.state == PlaybackStateCompat.STATE_PAUSED) -> controls.play()
                else -> AppLogger.w("Neither play nor pause is enabled for $mediaId ($label)")
            }
        } else {
            controls.playFromMediaId(mediaId, null)
        }
    }

    fun skipPrevious() = musicServiceConnection.transportControls.skipToPrevious()

    fun skipNext() = musicServiceConnection.transportControls.skipToNext()

    fun fastForward() = musicServiceConnection.transportControls.fastForward()

    fun fastReward() = musicServiceConnection.transportControls.rewind()

    fun seekTo(position: Long) = musicServiceConnection.transportControls.seekTo(position)
}
