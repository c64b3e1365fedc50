package unnamed

import android.os.SystemClock

/**
 * Counts triggers and lets at most [configure]'s count through in any window of its seconds; the
 * rest are refused until the oldest falls out of the window.
 */
class FrequencyControl {
    /**
     * Until configure is called: one trigger per second.
     */
    private var count = 1
    private var windowMillis = 1000L
    private val times = ArrayDeque<Long>()

    fun configure(count: Int, seconds: Int) {
        this.count = count
        windowMillis = seconds * 1000L
        // New limits start from an empty history.
        times.clear()
    }

    /** True, and the trigger is counted, while the window has room. */
    fun canTrigger(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Triggers older than the window are dropped. With 3 per 10 s, triggers at 0, 2 and 4 s
        // refuse more until 10 s.
        while (times.isNotEmpty() && now - times.first() >= windowMillis) times.removeFirst()
        if (times.size >= count) return false
        times.addLast(now)
        return true
    }
}
