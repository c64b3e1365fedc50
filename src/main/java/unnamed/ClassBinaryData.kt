/*
 * Class annotation stored in compiled output, holding a string array read through getter b.
 */
package unnamed

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
@SinceKotlin("1.6")
public annotation class ClassBinaryData(
    @get:JvmName("b")
    val b: Array<String> = []
)
