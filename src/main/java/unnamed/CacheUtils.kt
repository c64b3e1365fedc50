package unnamed

import android.content.Context
import java.io.File

/** The app's cache (internal and external cache folders): its size for display, and clearing it. */
object CacheUtils {

    @JvmStatic
    fun getCacheSize(context: Context): String {
        // externalCacheDir is null when shared storage is unavailable; it then counts as 0.
        val bytes = size(context.cacheDir) + size(context.externalCacheDir)
        val kb = bytes / 1024.0
        return when {
            // Less than 1 KB shows as "0K". 1,572,864 bytes is 1536 KB and shows as "1.50MB".
            kb < 1 -> "0K"
            kb < 1024 -> String.format("%.2fKB", kb)
            kb < 1024 * 1024 -> String.format("%.2fMB", kb / 1024)
            else -> String.format("%.2fGB", kb / 1024 / 1024)
        }
    }

    /** Deletes everything inside both cache folders; the folders stay. */
    @JvmStatic
    fun clearCache(context: Context) {
        context.cacheDir?.listFiles()?.forEach { it.deleteRecursively() }
        context.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    /**
     * Only files are summed; folders add nothing.
     */
    private fun size(file: File?): Long =
        file?.walkBottomUp()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
}
