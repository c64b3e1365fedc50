/*
 * Builds ExoPlayer's player notification once and ties it to the media session. Its title,
 * subtitle, content intent and cover come from the session's current metadata through a
 * MediaControllerCompat. The notification appears when startNotification hands it a player and
 * goes away when stopNotification clears the player. The listener given to the constructor
 * receives the post and cancel events. Covers load asynchronously through Glide, and only the last
 * cover address is cached.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.lanrozo.R

private const val NOW_PLAYING_CHANNEL_ID = "com.lanrozo.media.NOW_PLAYING"
private const val NOW_PLAYING_NOTIFICATION_ID = 0xb339
private const val NOTIFICATION_LARGE_ICON_SIZE = 144 // px

/**
 * The audio player's notification: ExoPlayer's PlayerNotificationManager showing what the media
 * session plays (title, album, cover) with its controls. The listener hears when the notification
 * is posted or removed (AudioService goes to the foreground and back on it).
 */
class CustomNotificationManager(
    private val context: Context,
    sessionToken: MediaSessionCompat.Token,
    notificationListener: PlayerNotificationManager.NotificationListener
) {

    private val notificationManager: PlayerNotificationManager

    init {
        val mediaController = MediaControllerCompat(context, sessionToken)
        notificationManager = PlayerNotificationManager.Builder(context, NOW_PLAYING_NOTIFICATION_ID, NOW_PLAYING_CHANNEL_ID)
            .setChannelNameResourceId(R.string.playing)
            .setMediaDescriptionAdapter(DescriptionAdapter(mediaController))
            .setNotificationListener(notificationListener)
            .build()
            .apply {
                setMediaSessionToken(sessionToken)
                setSmallIcon(R.mipmap.icon_yuzhilai_normal)
            }
    }

    fun startNotification(player: Player) {
        notificationManager.setPlayer(player)
    }

    fun stopNotification() {
        // A null player makes PlayerNotificationManager cancel the notification, which reaches the
        // listener's cancel callback.
        notificationManager.setPlayer(null)
    }

    private inner class DescriptionAdapter(private val controller: MediaControllerCompat) :
        PlayerNotificationManager.MediaDescriptionAdapter {

        var currentIconUri: Uri? = null
        var currentBitmap: Bitmap? = null

        override fun createCurrentContentIntent(player: Player): PendingIntent? =
            controller.sessionActivity

        override fun getCurrentContentText(player: Player) =
            controller.metadata?.description?.subtitle?.toString()

        override fun getCurrentContentTitle(player: Player) =
            controller.metadata?.description?.title?.toString() ?: ""

        /** The cover of the item, fetched once per address; the first call answers null. */
        override fun getCurrentLargeIcon(
            player: Player,
            callback: PlayerNotificationManager.BitmapCallback
        ): Bitmap? {
            // Without an icon address there is no cover, and nothing is loaded.
            val iconUri = controller.metadata?.description?.iconUri ?: return null
            // If the address is the same and its bitmap has already loaded, the cached bitmap is
            // returned without a new load.
            if (currentIconUri == iconUri && currentBitmap != null) return currentBitmap
            // The address is recorded before loading starts, so onResourceReady can recognise a
            // result for an older address.
            currentIconUri = iconUri
            currentBitmap = null
            Glide.with(context).asBitmap().load(iconUri)
                .into(object : CustomTarget<Bitmap>(NOTIFICATION_LARGE_ICON_SIZE, NOTIFICATION_LARGE_ICON_SIZE) {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // If the metadata has moved on to another cover while this one loaded, the
                        // result is discarded, so the notification never shows a stale cover.
                        if (currentIconUri != iconUri) return
                        currentBitmap = resource
                        callback.onBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            // null means there is no cover yet. callback.onBitmap delivers it later, and the
            // notification is then rebuilt with it.
            return null
        }
    }
}
