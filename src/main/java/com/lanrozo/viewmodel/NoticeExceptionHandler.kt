/*
 * Catches uncaught exceptions from ActionViewModel's notice request and posts an ApiResult holding
 * the exception message to the notice observers. Cancellation of the scope does not reach it.
 */
package com.lanrozo.viewmodel

import com.lanrozo.bean.ApiResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

//公告ExceptionHandler
class NoticeExceptionHandler(val viewModel: ActionViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._noticeObserver.postValue(ApiResult(exception.message))
    }

}
