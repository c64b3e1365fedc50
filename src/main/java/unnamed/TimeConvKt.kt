/*
 * Converts between milliseconds and nanoseconds, clamping the result so that the multiplication
 * never overflows. The file also declares shared state constants and two marker values.
 */
package unnamed

internal const val ZERO_STATE = 0

internal const val ONE_STATE = 1

internal const val TWO_STATE = 2

internal val removedTask = qq3("REMOVED_TASK")

internal val closedEmpty = qq3("CLOSED_EMPTY")

internal const val NANOS_PER_MILLI: Long = 1_000_000L

internal const val MAX_MILLIS: Long = Long.MAX_VALUE / NANOS_PER_MILLI

internal const val MAX_NANOS: Long = Long.MAX_VALUE / 2

internal inline fun prepare() {
}

internal inline fun finish() {
}

internal fun millisToNanos(timeMillis: Long): Long =

   when {

        timeMillis <= 0 -> 0

        // MAX_MILLIS is the largest millisecond count that can be multiplied by 1,000,000 without
        // overflow. At or above it the result saturates to Long.MAX_VALUE. For example, 5 gives
        // 5,000,000.
        timeMillis >= MAX_MILLIS -> Long.MAX_VALUE

        else -> timeMillis * NANOS_PER_MILLI

    }

internal fun nanosToMillis(timeNanos: Long): Long = timeNanos / NANOS_PER_MILLI
