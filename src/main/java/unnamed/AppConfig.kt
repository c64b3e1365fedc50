package unnamed

/**
 * App-wide switches. [showBookOrder]: whether Main offers the books tab; off unless set.
 */
object AppConfig {
    @JvmField
    var showBookOrder = false
}
