package unnamed

import android.content.Intent
import androidx.core.os.bundleOf

/** Puts name-value pairs into an intent as extras (the values bundleOf accepts). */
object IntentHelper {
    /**
     * bundleOf throws IllegalArgumentException for a value type it cannot store; a null value is
     * stored as null.
     */
    @JvmStatic
    fun fillIntentArguments(intent: Intent, vararg pairs: Pair<String, Any?>): Intent =
        intent.putExtras(bundleOf(*pairs))
}
