package unnamed

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

object BitmapUtils {

    /** The picture as Base64 of its JPEG bytes, the form the avatar is uploaded in; null stays null. */
    @JvmStatic
    fun encode(bitmap: Bitmap?): String? {
        if (bitmap == null) return null
        val out = ByteArrayOutputStream()
        // Quality is 90 of 100. NO_WRAP keeps the Base64 on one line with no line breaks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
