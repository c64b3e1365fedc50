package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ActivityUtils {
    /** The activity behind a context, unwrapping ContextWrappers; null when there is none. */
    @JvmStatic
    fun getActivity(context: Context?): Activity? {
        var c = context
        // Stops at the first context that is not a wrapper, or at null.
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
