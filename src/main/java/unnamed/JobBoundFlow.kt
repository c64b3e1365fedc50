/*
 * Wraps a SnapshotFlow together with an optional Job, delegating the SnapshotFlow members to it
 * and routing toList and collect to the same wrapped flow. Fusing goes through fuseSnapshotFlow
 * with this wrapper.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector

class JobBoundFlow<T>(flow: SnapshotFlow<T>, private val job: Job?) : SnapshotFlow<T> by flow, CollectableFlow<T>, Fusible<T> {

    private val flow: SnapshotFlow<T>

    /**
     * This wrapper, not the inner flow, is handed to fuseSnapshotFlow along with the requested
     * settings.
     */
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): CoroutineFlow<T> {
        return fuseSnapshotFlow(this, context, capacity, onBufferOverflow)
    }

    override fun toList(): List<T> {
        return this.flow.toList()
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        return this.flow.collect(collector)
    }

    init {
        // The field and the delegate refer to the same flow object, because the cast does not copy
        // it.
        this.flow = (flow) as SnapshotFlow<T>
    }
}
