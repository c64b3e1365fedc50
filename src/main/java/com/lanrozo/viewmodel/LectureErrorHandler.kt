/*
 * Turns an uncaught failure of LectureViewModel's load into an ApiResult carrying the exception
 * message, so observers see the error.
 */
package com.lanrozo.viewmodel

import com.lanrozo.bean.ApiResult
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LectureErrorHandler(private val model: LectureViewModel) : AbstractCoroutineContextElement(
    CoroutineExceptionHandler
), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Writes the internal LiveData directly, which is why _lectureObserver is internal rather
        // than private.
        model._lectureObserver.postValue(ApiResult(exception.message))
    }
}
