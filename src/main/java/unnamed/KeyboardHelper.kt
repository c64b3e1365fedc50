package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard that view's window shows; a null view does nothing. */
fun Context.hideKeyboard(view: View?) {
    view ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/** Focuses view and opens the soft keyboard for it once the view is laid out. */
fun Context.showKeyboard(view: View?) {
    view ?: return
    // Focus comes first because showSoftInput acts on the focused view.
    view.requestFocus()
    // Posted so the call runs after layout, once the view is attached to a window.
    view.post {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

/** Tells a listener when the soft keyboard opens or closes over an activity. */
object KeyboardHelper {

    /**
     * Both callbacks carry the covered height in px at the moment of the change.
     */
    interface Listener {
        /** heightDiff: the height in px the keyboard covers. */
        fun onShow(heightDiff: Int)

        fun onHide(heightDiff: Int)
    }

    /**
     * Watches the activity's content: when more than a quarter of the window is covered the
     * keyboard counts as shown. The listener hears only changes.
     */
    fun register(activity: Activity, listener: Listener) {
        val root = activity.window.decorView
        var shown = false
        // Stays attached for the decor view's lifetime; this function never removes it.
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val visible = Rect()
            root.getWindowVisibleDisplayFrame(visible)
            // Example: a window 2340 px tall whose visible bottom is at 1400 gives heightDiff 940,
            // which is above 585 (a quarter), so the keyboard counts as shown.
            val heightDiff = root.rootView.height - visible.bottom
            val nowShown = heightDiff > root.rootView.height / 4
            // shown starts false, so no onHide fires on the first layout.
            if (nowShown != shown) {
                shown = nowShown
                if (nowShown) listener.onShow(heightDiff) else listener.onHide(heightDiff)
            }
        }
    }
}
