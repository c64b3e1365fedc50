/*
 * Replaces the system clipboard's primary clip with a plain-text clip of the given text, with no
 * label.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts text on the clipboard. */
object ClipboardUtils {

    @JvmStatic
    fun copy(context: Context, text: CharSequence?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
