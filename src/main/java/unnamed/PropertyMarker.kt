/*
 * Annotation for properties that is kept only in source and is absent from compiled classes.
 */
package unnamed

import kotlin.annotation.AnnotationRetention.SOURCE
import kotlin.annotation.AnnotationTarget.PROPERTY

@Target(PROPERTY)
@Retention(SOURCE)
public annotation class PropertyMarker
