/*
 * Catches uncaught exceptions in LiveCourseViewModel.getLive's coroutine and posts an ApiResult
 * holding the exception message to the single-column LiveData, so its observer still receives a
 * result.
 */
package com.lanrozo.viewmodel

import com.lanrozo.bean.ApiResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class LiveCourseErrorHandler(private val viewModel: LiveCourseViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        viewModel._liveItemObserver.postValue(ApiResult(throwable.message))
    }
}
