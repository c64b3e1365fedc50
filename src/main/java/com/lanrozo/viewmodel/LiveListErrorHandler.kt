/*
 * Catches uncaught exceptions in LiveCourseViewModel.getLiveList's coroutine and posts an
 * ApiResult holding the exception message to the list LiveData, so its observer still receives a
 * result.
 */
package com.lanrozo.viewmodel

import com.lanrozo.bean.ApiResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class LiveListErrorHandler(private val viewModel: LiveCourseViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        viewModel._livesObserver.postValue(ApiResult(throwable.message))
    }
}
