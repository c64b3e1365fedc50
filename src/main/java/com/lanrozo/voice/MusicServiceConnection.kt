package com.lanrozo.voice

import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.MutableLiveData
import unnamed.EMPTY_PLAYBACK_STATE

/**
 * The app's one link to AudioService (a single in Koin). It connects a MediaBrowser to the service
 * as soon as it is built and then mirrors the session: what plays (mediaMetadata) and how
 * (playbackState). Commands go through transportControls, which exist only once connected.
 */
class MusicServiceConnection(context: Context, serviceComponent: ComponentName) {

    /**
     * postValue is used, so value reads null until the main thread has run once after
     * construction.
     */
    val isConnected = MutableLiveData<Boolean>().apply { postValue(false) }

    val playbackState = MutableLiveData<PlaybackStateCompat>().apply { postValue(EMPTY_PLAYBACK_STATE) }

    /** The item the session plays; NOTHING_PLAYING (no id, no duration) until one is set. */
    val mediaMetadata = MutableLiveData<MediaMetadataCompat>().apply { postValue(NOTHING_PLAYING) }
    /**
     * The same LiveData as mediaMetadata.
     */
    val nowPlaying get() = mediaMetadata

    /** Throws until the browser has connected, as the controller is made in onConnected. */
    val transportControls: MediaControllerCompat.TransportControls
        get() = mediaController.transportControls

    private lateinit var mediaController: MediaControllerCompat

    /**
     * Declared before mediaBrowser because properties initialize in order, and the browser needs
     * the callback when it is built.
     */
    private val mediaBrowserConnectionCallback = MediaBrowserConnectionCallback(context)
    private val mediaBrowser = MediaBrowserCompat(
        context,
        serviceComponent,
        mediaBrowserConnectionCallback, null
    ).apply { connect() }

    private inner class MediaBrowserConnectionCallback(private val context: Context) :
        MediaBrowserCompat.ConnectionCallback() {

        override fun onConnected() {
            // The controller exists before isConnected turns true, so observers reacting to true
            // can use transportControls.
            mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken).apply {
                registerCallback(MediaControllerCallback())
            }
            isConnected.postValue(true)
        }

        override fun onConnectionSuspended() {
            // mediaController stays from the last connection; only isConnected changes.
            isConnected.postValue(false)
        }

        override fun onConnectionFailed() {
            isConnected.postValue(false)
        }
    }

    private inner class MediaControllerCallback : MediaControllerCompat.Callback() {

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            // A null state becomes EMPTY_PLAYBACK_STATE, so observers never get null from here.
            playbackState.postValue(state ?: EMPTY_PLAYBACK_STATE)
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            // A session without an item reports metadata with no media id; it counts as nothing.
            mediaMetadata.postValue(
                if (metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == null) NOTHING_PLAYING
                else metadata
            )
        }
    }
}

/**
 * Stands for no item: a duration of 0 and a media id that is never null.
 */
val NOTHING_PLAYING: MediaMetadataCompat = MediaMetadataCompat.Builder()
    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "")
    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0)
    .build()
