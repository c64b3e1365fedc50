/*
 * Exposes an array's iterator through a plain function call.
 */
package unnamed

internal fun <T> invoke(array: Array<T>): Iterator<T> = array.iterator()
