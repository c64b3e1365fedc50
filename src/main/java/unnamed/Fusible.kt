/*
 * Marks a flow that can merge a new coroutine context, buffer capacity and overflow policy into a
 * flow it returns.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow as CoroutineFlow

interface Fusible<T> : CoroutineFlow<T> {

    /**
     * Every argument has a default, so callers pass only the settings they change.
     */
    fun fuse(
        context: CoroutineContext = EmptyCoroutineContext,
        capacity: Int = -3,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): CoroutineFlow<T>
}
