/*
 * These are Glide transformations for avatars. A plain avatar uses Glide's circle crop. The
 * leader's avatar gets a main-colour ring drawn over an image that is already round. The ring
 * transformation copies the input onto a pooled bitmap of the same size. It then strokes a circle
 * inset by half the stroke, so the whole ring stays inside the bitmap. Its cache key, equality and
 * hash depend only on the colour.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.lanrozo.R
import java.security.MessageDigest

/** An avatar is cropped to a circle. */
typealias AvatarTransformation = CircleCrop

/**
 * Marks the group leader's avatar (already cropped to a circle): a ring in the app's main colour
 * drawn along its edge.
 */
class LeadingAvatarTransformation(context: Context) : BitmapTransformation() {
    private val color = ContextCompat.getColor(context, R.color.main_color)

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The input's own size is used, not outWidth/outHeight, so the output matches what the
        // earlier circle crop produced.
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(toTransform, 0f, 0f, null)
        // For a 160×160 avatar the stroke is 10 px and the radius is 80 − 5 = 75. The ring then
        // spans 70 to 80 from the centre, and its outer edge touches the bitmap edge.
        val stroke = minOf(toTransform.width, toTransform.height) / 16f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = stroke
        paint.color = color
        canvas.drawCircle(
            toTransform.width / 2f,
            toTransform.height / 2f,
            minOf(toTransform.width, toTransform.height) / 2f - stroke / 2,
            paint
        )
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The colour is part of the key, so a result cached with another ring colour is not
        // reused.
        messageDigest.update("unnamed.LeadingAvatarTransformation$color".toByteArray())
    }

    override fun equals(other: Any?) = other is LeadingAvatarTransformation && other.color == color

    override fun hashCode() = color
}
