package unnamed

/**
 * Opt-in marker for annotation classes; using marked API without opting in is an error.
 */
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@MustBeDocumented
@SinceKotlin("1.3")
public annotation class OptInMarker
