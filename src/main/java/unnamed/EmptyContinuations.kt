/*
 * Holds a shared empty array of unit continuations and a no-op function.
 */
package unnamed

import kotlin.coroutines.Continuation

object EmptyContinuations {

    @JvmField
    val emptyContinuations: Array<Continuation<Unit>> = emptyArray()

    @JvmStatic
    fun noop() {
    }
}
