/*
 * Logs any uncaught exception from a coroutine launched with it, at debug level, using the
 * exception's message; it posts no result.
 */
package com.lanrozo.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import unnamed.AppLogger

class FetchErrorHandler : AbstractCoroutineContextElement(
    CoroutineExceptionHandler
), CoroutineExceptionHandler {
    /**
     * Called once for each uncaught failure of a coroutine that carries this handler; observers of
     * GroupViewModel receive nothing when this runs.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.d(exception.message)
    }
}
