/*
 * Forwards each numeric type's toUInt to the standard library through an import alias, so the
 * calls don't resolve back to these same functions.
 */
package unnamed

import kotlin.toUInt as stdlibToUInt

/**
 * The value is sign-extended, so a Byte of -1 becomes 4294967295u.
 */
fun Byte.toUInt(): UInt {
    return this.stdlibToUInt()
}

fun Double.toUInt(): UInt {
    return this.stdlibToUInt()
}

fun Float.toUInt(): UInt {
    return this.stdlibToUInt()
}

fun Int.toUInt(): UInt {
    return this.stdlibToUInt()
}

fun Long.toUInt(): UInt {
    return this.stdlibToUInt()
}

fun Short.toUInt(): UInt {
    return this.stdlibToUInt()
}
