package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Counts down from [total] seconds in [scope]: [onTick] gets total, total-1 .. 1, one a second,
 * then [onFinish] runs; cancelling the returned job stops it without [onFinish].
 */
fun countdownFlow(
    total: Int,
    scope: CoroutineScope,
    onTick: (Int) -> Unit,
    onStart: (() -> Unit)? = null,
    onFinish: (() -> Unit)? = null
): Job = flow {
    // A total of 0 or less emits nothing, and onFinish runs at once.
    for (i in total downTo 1) {
        emit(i)
        // There is also a delay after the last tick, so onFinish comes one second after 1: a total
        // of 3 takes about 3 s.
        delay(1000)
    }
}.onStart { onStart?.invoke() }
    .onEach { onTick(it) }
    .onCompletion { if (it == null) onFinish?.invoke() }
    .launchIn(scope)
