package unnamed

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** Saves a picture into the phone's gallery (Pictures) as a JPEG. */
object ImageSaveUtils {

    /**
     * From Android 10 through MediaStore, before that as a file that the media scanner is told
     * about. With an activity, a toast says it was saved. False when nothing could be written.
     */
    @JvmStatic
    @JvmOverloads
    fun saveBitmap(context: Context, fileName: String, bitmap: Bitmap?, activity: Activity? = null): Boolean {
        bitmap ?: return false
        // The check is case-sensitive: "photo" becomes "photo.jpg", but "a.JPG" becomes
        // "a.JPG.jpg".
        val name = if (fileName.endsWith(".jpg")) fileName else "$fileName.jpg"
        val saved = try {
            // From Android 10 the file is written through a MediaStore row under Pictures, not
            // through a file path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, name)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                // False when insert gives no uri, the stream cannot be opened, or compress fails.
                uri != null && (context.contentResolver.openOutputStream(uri)
                    ?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } ?: false)
            } else {
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                // The mkdirs result is ignored; a missing directory makes FileOutputStream throw,
                // which is caught below.
                dir.mkdirs()
                val file = File(dir, name)
                val ok = FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                // Lets the gallery list the new file; the scan runs asynchronously.
                MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("image/jpeg"), null)
                ok
            }
        } catch (e: IOException) {
            // Only IOException becomes false; other exceptions reach the caller.
            AppLogger.e(e)
            false
        }
        // The toast appears only on success and only when an activity was given.
        if (saved) activity?.let { ToastUtils.show(it, "已保存到相册") }
        return saved
    }
}
