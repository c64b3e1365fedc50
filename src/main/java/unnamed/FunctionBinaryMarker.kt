/*
 * Marker annotation for functions, properties and their accessors, retained in compiled class
 * files.
 */
package unnamed

@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
@Retention(AnnotationRetention.BINARY)
public annotation class FunctionBinaryMarker
