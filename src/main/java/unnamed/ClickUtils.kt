package unnamed

import android.os.SystemClock
import android.view.View

/** Taps closer together than this are taken as one (a double tap would open a screen twice). */
private const val CLICK_INTERVAL = 500L

/** Guards a click handler against repeated taps. */
object ClickUtils {
    /**
     * One clock is shared by all callers, so a tap within 500 ms of a tap on another view is also
     * dropped.
     */
    private var lastClickTime = 0L

    /**
     * True when the previous call was less than 500 ms ago, so the caller drops this tap. The
     * argument (the tapped view or its screen) only says who asks; one clock serves the app.
     */
    @JvmStatic
    @JvmOverloads
    fun isFastClick(source: Any? = null): Boolean {
        // elapsedRealtime is not affected by changes to the wall clock.
        val now = SystemClock.elapsedRealtime()
        val fast = now - lastClickTime < CLICK_INTERVAL
        // A dropped tap does not restart the interval, so steady tapping still gets through every
        // 500 ms.
        if (!fast) lastClickTime = now
        return fast
    }
}

/** Sets block as this view's click listener, dropping taps within 500 ms of the last one taken. */
fun View.onClick(block: (View) -> Unit) {
    // Each view keeps its own time, unlike isFastClick.
    var lastTime = 0L
    setOnClickListener { v ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastTime >= CLICK_INTERVAL) {
            lastTime = now
            block(v)
        }
    }
}

/** The same click handler, throttled, on each of views. */
fun onClick(vararg views: View, block: (View) -> Unit) {
    views.forEach { it.onClick(block) }
}
