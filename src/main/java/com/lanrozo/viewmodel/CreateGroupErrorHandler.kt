/*
 * Logs any uncaught exception from a coroutine it is attached to, at debug level, using the
 * exception's message; it does nothing else.
 */
package com.lanrozo.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import unnamed.AppLogger

/**
 * Keyed by CoroutineExceptionHandler so the coroutine machinery finds it in the launch context,
 * and a failure gets logged rather than crashing.
 */
class CreateGroupErrorHandler : AbstractCoroutineContextElement(
    CoroutineExceptionHandler
), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.d(exception.message)
    }

}
