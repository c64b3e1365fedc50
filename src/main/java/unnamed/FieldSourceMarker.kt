/*
 * Field annotation kept only in source and included in generated documentation.
 */
package unnamed

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
public annotation class FieldSourceMarker
