/*
 * Catches uncaught exceptions from ActionViewModel's live-state request and reports them to its
 * observers as an ApiResult holding the exception message.
 */
package com.lanrozo.viewmodel

import com.lanrozo.bean.ApiResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

//直播ExecptionHandler
class LiveStateExceptionHandler(val viewModel: ActionViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._liveState.value = ApiResult(exception.message)
    }

}
