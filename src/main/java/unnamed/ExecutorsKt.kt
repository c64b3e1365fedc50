/*
 * Converts between coroutine dispatchers and executors in both directions.
 */
package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

/**
 * Returns the dispatcher's own executor when it has one; otherwise wraps the dispatcher in a
 * DispatcherExecutor.
 */
internal fun CoroutineDispatcher.asExecutor(): Executor = (this as? ExecutorCoroutineDispatcher)?.executor
    ?: DispatcherExecutor(this) // Fallback to adapter

/**
 * Unwraps a DispatcherExecutor back to its original dispatcher, so round-trips don't stack
 * adapters.
 */
@JvmName("from")
internal fun Executor.asCoroutineDispatcher(): CoroutineDispatcher = (this as? DispatcherExecutor)?.dispatcher
    ?: ExecutorDispatcher(this) // Fallback to adapter

@JvmName("from")
internal fun ExecutorService.asExecutorCoroutineDispatcher(): ExecutorCoroutineDispatcher = ExecutorDispatcher(this)
