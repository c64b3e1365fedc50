package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object ImageUtils {

    /**
     * The file path behind an image uri: a file uri gives its path, a content uri the MediaStore
     * data column; a uri that has neither is returned as its text.
     */
    @JvmStatic
    fun getPathFromUri(uri: Uri, resolver: ContentResolver): String {
        // A file uri whose path is null falls back to its full text.
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path ?: uri.toString()
        try {
            // A missing DATA column, an empty cursor or a null value falls through to the uri
            // text.
            resolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                val column = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (column >= 0 && it.moveToFirst()) it.getString(column)?.let { path -> return path }
            }
        } catch (e: Exception) {
            // Query failures are logged, never thrown, and the uri text is returned.
            AppLogger.e(e)
        }
        return uri.toString()
    }

    /** "android.resource://<package>/<id>", the uri of a bundled drawable or mipmap. */
    @JvmStatic
    fun getResourceUri(context: Context, resId: Int): String =
        "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$resId"
}
