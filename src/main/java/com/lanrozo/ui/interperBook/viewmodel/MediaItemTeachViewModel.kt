/*
 * Bridges a music service connection and the UI for teaching media. The view model mirrors the
 * connection's now-playing metadata and playback state into its own LiveData. It turns book
 * details into MediaMetadataCompat lists sent to the service as a custom action, and it drives
 * play, pause and stop through the connection's transport controls. Both observers are attached in
 * init and must be detached in onCleared; togglePlay reads the current playback state to decide
 * whether to toggle the current item or start a new one.
 */
package com.lanrozo.ui.interperBook.viewmodel

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_ALBUM
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_ARTIST
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DOWNLOAD_STATUS
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DURATION
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_GENRE
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_ID
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_URI
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_TITLE
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.lanrozo.bean.interpretBook.InterperBookDetails
import com.lanrozo.voice.AlbumArtContentProvider
import com.lanrozo.voice.MusicServiceConnection
import java.util.concurrent.TimeUnit
import unnamed.AppLogger
import unnamed.EMPTY_PLAYBACK_STATE

class MediaItemTeachViewModel(
    connection: MusicServiceConnection,
    private val observable: Boolean
) :
    ViewModel() {
    private val _mediaItem = MutableLiveData<MediaItem>()
    val mediaItem: LiveData<MediaItem> = _mediaItem
    private val _mediaPlayState = MutableLiveData<PlaybackStateCompat>()
    val mediaPlayState: LiveData<PlaybackStateCompat> = _mediaPlayState

    private val mediaMetadataObserver = Observer<MediaMetadataCompat> {
        // Metadata with zero duration or no media id is dropped, so mediaItem only ever holds real
        // tracks.
        if (it.getLong(METADATA_KEY_DURATION) == 0L || it.getString(METADATA_KEY_MEDIA_ID) == null) return@Observer
        val track = MediaItem(
            it.getString(METADATA_KEY_MEDIA_ID),
            it.getString(METADATA_KEY_TITLE),
            it.getString(METADATA_KEY_ARTIST),
            it.getString(METADATA_KEY_DISPLAY_ICON_URI)?.toUri() ?: Uri.EMPTY
        )
        // postValue hands the value to the main thread later, so readers of mediaItem may briefly
        // see the previous track.
        _mediaItem.postValue(track)
    }

    private val mediaPlayStateObserver = Observer<PlaybackStateCompat> {
        _mediaPlayState.postValue(it)
    }

    init {
        // observeForever is not tied to any lifecycle, so without the matching removals in
        // onCleared the connection would keep this view model reachable.
        connection.nowPlaying.observeForever(mediaMetadataObserver)
        connection.playbackState.observeForever(mediaPlayStateObserver)
    }

    /**
     * This property is declared after init, so init must use the constructor parameter; the
     * property would still be null at that point.
     */
    private val musicServiceConnection = connection

    /**
     * Purchased books send every video; otherwise only the first video is sent. The unpurchased
     * branch needs videoList to hold at least one entry.
     */
    fun assignPlayData(data: InterperBookDetails) {
        val playData = if (data.hasPurchased) {
            data.videoList?.map {
                MediaMetadataCompat.Builder()
                    .fillItemMetadata(data, it)
                    .build()
            } as ArrayList<MediaMetadataCompat>
        } else {
            arrayOf(
                MediaMetadataCompat.Builder()
                    .fillItemMetadata(data, data.videoList!![0])
                    .build()
            ).toCollection(ArrayList())
        }

        // The list travels inside a Bundle, so the receiving side must read it back with the same
        // action string and key.
        transportControls.sendCustomAction(
            "com.lanrozo.android.assign_data",
            Bundle().apply {
                putParcelableArrayList("com.lanrozo.android.assign_data_key", playData)
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Detaches exactly the two observers registered in init.
        musicServiceConnection.nowPlaying.removeObserver(mediaMetadataObserver)
        musicServiceConnection.playbackState.removeObserver(mediaPlayStateObserver)
    }

    companion object {

        const val TYPE_MIXED = "audio_video_both"
        const val TYPE_AUDIO = "audio_only"
        const val Genre_Teach = "genre_Album"

        /**
         * Builds metadata for a lone video with no artist, album or art. The flag is fixed at 2
         * and the description is the genre. The duration is converted from seconds to
         * milliseconds, so 90 becomes 90000.
         */
        fun MediaMetadataCompat.Builder.fillSingleVideoMetadata(catalog: InterperBookDetails.TeachVideo): MediaMetadataCompat.Builder {
            putString(METADATA_KEY_MEDIA_ID, catalog.videoId)
            putString(METADATA_KEY_TITLE, catalog.title)
            putLong(
                METADATA_KEY_DURATION,
                TimeUnit.SECONDS.toMillis(catalog.vodPlayInfo.duration.toLong())
            )

            // A missing SD URL is stored as an empty string, not left absent.
            putString(METADATA_KEY_MEDIA_URI, catalog.vodPlayInfo.sdPlayUrl ?: "")
            val metaFlag = 2L
            putLong("com.lanrozo.METADATA_KEY_FLAG", metaFlag)
            putString(METADATA_KEY_GENRE, Genre_Teach)
            putString(METADATA_KEY_DISPLAY_TITLE, catalog.title)
            putString(METADATA_KEY_DISPLAY_DESCRIPTION, Genre_Teach)
            val downState = 0L
            putLong(METADATA_KEY_DOWNLOAD_STATUS, downState)
            return this
        }

        /**
         * Fills one playlist entry from its book and video. The lecturer becomes the artist, the
         * interpret id the album, and the book cover both the icon and the album art.
         */
        fun MediaMetadataCompat.Builder.fillItemMetadata(
            catalog: InterperBookDetails,
            item: InterperBookDetails.TeachVideo
        ): MediaMetadataCompat.Builder {
            putString(METADATA_KEY_MEDIA_ID, item.videoId)
            putString(METADATA_KEY_TITLE, item.title)
            putString(METADATA_KEY_ARTIST, catalog.lecturer)
            putString(METADATA_KEY_ALBUM, catalog.interpretId)
            putLong(
                METADATA_KEY_DURATION,
                TimeUnit.SECONDS.toMillis(item.vodPlayInfo.duration.toLong())
            )

            putString(METADATA_KEY_MEDIA_URI, item.vodPlayInfo.sdPlayUrl ?: "")
            putString(METADATA_KEY_GENRE, Genre_Teach)

            // Without a purchase, every item except the first video is flagged 1.
            val metaFlag = if (catalog.hasPurchased) {
                2L
            } else if (catalog.videoList?.getOrNull(0)?.videoId != item.videoId) {
                1L
            } else {
                2L
            }
            putLong("com.lanrozo.METADATA_KEY_FLAG", metaFlag)

            val baseUrl = "https://oss.media.example/"
            // The cover is the fixed base URL with the thumb path appended directly.
            val coverUrl = baseUrl + catalog.thumb
            val coverArtUri = Uri.parse(coverUrl)
            // The icon keeps the plain URL, while the album art key gets the content-provider form
            // of the same address.
            val contentUri = AlbumArtContentProvider.toContentUri(coverArtUri)
            putString(METADATA_KEY_DISPLAY_TITLE, item.title)
            putString(METADATA_KEY_DISPLAY_SUBTITLE, catalog.title)
            val displayDescription =
                if (item.vodPlayInfo.mediaType == "video") TYPE_MIXED else TYPE_AUDIO
            putString(METADATA_KEY_DISPLAY_DESCRIPTION, displayDescription)
            putString(METADATA_KEY_DISPLAY_ICON_URI, coverArtUri.toString())
            putString(METADATA_KEY_ALBUM_ART_URI, contentUri.toString())
            val downState = 0L
            // Every item starts with download status 0.
            putLong(METADATA_KEY_DOWNLOAD_STATUS, downState)
            return this
        }
    }

    /**
     * Any exception from the controls is logged and swallowed, so callers never see a failure.
     */
    fun stop() {
        try {
            transportControls.stop()
        } catch (e: Exception) {
            AppLogger.e(e)
        }
    }

    /**
     * Toggles play and pause when mediaId is already loaded and prepared; otherwise asks the
     * service to play mediaId from pos milliseconds. pos defaults to 0, which starts at the
     * beginning.
     */
    fun togglePlay(mediaId: String?, pos: Long = 0L) {
        val currentMediaItem = musicServiceConnection.nowPlaying.value

        val transportControls = transportControls
        val playbackState = musicServiceConnection.playbackState.value

        // Buffering, playing or paused
        val isPrepared = playbackState != null &&
                (playbackState.state == PlaybackStateCompat.STATE_BUFFERING ||
                        playbackState.state == PlaybackStateCompat.STATE_PLAYING ||
                        playbackState.state == PlaybackStateCompat.STATE_PAUSED)
        // When both ids are null and the player is prepared, this still counts as the same item
        // and toggles.
        if (isPrepared && mediaId == currentMediaItem?.getString(METADATA_KEY_MEDIA_ID)) {
            // This reads the mirrored state, which is posted asynchronously and may lag the
            // connection's value. An unset value falls back to EMPTY_PLAYBACK_STATE.
            val pbState = mediaPlayState.value ?: EMPTY_PLAYBACK_STATE
            when {
                pbState.state == PlaybackStateCompat.STATE_BUFFERING ||
                        pbState.state == PlaybackStateCompat.STATE_PLAYING -> {
                    transportControls.pause()
                }
                (pbState.actions and PlaybackStateCompat.ACTION_PLAY) != 0L ||
                        ((pbState.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE) != 0L &&
                                pbState.state == PlaybackStateCompat.STATE_PAUSED) -> {
                    transportControls.play()
                }
                else -> {
                    AppLogger.w("Playable item clicked but neither play nor pause are enabled! (mediaId=$currentMediaItem?.id)")
                }
            }
        } else {
            val extras = Bundle().apply {
                // The start position is passed in the extras under this key, so the receiver must
                // use the same name.
                putLong("media_description_extras_playback_start_position_ms", pos)
            }
            transportControls.playFromMediaId(mediaId, extras)
        }
    }

    /**
     * The getter is evaluated on every access, so each call uses the connection's current
     * controls.
     */
    private val transportControls get() = musicServiceConnection.transportControls

    class MediaItem(val mediaId: String?, val playTitle: String?,
                    val playLecturer: String?, val albumCover: Uri?)
}
