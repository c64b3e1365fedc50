package unnamed

import timber.log.Timber

/** The app's log calls, passed to Timber. */
object AppLogger {
    @JvmStatic
    fun e(t: Throwable?) = Timber.e(t)

    @JvmStatic
    fun w(message: String?) = Timber.w(message)

    @JvmStatic
    fun i(t: Throwable?) = Timber.i(t)

    /**
     * A null message is logged as the text "null".
     */
    @JvmStatic
    fun d(message: Any?) = Timber.d(message.toString())
}
