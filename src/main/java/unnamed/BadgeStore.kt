package unnamed

import android.content.Context
import com.lanrozo.app.App

/**
 * Remembers, per menu title, when its badge was last seen, so a menu shows its red dot only for a
 * badge newer than that.
 */
class BadgeStore(context: Context?) {
    /**
     * A null context falls back to the application instance.
     */
    private val prefs = (context ?: App.getInstance())
        .getSharedPreferences("badge_store", Context.MODE_PRIVATE)

    /** The time (ms) stored for key, 0 when none. */
    fun getTime(key: String): Long = prefs.getLong(key, 0L)

    fun put(key: String, time: Long) {
        // apply writes to disk in the background, but a getTime right after already sees the new
        // value.
        prefs.edit().putLong(key, time).apply()
    }
}
