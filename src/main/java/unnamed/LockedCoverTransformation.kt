/*
 * Glide bitmap transformation that copies the picture into a pooled bitmap of the same size and
 * darkens it with translucent black. The alpha is part of its equality and its disk-cache key.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation for a locked picture: the picture under a black veil of [alpha] (0..255).
 */
class LockedCoverTransformation(private val alpha: Int) : BitmapTransformation() {

    /**
     * Ignores outWidth and outHeight, so the result keeps the source size; a source with no config
     * gets ARGB_8888.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val config = toTransform.config ?: Bitmap.Config.ARGB_8888
        val result = pool.get(toTransform.width, toTransform.height, config)
        val canvas = Canvas(result)
        canvas.drawBitmap(toTransform, 0f, 0f, null)
        canvas.drawColor(Color.argb(alpha, 0, 0, 0))
        return result
    }

    /**
     * The alpha is in the key, so covers veiled with different alphas are cached apart; equals and
     * hashCode also match on it.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("unnamed.LockedCoverTransformation$alpha".toByteArray())
    }

    override fun equals(other: Any?) = other is LockedCoverTransformation && other.alpha == alpha

    override fun hashCode() = javaClass.name.hashCode() * 31 + alpha
}
