package unnamed

/**
 * App-wide switches. [showBookOrder]: whether Main offers the books tab; on, as the app has its books, cart and checkout.
 */
object AppConfig {
    /**
     * JvmField lets Java read and write it as a plain static field.
     */
    @JvmField
    var showBookOrder = true
}
