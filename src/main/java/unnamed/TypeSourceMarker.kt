/*
 * Type-use annotation kept only in source, absent from compiled output.
 */
package unnamed

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
public annotation class TypeSourceMarker
