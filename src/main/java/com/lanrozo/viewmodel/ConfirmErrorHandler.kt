/*
 * Turns an uncaught exception from LiveTopicViewModel.confirm's coroutine into an ApiResult
 * carrying the exception message, posted from any thread to the confirm LiveData.
 */
package com.lanrozo.viewmodel

import com.lanrozo.bean.ApiResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ConfirmErrorHandler(private val viewModel: LiveTopicViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        viewModel._confirmObserver.postValue(ApiResult<Any>(throwable.message))
    }
}
