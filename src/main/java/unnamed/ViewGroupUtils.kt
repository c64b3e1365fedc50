package unnamed

import android.view.View
import android.view.ViewGroup

/** Puts an overlay view (loading, empty, error) into a group and takes it out again. */
object ViewGroupUtils {

    /** Adds child to parent unless it is already attached; a null child is ignored. */
    @JvmStatic
    fun addChild(child: View?, parent: ViewGroup) {
        // A child still held by another parent would make addView throw, so it is left where it
        // is.
        if (child != null && child.parent == null) parent.addView(child)
    }

    /** Removes child from parent if it is there; a null child is ignored. */
    @JvmStatic
    fun removeChild(parent: ViewGroup, child: View?) {
        // This is an identity check, so a child attached to some other group stays there.
        if (child != null && child.parent === parent) parent.removeView(child)
    }
}
