package unnamed

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.net.toUri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata

/** The state a media session reports before anything has been played: no state, position 0. */
val EMPTY_PLAYBACK_STATE: PlaybackStateCompat = PlaybackStateCompat.Builder()
    .setState(PlaybackStateCompat.STATE_NONE, 0, 0f)
    .build()

/**
 * The player item for one entry of the audio list: its media id, the stream at METADATA_KEY_MEDIA_URI
 * and the title, artist, album title and cover for the player's own metadata.
 */
fun MediaMetadataCompat.toMediaItem(): MediaItem = MediaItem.Builder()
    .setMediaId(getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) ?: "")
    .setUri(getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) ?: "")
    .setMediaMetadata(
        MediaMetadata.Builder()
            .setTitle(getString(MediaMetadataCompat.METADATA_KEY_TITLE))
            .setArtist(getString(MediaMetadataCompat.METADATA_KEY_ARTIST))
            .setAlbumTitle(getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE))
            .setArtworkUri(getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI)?.toUri())
            .build()
    )
    .build()
