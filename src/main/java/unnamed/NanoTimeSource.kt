/*
 * Reads the JVM's monotonic System.nanoTime clock as a NanoClock.
 */
package unnamed

internal object NanoTimeSource : NanoClock() {
    override val nanoTime: Long
        get() = System.nanoTime()
}
